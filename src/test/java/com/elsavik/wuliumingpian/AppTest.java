package com.elsavik.wuliumingpian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CardServer;

/**
 * Runs the app under Robolectric with the card server stand-in on a data folder: the sample one, or
 * a folder of the test's own that serve() fills.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	public static final File SAMPLE_DATA = new File("stubs/server/data");

	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	private CardServer server;

	public void startServer(File folder) throws IOException {
		server = new CardServer(folder, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	public void serve(String name, String body) throws IOException {
		Files.write(new File(data.getRoot(), name).toPath(), body.getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	/** Runs the main looper's due tasks until the condition holds; fails after 10 s. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out");
			}
			Thread.sleep(10);
		}
	}

	/** The activity that from started last, checked to be of the given class. */
	public static Intent started(Activity from, Class<? extends Activity> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
		return intent;
	}
}
