package com.baidu.android.pushservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Push SDK settings.
 */
public class DebugLogging {

    private DebugLogging() {
    }

    /**
     * Whether debug logging is on: the app is debuggable.
     */
    public static boolean isOn(Context context) {
	return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
