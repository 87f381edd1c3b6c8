package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

/**
 * bitmaps[i] is matched with a.get(i). Each non-null bitmap is stored in c and then b before the
 * listener is answered.
 */
class f implements a.a_2 {

    final e d;

    final List a;

    final a.a_2 b;

    final Uri[] c;

    f(e imageCache, List list, a.a_2 listener, Uri[] uris) {
	d = imageCache;
	a = list;
	b = listener;
	c = uris;
    }

    @Override
    public void a(Bitmap... bitmaps) {
	if (bitmaps != null) {
	    for (int i = 0; i < bitmaps.length; ++i) {
		if (bitmaps[i] == null) {
		    continue;
		}
		String cacheName = com.baidu.a.a.e.e.a(((Uri) a.get(i)).toString().getBytes(), false);
		d.c.a(cacheName, bitmaps[i]);
		d.b.a(cacheName, bitmaps[i]);
	    }
	}
	// Rebuilds results for every original uri from the caches, so failed fetches come back as
	// null.
	b.a(d.a(c));
    }

}
