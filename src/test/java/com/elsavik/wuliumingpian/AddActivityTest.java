/*
 * Checks the ad screen that shows the thumb extra. It opens the main screen after three seconds,
 * once on the pass button, and at once with an empty thumb. It never opens it after the user has
 * backed out.
 */
package com.elsavik.wuliumingpian;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AddActivityTest extends AppTest {

	private static AddActivity start(String thumb) {
		Intent intent = new Intent().putExtra("thumb", thumb);
		return Robolectric.buildActivity(AddActivity.class, intent).setup().get();
	}

	@Test
	public void thumbShowsForThreeSeconds() throws Exception {
		startServer(SAMPLE_DATA);
		AddActivity add = start("http://m.cards.example/ad.png");
		// Idling 2900 ms and then 100 ms more pins the jump to the three second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(add).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		started(add, MainActivity.class);
	}

	@Test
	public void passOpensMainActivityOnceAndBackOpensNone() throws Exception {
		startServer(SAMPLE_DATA);
		AddActivity add = start("http://m.cards.example/ad.png");
		add.findViewById(R.id.pass).performClick();
		started(add, MainActivity.class);
		// Idling past the timer after a pass shows that the timed jump starts no second main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(add).getNextStartedActivity());

		ActivityController<AddActivity> left = Robolectric.buildActivity(AddActivity.class,
				new Intent().putExtra("thumb", "http://m.cards.example/ad.png")).setup();
		left.get().onBackPressed();
		// Destroying the screen after back must cancel the timer, so nothing starts when it would
		// have fired.
		left.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void emptyThumbOpensMainActivityAtOnce() {
		started(start(""), MainActivity.class);
	}
}
