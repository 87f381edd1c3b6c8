/*
 * Shows the settings screen: the installed version name, a marker for an available update, and
 * rows that open the push message list, check for updates or offer a call. An update check runs
 * quietly when the screen is built, and again behind a progress dialog when the version row is
 * tapped. Each check has its own callback. Both callbacks install an already downloaded package,
 * hand an available update to the SDK's own UI, or report that none exists. The pDialog field is
 * shared between the tap handler and the callbacks.
 */
package com.elsavik.wuliumingpian;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;

public class AboutUsActivity extends Activity implements View.OnClickListener {

	private ImageView back;
	private RelativeLayout update;
	private TextView version;
	private ImageView versionImg;
	private RelativeLayout contact;
	private int currentVersion;
	private String currentVersionname;
	private RelativeLayout msgList;
	private TextView setting_update_new;
	private TextView setting_update;
	private SharedPreferences shared;
	private TextView title;
	private MyDialog mDialog;
	private ProgressDialog pDialog;
	/**
	 * Same value as CONSTANT.NOTICELIST; it is passed to MsgListActivity under the "url" key.
	 */
	private static String url = "http://m.cardapp.example/appfile/noticelist.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		PackageInfo pInfo = null;
		try {
			pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		currentVersion = pInfo.versionCode;
		currentVersionname = pInfo.versionName;
		// initView writes currentVersionname into the version text, so it must be set before this
		// call.
		initView();
	}

	public void initView() {
		back = (ImageView) findViewById(R.id.top_view_back);
		update = (RelativeLayout) findViewById(R.id.about_version);
		version = (TextView) findViewById(R.id.txt_version);
		versionImg = (ImageView) findViewById(R.id.about_version_image);
		contact = (RelativeLayout) findViewById(R.id.contactus);
		version.setText(getString(R.string.current_version) + currentVersionname);
		msgList = (RelativeLayout) findViewById(R.id.msg_list);
		back.setVisibility(View.VISIBLE);
		shared = getSharedPreferences("phoneinfo", Context.MODE_PRIVATE);
		back.setOnClickListener(this);
		msgList.setOnClickListener(this);
		update.setOnClickListener(this);
		contact.setOnClickListener(this);
		// The update marker starts hidden; only an update callback that finds a newer version
		// shows it.
		versionImg.setVisibility(View.GONE);
		title = (TextView) findViewById(R.id.top_view_text);
		title.setText("设置");
		// In the startup check no progress dialog has been created yet, so
		// MyCPCheckUpdateCallbacks null-checks pDialog and shows no toast.
		BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallbacks());
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.msg_list:
			Intent reg = new Intent(this, MsgListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			bundle.putString("title", "推送消息");
			reg.putExtras(bundle);
			startActivity(reg);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;
		case R.id.about_version:
			// The dialog is created before checkUpdate so that MyCPCheckUpdateCallback, which
			// dismisses pDialog without a null check, finds one.
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("正在加载...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
			checkUpdate();

			break;
		case R.id.contactus:
			// The number comes from the "phoneinfo" preferences, with a fixed default when no
			// "phone" entry is stored.
			final String phone_no = shared.getString("phone", "13000000000");
			String call = getBaseContext().getResources().getString(R.string.call_or_not);
			mDialog = new MyDialog(AboutUsActivity.this, call, phone_no);
			mDialog.show();
			// The listeners are attached after show(); the positive button closes the dialog and
			// then starts a direct call to phone_no.
			mDialog.positive.setOnClickListener(new View.OnClickListener() {
				// positive_button onclick
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_no));
					startActivity(intent);
				}
			});
			mDialog.negative.setOnClickListener(new View.OnClickListener() {
				// negative_button onclick
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
			break;
		case R.id.top_view_back:
			onBackPressed();
			break;

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving plays the left-sliding animations, the counterpart of the right-sliding ones
		// used when MsgListActivity is opened.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	public void checkUpdate() {
		BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback());
	}

	private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

		@Override
		public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
			// A non-empty install path means a package is already downloaded, so it is installed
			// at once and the update UI is not shown.
			if (infoForInstall != null && (!TextUtils.isEmpty(infoForInstall.getInstallPath()))) {
				String tip = "\n install info: ";
				tip += infoForInstall.getAppSName() + ", \nverion=" + infoForInstall.getAppVersionName()
						+ ", \nchange log=" + infoForInstall.getAppChangeLog();
				tip += "\n we can install the apk file in: " + infoForInstall.getInstallPath();
				BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), infoForInstall.getInstallPath());
			} else {
				// A non-null info means a newer version exists: the marker is shown and the SDK's
				// update UI takes over, with MyUICheckUpdateCallback closing the dialog when it
				// completes.
				if (info != null) {
					versionImg.setVisibility(View.VISIBLE);
					BDAutoUpdateSDK.uiUpdateAction(AboutUsActivity.this,
							new MyUICheckUpdateCallback());

				} else {
					versionImg.setVisibility(View.GONE);
					pDialog.dismiss();
					Toast.makeText(AboutUsActivity.this, "当前已是最新版本", Toast.LENGTH_LONG).show();

				}// 当前已是最新版本

			}
			// This runs after every branch, so the dialog also closes when the install or update
			// UI path was taken.
			pDialog.dismiss();
		}
	}

	private class MyUICheckUpdateCallback implements UICheckUpdateCallback {

		@Override
		public void onCheckComplete() {
			// the startup check runs before any progress dialog exists
			if (pDialog != null) {
				pDialog.dismiss();
			}
		}
	}

	/**
	 * Callback for the startup check. It matches MyCPCheckUpdateCallback, except that it stays
	 * silent when no update exists and allows pDialog to be null.
	 */
	private class MyCPCheckUpdateCallbacks implements CPCheckUpdateCallback {

		@Override
		public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
			if (infoForInstall != null && (!TextUtils.isEmpty(infoForInstall.getInstallPath()))) {
				String tip = "\n install info: ";
				tip += infoForInstall.getAppSName() + ", \nverion=" + infoForInstall.getAppVersionName()
						+ ", \nchange log=" + infoForInstall.getAppChangeLog();
				tip += "\n we can install the apk file in: " + infoForInstall.getInstallPath();
				BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), infoForInstall.getInstallPath());
			} else {
				if (info != null) {
					versionImg.setVisibility(View.VISIBLE);
					BDAutoUpdateSDK.uiUpdateAction(AboutUsActivity.this,
							new MyUICheckUpdateCallback());

				} else {
					versionImg.setVisibility(View.GONE);
					if (pDialog != null) {
						pDialog.dismiss();
					}

				}

			}
			if (pDialog != null) {
				pDialog.dismiss();
			}
		}
	}
}
