/*
 * Checks the about screen: the version row, and the update badge and installer start driven by the
 * update system properties. It also checks the message list page and the contact dialog, which
 * calls the kept phone number only on yes. clearUpdate removes those properties after each test,
 * so one test's update state cannot reach the next.
 */
package com.elsavik.wuliumingpian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutUsActivityTest extends AppTest {

	private static AboutUsActivity start() {
		// setup() runs the activity through create, start and resume, so all work done on creation
		// has happened on return.
		return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
	}

	@After
	public void clearUpdate() {
		System.clearProperty("bdupdate.versionCode");
		System.clearProperty("bdupdate.apk");
	}

	@Test
	public void newestVersionShowsToastOnTap() {
		AboutUsActivity about = start();
		assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
		about.findViewById(R.id.about_version).performClick();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		// A dialog is expected to exist but stay hidden when no newer version is known.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, about.findViewById(R.id.about_version_image).getVisibility());

		about.findViewById(R.id.top_view_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void newerVersionShowsBadge() {
		// An update version code of 2 is expected to make the badge visible.
		System.setProperty("bdupdate.versionCode", "2");
		assertEquals(View.VISIBLE, start().findViewById(R.id.about_version_image).getVisibility());
	}

	@Test
	public void downloadedPackageStartsInstaller() throws Exception {
		File apk = data.newFile("update.apk");
		System.setProperty("bdupdate.versionCode", "2");
		// With a newer version and a downloaded package path set, starting the screen is expected
		// to launch the package installer on that file at once.
		System.setProperty("bdupdate.apk", apk.getPath());
		start();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void msgListShowsPushMessages() {
		AboutUsActivity about = start();
		about.findViewById(R.id.msg_list).performClick();
		Intent intent = started(about, MsgListActivity.class);
		MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
		// The list screen is built from the intent the about screen started, so its URL and title
		// come from that intent's extras.
		assertEquals(CONSTANT.NOTICELIST, shadowOf((WebView) list.findViewById(R.id.pay_web)).getLastLoadedUrl());
		assertEquals("推送消息", ((TextView) list.findViewById(R.id.top_view_text)).getText().toString());
		list.findViewById(R.id.top_view_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void contactUsCallsKeptPhoneOnYesOnly() {
		// The number shown and dialed is read from the phoneinfo preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("phoneinfo", Context.MODE_PRIVATE).edit()
				.putString("phone", "13912345678").commit();
		AboutUsActivity about = start();
		about.findViewById(R.id.contactus).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("13912345678", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		// No on the dialog must start nothing; yes must start a call intent to the same number.
		assertNull(shadowOf(about).getNextStartedActivity());

		about.findViewById(R.id.contactus).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13912345678", call.getDataString());
	}
}
