/*
 * Runs the app as a printout rather than a check. It starts the card server on the sample data and
 * gives the location client a city. It then launches Laucher and follows each activity it starts
 * until it reaches MainActivity. Each screen is printed just before the next one replaces it, and
 * MainActivity is printed last, together with any dialog still showing. print walks a view tree
 * depth first, printing text, image sizes and WebView URLs.
 */
package com.elsavik.wuliumingpian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: the card server on the sample data, then Laucher started
 * as Android starts it (WuliumingpianApp first) and followed to MainActivity, printing each screen.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		startServer(SAMPLE_DATA);
		// The city is set only when absent, so a run can pick another city with -D; the location
		// client reports a failed fix when this property is empty.
		if (System.getProperty("baidu.location.city") == null) {
			System.setProperty("baidu.location.city", "临沂市");
		}
		Activity activity = Robolectric.buildActivity(Laucher.class).setup().get();
		// Each pass waits for the current activity to start the next one, then builds that
		// activity from the same intent, so its extras carry over.
		while (!(activity instanceof MainActivity)) {
			Activity from = activity;
			waitUntil(() -> {
				// Idling the main looper in 100 ms steps runs posted and delayed work, such as the
				// location fix, until a start is seen.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return shadowOf(from).peekNextStartedActivity() != null;
			});
			// Printed as it was last shown, before it leaves.
			print(from.getWindow().getDecorView(), from.getClass().getSimpleName() + ":");
			// This takes the intent that was only peeked at inside the wait.
			Intent next = shadowOf(from).getNextStartedActivity();
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		print(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + ":");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			print(dialog.getWindow().getDecorView(), "  dialog:");
		}
	}

	private static void print(View view, String heading) {
		if (heading != null) {
			System.out.println(heading);
		}
		// TextViews with no text and ImageViews with no drawable print nothing. WebView is tested
		// before ViewGroup, so its own children are never walked.
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			Drawable image = ((ImageView) view).getDrawable();
			System.out.println("  image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight());
		} else if (view instanceof WebView) {
			System.out.println("  page " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children get a null heading, so only the top call prints one.
				print(((ViewGroup) view).getChildAt(i), null);
			}
		}
	}
}
