/*
 * Stand-in for Baidu's auto-update SDK (an update service): a newer version exists.
 */
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }
}
