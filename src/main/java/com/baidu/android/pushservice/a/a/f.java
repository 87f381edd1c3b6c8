package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

/**
 * bitmaps[i] is matched with pendingList.get(i). Each non-null bitmap is stored in diskCache and
 * then memoryCache before the listener is answered.
 */
class f implements a.Listener {

    final e imageCache;

    final List<Uri> pendingList;

    final a.Listener listener;

    final Uri[] uris;

    f(e imageCache, List<Uri> pendingList, a.Listener listener, Uri[] uris) {
	this.imageCache = imageCache;
	this.pendingList = pendingList;
	this.listener = listener;
	this.uris = uris;
    }

    @Override
    public void a(Bitmap... bitmaps) {
	if (bitmaps != null) {
	    for (int i = 0; i < bitmaps.length; ++i) {
		if (bitmaps[i] == null) {
		    continue;
		}
		String cacheName = com.baidu.a.a.e.e.a(pendingList.get(i).toString().getBytes(), false);
		imageCache.diskCache.a(cacheName, bitmaps[i]);
		imageCache.memoryCache.a(cacheName, bitmaps[i]);
	    }
	}
	// Rebuilds results for every original uri from the caches, so failed fetches come back as
	// null.
	listener.a(imageCache.a(uris));
    }

}
