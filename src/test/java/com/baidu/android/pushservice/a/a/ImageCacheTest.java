/*
 * Checks the push image cache. A fetch answers one slot per uri and downloads only what no cache
 * holds. The disk cache decodes within a pixel limit and fills the memory cache.
 */
package com.baidu.android.pushservice.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elsavik.wuliumingpian.AppTest;

import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImageCacheTest extends AppTest {

	@Test
	public void answersASlotPerUriFetchingOnlyWhatNoCacheHolds() throws Exception {
		byte[] png = Files.readAllBytes(SAMPLE_DATA.toPath().resolve("ad.png"));
		Files.write(data.getRoot().toPath().resolve("one.png"), png);
		Files.write(data.getRoot().toPath().resolve("two.png"), png);
		startServer(data.getRoot());
		// The content uri has neither an http nor an https scheme, so its slot is expected to stay
		// null.
		Uri[] uris = {Uri.parse("http://m.cards.example/one.png"), Uri.parse("content://push/two.png"),
				Uri.parse("http://m.cards.example/two.png")};
		BlockingQueue<Bitmap[]> answers = new ArrayBlockingQueue<>(2);

		e.a().a(RuntimeEnvironment.getApplication(), answers::add, uris);
		Bitmap[] fetched = answers.poll(10, TimeUnit.SECONDS);
		assertEquals(3, fetched.length);
		assertNotNull(fetched[0]);
		assertNull(fetched[1]);
		assertNotNull(fetched[2]);

		stopServer();
		e.a().a(RuntimeEnvironment.getApplication(), answers::add, uris);
		// poll() without a timeout means the cached answer must already be given when the call
		// returns, with the server stopped.
		Bitmap[] cached = answers.poll();
		assertEquals(fetched[0], cached[0]);
		assertNull(cached[1]);
		assertEquals(fetched[2], cached[2]);
	}

	@Test
	public void diskCacheDecodesWithinMaxPixelsAndFillsMemory() throws Exception {
		h memory = new h(2);
		c disk = new c(data.getRoot().getPath(), 1, 1000, memory);
		assertNull(disk.a("key"));
		// 60 by 100 is 6000 pixels against a limit of 1000: sample size 2 allows 4000, still too
		// few, and 4 allows 16000, so the sides become 15 and 25.
		disk.a("key", Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888));
		Bitmap read = disk.a("key");
		assertEquals(15, read.getWidth());
		assertEquals(25, read.getHeight());
		assertEquals(read, memory.a("key"));
	}
}
