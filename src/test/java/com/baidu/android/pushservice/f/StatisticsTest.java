/*
 * Checks that a statistics send runs and clears the sender's sending flag only when a network is
 * connected. Sends are counted as log lines under one tag.
 */
package com.baidu.android.pushservice.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elsavik.wuliumingpian.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StatisticsTest extends AppTest {

	private static int sends() {
		return ShadowLog.getLogsForTag("Statistics-BaseSender").size();
	}

	@Test
	public void sendsAndClearsInProgressOnlyWithNetwork() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		p sender = new p(app);
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// Without an active network the run leaves the flag set and logs nothing.
		shadowOf(manager).setActiveNetworkInfo(null);
		sender.sending = true;
		new q(sender, true).run();
		assertTrue(sender.sending);
		assertEquals(0, sends());

		shadowOf(manager).setActiveNetworkInfo(network);
		sender.sending = false;
		sender.a(true);
		// The flag may clear later, so the test waits for it before counting.
		waitUntil(() -> !sender.sending);
		assertEquals(1, sends());
	}
}
