/*
 * Holds server addresses; COMMON_URL ends in "act=" so an action name goes right after it.
 */
package com.elsavik.wuliumingpian;

public class CONSTANT {
	public static final String COMMON_URL = "http://m.cardapp.example/appfile/app.php?act=";
	public static final String NOTICELIST = "http://m.cardapp.example/appfile/noticelist.php";

}
