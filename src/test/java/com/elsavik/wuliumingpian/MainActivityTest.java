/*
 * Drives MainActivity under Robolectric through saved preferences, clicks and returned activity
 * results, then checks three things: the city label, the URL the WebView last loaded, and the
 * notice dialog. Each test builds a fresh activity with start(), so any preferences must be
 * written before that call for the activity to see them while it is set up. The helpers city() and
 * page() read the label text and the last loaded URL.
 */
package com.elsavik.wuliumingpian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
	/**
	 * The home page URL up to the city value; each test appends the expected city, URL-encoded.
	 */
	private static final String PAGE = CONSTANT.COMMON_URL + "index&city=";

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String city(MainActivity main) {
		return ((TextView) main.findViewById(R.id.home_location_text)).getText().toString();
	}

	private static String page(MainActivity main) {
		return shadowOf((WebView) main.findViewById(R.id.pay_web)).getLastLoadedUrl();
	}

	@Test
	public void showsKeptCityPageAndNotice() {
		Context app = RuntimeEnvironment.getApplication();
		// The kept city and the notice are written before start(), because the activity reads them
		// while it is set up.
		app.getSharedPreferences("cityinfo", Context.MODE_PRIVATE).edit().putString("city", "济南市").commit();
		// In dialoginfo, flag 0 with content shows the notice, as asserted below; the next test
		// shows that flag 1 suppresses it.
		app.getSharedPreferences("dialoginfo", Context.MODE_PRIVATE).edit().putInt("flag", 0)
				.putString("content", "今日公告").putString("linkUrl", "http://m.cards.example/notice.html").commit();
		MainActivity main = start();
		assertEquals("济南市", city(main));
		assertEquals(PAGE + "%E6%B5%8E%E5%8D%97%E5%B8%82", page(main));

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("今日公告", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// Clicking yes must both dismiss the dialog and start AdsActivity, with the notice's
		// linkUrl as its "url" extra.
		dialog.findViewById(R.id.yes).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("http://m.cards.example/notice.html", started(main, AdsActivity.class).getStringExtra("url"));
	}

	@Test
	public void defaultCityAndNoNoticeOnceShown() {
		RuntimeEnvironment.getApplication().getSharedPreferences("dialoginfo", Context.MODE_PRIVATE).edit()
				.putInt("flag", 1).putString("content", "今日公告").commit();
		MainActivity main = start();
		// With no kept city, the label falls back to this default.
		assertEquals("临沂市", city(main));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pickedCityIsShownWithItsPage() {
		MainActivity main = start();
		main.findViewById(R.id.home_location_text_layout).performClick();
		Intent pick = started(main, D2_FilterActivity.class);
		// A returned cityurl that is a real URL is loaded as it is.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("cityname", "青岛市").putExtra("cityurl", "http://m.cards.example/qd"));
		assertEquals("青岛市", city(main));
		assertEquals("http://m.cards.example/qd", page(main));
		// A cityurl of the literal text "null" makes the page fall back to PAGE plus the picked
		// city.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("cityname", "济南市").putExtra("cityurl", "null"));
		assertEquals(PAGE + "%E6%B5%8E%E5%8D%97%E5%B8%82", page(main));

		main.findViewById(R.id.top_view_menu).performClick();
		started(main, AboutUsActivity.class);
	}
}
