/*
 * Checks the launch screen against served JSON. It keeps today's notice in dialoginfo and the
 * phone in phoneinfo, shows the ad image, and opens the main screen three seconds later unless the
 * ad is tapped or the user backs out. Other tests cover status 0, a notice already fetched today,
 * no network and the located city.
 */
package com.elsavik.wuliumingpian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LaucherTest extends AppTest {
	private static final String AD = "http://m.cards.example/ad.png";

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static String today() {
		// Same yyyy-MM-dd form as the stored dates value it is compared with.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts Laucher and runs it until the ad response has been read. */
	private Laucher launchUntilAdRead() throws Exception {
		Laucher laucher = Robolectric.buildActivity(Laucher.class).setup().get();
		// The phone is stored from the ad response, so its presence marks that response as read.
		waitUntil(() -> prefs("phoneinfo").contains("phone"));
		return laucher;
	}

	/** Runs the ad's 500 ms wait and the image load. */
	private static void showAd() throws Exception {
		// The ad waits 500 ms before loading its image, and the image counts as shown once its
		// bitmap is in the loader's memory cache.
		idleFor(500);
		waitUntil(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(AD,
				ImageLoader.getInstance().getMemoryCache()).isEmpty());
	}

	@Test
	public void sampleDataKeepsNoticeAndPhoneShowsAdThenMainActivity() throws Exception {
		startServer(SAMPLE_DATA);
		Laucher laucher = launchUntilAdRead();
		SharedPreferences notice = prefs("dialoginfo");
		assertEquals(0, notice.getInt("flag", -1));
		assertEquals("新城市名片已上线", notice.getString("content", null));
		assertEquals(today(), notice.getString("dates", null));
		assertEquals("http://m.cards.example/notice.html", notice.getString("linkUrl", null));
		assertEquals("13912345678", prefs("phoneinfo").getString("phone", null));

		showAd();
		// Idling 2900 ms and then 100 ms more pins the jump to three seconds after the ad shows.
		idleFor(2900);
		assertNull(shadowOf(laucher).getNextStartedActivity());
		idleFor(100);
		started(laucher, MainActivity.class);
	}

	@Test
	public void adTapOpensItsLinkAndCancelsTheJump() throws Exception {
		startServer(SAMPLE_DATA);
		Laucher laucher = launchUntilAdRead();
		showAd();
		laucher.findViewById(R.id.activityImg).performClick();
		Intent ads = started(laucher, AdsActivity.class);
		assertEquals("http://m.cards.example/ad.html", ads.getStringExtra("url"));
		// The ad passes the title "null", so the page's title stays empty.
		assertEquals("null", ads.getStringExtra("title"));
		// Tapping the ad cancels the timed jump, so idling past it starts nothing more.
		idleFor(3000);
		assertNull(shadowOf(laucher).getNextStartedActivity());

		AdsActivity page = Robolectric.buildActivity(AdsActivity.class, ads).setup().get();
		assertEquals("", ((TextView) page.findViewById(R.id.top_view_text)).getText().toString());
		assertEquals("http://m.cards.example/ad.html", shadowOf((WebView) page.findViewById(R.id.pay_web)).getLastLoadedUrl());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void statusZeroSkipsNoticeAndAd() throws Exception {
		// Status 0 on both responses means no notice is kept (content "null", flag 1) and the ad
		// is skipped, so the image loader is never set up.
		serve("notice.json", "{\"data\":[{\"content\":\"x\",\"status\":0,\"addtime\":\"2026-12-01\",\"linkurl\":\"\"}]}");
		serve("openad.json", "{\"data\":[{\"thumb\":\"" + AD + "\",\"status\":0,\"phone\":\"1\",\"linkurl\":\"\"}]}");
		startServer(data.getRoot());
		Laucher laucher = launchUntilAdRead();
		assertEquals("null", prefs("dialoginfo").getString("content", null));
		assertEquals(1, prefs("dialoginfo").getInt("flag", -1));
		idleFor(500);
		started(laucher, MainActivity.class);
		assertFalse(ImageLoader.getInstance().isInited());
	}

	@Test
	public void noticeOfTodayIsNotFetchedAndServerErrorsEndInMainActivity() throws Exception {
		String today = today();
		// A dates value equal to today means the notice is not fetched again, so content is never
		// written.
		prefs("dialoginfo").edit().putString("dates", today).commit();
		// Only notice.json is served, so the ad request fails. The test idles in 100 ms steps
		// until an activity starts, and that must be the main screen.
		serve("notice.json", "{\"data\":[{\"content\":\"x\",\"status\":1,\"addtime\":\"" + today + "\",\"linkurl\":\"\"}]}");
		startServer(data.getRoot());
		Laucher laucher = Robolectric.buildActivity(Laucher.class).setup().get();
		waitUntil(() -> {
			idleFor(100);
			return shadowOf(laucher).peekNextStartedActivity() != null;
		});
		assertEquals(1, prefs("dialoginfo").getInt("flag", -1));
		started(laucher, MainActivity.class);
		assertFalse(prefs("dialoginfo").contains("content"));
	}

	@Test
	public void noNetworkOpensMainActivityWithoutFetching() throws Exception {
		startServer(SAMPLE_DATA);
		ActivityController<Laucher> controller = Robolectric.buildActivity(Laucher.class);
		// The network is removed before setup, so creation already sees no connection; nothing is
		// fetched and even flag is never written.
		shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Laucher laucher = controller.setup().get();
		idleFor(500);
		started(laucher, MainActivity.class);
		assertFalse(prefs("dialoginfo").contains("flag"));
	}

	@Test
	public void backPressCancelsTheRequestsAndTheTimedJump() throws Exception {
		startServer(SAMPLE_DATA);
		ActivityController<Laucher> early = Robolectric.buildActivity(Laucher.class).setup();
		// Backing out right after setup must cancel the requests before the phone is stored; the 1
		// s wait gives them time to finish otherwise.
		early.get().onBackPressed();
		early.pause().stop().destroy();
		long end = System.currentTimeMillis() + 1000;
		waitUntil(() -> System.currentTimeMillis() > end);
		assertFalse(prefs("phoneinfo").contains("phone"));

		ActivityController<Laucher> late = Robolectric.buildActivity(Laucher.class).setup();
		waitUntil(() -> prefs("phoneinfo").contains("phone"));
		// Backing out after the ad response must still cancel the timed jump, so neither launch
		// starts anything within 4 s.
		late.get().onBackPressed();
		late.pause().stop().destroy();
		idleFor(4000);
		assertNull(shadowOf(early.get()).getNextStartedActivity());
		assertNull(shadowOf(late.get()).getNextStartedActivity());
	}

	@Test
	public void locationFixKeepsItsCityAndAFailedFixLeavesIt() throws Exception {
		// The system property supplies the location fix's city, which is kept in cityinfo once the
		// main looper runs.
		System.setProperty("baidu.location.city", "济南市");
		try {
			Robolectric.buildActivity(Laucher.class).create();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("济南市", prefs("cityinfo").getString("city", null));
		} finally {
			System.clearProperty("baidu.location.city");
		}
		((WuliumingpianApp) RuntimeEnvironment.getApplication()).mLocationClient.start();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("济南市", prefs("cityinfo").getString("city", null));
	}
}
