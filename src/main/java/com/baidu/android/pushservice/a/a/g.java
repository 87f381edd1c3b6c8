package com.baidu.android.pushservice.a.a;

import android.net.Uri;

/**
 * Which uris the fetcher can download.
 */
class g {

    private g() {
    }

    static boolean a(Uri uri) {
	String scheme = uri.getScheme();
	return "http".equals(scheme) || "https".equals(scheme);
    }
}
