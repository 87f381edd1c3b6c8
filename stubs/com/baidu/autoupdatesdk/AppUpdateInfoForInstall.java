/*
 * Stand-in for Baidu's auto-update SDK (an update service): a downloaded package of the newer
 * version, ready to install.
 */
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
    private final String installPath;
    private final String appSName;
    private final String appVersionName;
    private final String appChangeLog;

    AppUpdateInfoForInstall(String installPath, String appSName, String appVersionName, String appChangeLog) {
        this.installPath = installPath;
        this.appSName = appSName;
        this.appVersionName = appVersionName;
        this.appChangeLog = appChangeLog;
    }

    public String getInstallPath() {
        return installPath;
    }

    public String getAppSName() {
        return appSName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }
}
