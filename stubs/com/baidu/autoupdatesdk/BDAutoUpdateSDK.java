/*
 * Stand-in for Baidu's auto-update SDK (an update service). The newest versionCode is the system
 * property bdupdate.versionCode (none: the installed one is the newest); a downloaded package of
 * it is the file named by the system property bdupdate.apk.
 */
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class BDAutoUpdateSDK {

    private BDAutoUpdateSDK() {
    }

    public static void cpUpdateCheck(Context context, CPCheckUpdateCallback callback) {
        PackageInfo installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Integer newest = Integer.getInteger("bdupdate.versionCode");
        if (newest == null || newest <= installed.versionCode) {
            callback.onCheckUpdateCallback(null, null);
            return;
        }
        File apk = new File(System.getProperty("bdupdate.apk", ""));
        AppUpdateInfoForInstall infoForInstall = apk.isFile()
                ? new AppUpdateInfoForInstall(apk.getPath(),
                        context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(),
                        String.valueOf(newest), "")
                : null;
        callback.onCheckUpdateCallback(new AppUpdateInfo(), infoForInstall);
    }

    /** Opens the package installer on the downloaded package. */
    public static void cpUpdateInstall(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The SDK's own update screens are not part of the stand-in: the check completes at once. */
    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        callback.onCheckComplete();
    }
}
