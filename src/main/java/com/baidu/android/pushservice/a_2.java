package com.baidu.android.pushservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Push SDK settings.
 */
public class a_2 {

    private a_2() {
    }

    /**
     * Whether debug logging is on: the app is debuggable.
     */
    public static boolean a(Context context) {
	return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
