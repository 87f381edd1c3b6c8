/*
 * Reports whether the active network is connected, so callers can skip network work while offline.
 */
package com.baidu.a.a.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class a {

    private a() {
    }

    /**
     * Whether a network is connected.
     */
    public static boolean b(Context context) {
	ConnectivityManager manager = (ConnectivityManager) context
		.getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo info = manager.getActiveNetworkInfo();
	// No active network counts as not connected.
	return info != null && info.isConnected();
    }
}
