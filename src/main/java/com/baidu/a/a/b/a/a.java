package com.baidu.a.a.b.a;

import android.util.Log;

/**
 * The push SDK's log.
 */
public class a {

    private a() {
    }

    public static void d(String tag, String msg) {
	Log.d(tag, msg);
    }
}
