package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache of the push image cache: at most the given number of bitmaps, the least
 * recently used leaving first.
 */
class h {

    private final LruCache<String, Bitmap> bitmaps;

    h(int maxEntries) {
	bitmaps = new LruCache<String, Bitmap>(maxEntries);
    }

    Bitmap a(String key) {
	return bitmaps.get(key);
    }

    void a(String key, Bitmap bitmap) {
	bitmaps.put(key, bitmap);
    }
}
