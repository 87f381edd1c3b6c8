package com.baidu.android.pushservice.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shared instance; callers obtain it through a(), since the constructor is private.
 */
public class e {

    public static final String a = Environment.getExternalStorageDirectory().getPath()
	    + "/baidu/pushservice/imagecache/";

    /**
     * 1920 * 1080 = 2,073,600 pixels, passed to both diskCache and the fetcher.
     */
    private int maxPixels = 1920 * 1080;

    h memoryCache = new h(20);

    c diskCache = new c(a, 1, maxPixels, memoryCache);

    private static e instance;

    public static e a() {
	if (instance == null) {
	    instance = new e();
	}
	return instance;
    }

    private e() {
    }

    /**
     * Returns one slot per input uri, in the same order. A slot stays null when g.a rejects the
     * uri, its key is empty, or neither memoryCache nor diskCache yields a bitmap. memoryCache is
     * always tried before diskCache.
     */
    Bitmap[] a(Uri... uris) {
	Bitmap[] result = new Bitmap[uris.length];
	for (int i = 0; i < result.length; ++i) {
	    if (!g.a(uris[i])) {
		result[i] = null;
		continue;
	    }
	    // f computes this same key when storing fetched bitmaps, so the two must stay in step.
	    String cacheName = com.baidu.a.a.e.e.a(uris[i].toString().getBytes(), false);
	    if (!TextUtils.isEmpty(cacheName)) {
		result[i] = memoryCache.a(cacheName);
		if (result[i] == null) {
		    result[i] = diskCache.a(cacheName);
		}
	    }
	}
	return result;
    }

    /**
     * A null or empty array calls listener.a() with no arguments. Otherwise only uris missing from
     * both memoryCache and diskCache are fetched. When nothing is missing, the answer comes
     * straight from the caches.
     */
    public void a(Context context, a.Listener listener, final Uri... uris) {
	if (uris == null || uris.length < 1) {
	    listener.a();
	    return;
	} else {
	    List<Uri> pendingList = new ArrayList<Uri>();
	    for (int i = 0; i < uris.length; ++i) {
		if (!g.a(uris[i])) {
		    continue;
		}
		String cacheName = com.baidu.a.a.e.e.a(uris[i].toString().getBytes(), false);
		if (TextUtils.isEmpty(cacheName)) {
		    continue;
		}
		if (memoryCache.a(cacheName) != null) {
		    continue;
		}
		if (diskCache.a(cacheName) != null) {
		    continue;
		}
		pendingList.add(uris[i]);
	    }
	    if (!pendingList.isEmpty()) {
		Uri[] pendingUris = pendingList.toArray(new Uri[pendingList.size()]);
		// f receives pendingList, whose order matches pendingUris, and the full uris array, so the
		// final answer keeps the caller's order.
		a fetcher = new a(this.maxPixels, new f(this, pendingList, listener, uris),
			pendingUris);
		fetcher.start();
	    } else {
		listener.a(a(uris));
	    }
	}
    }
}
