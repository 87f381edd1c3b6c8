package com.elsavik.wuliumingpian;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
