/*
 * Stand-in for Baidu's auto-update SDK (an update service): the answer to an update check. info is
 * null when the installed version is the newest; infoForInstall is null with no downloaded package.
 */
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
