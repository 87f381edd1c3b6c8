package com.elsavik.wuliumingpian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Main screen. It shows the chosen city and its page, lets the user pick another city, opens the
 * settings and shows the notice that Laucher keeps in "dialoginfo".
 */
public class MainActivity extends Activity implements View.OnClickListener {
	private static final int REQUEST_CITY = 1;

	private TextView locationText;
	private WebView webView;
	private MyDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Same default city as D2_FilterActivity.
		String city = getSharedPreferences("cityinfo", Context.MODE_PRIVATE).getString("city", "临沂市");
		locationText = (TextView) findViewById(R.id.home_location_text);
		locationText.setText(city);
		findViewById(R.id.home_location_text_layout).setOnClickListener(this);
		findViewById(R.id.top_view_menu).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.pay_web);
		webView.setWebViewClient(new WebViewClient());
		loadCity(city, "null");
		showNotice();
	}

	/**
	 * The text "null" as cityurl (the located city's row) loads the page built from the city name.
	 */
	private void loadCity(String city, String cityurl) {
		if ("null".equals(cityurl)) {
			cityurl = CONSTANT.COMMON_URL + "index&city=" + Uri.encode(city);
		}
		webView.loadUrl(cityurl);
	}

	/**
	 * Flag 0 means Laucher fetched the notice today; "null" is its sentinel for no notice or no link.
	 */
	private void showNotice() {
		SharedPreferences shared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
		String content = shared.getString("content", "null");
		final String linkUrl = shared.getString("linkUrl", "null");
		if (shared.getInt("flag", 1) != 0 || "null".equals(content)) {
			return;
		}
		mDialog = new MyDialog(this, getString(R.string.dialog_title), content);
		mDialog.show();
		mDialog.positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!"null".equals(linkUrl)) {
					Intent intent = new Intent(MainActivity.this, AdsActivity.class);
					intent.putExtra("url", linkUrl);
					startActivity(intent);
				}
				mDialog.dismiss();
			}
		});
		mDialog.negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_location_text_layout:
			startActivityForResult(new Intent(this, D2_FilterActivity.class), REQUEST_CITY);
			break;
		case R.id.top_view_menu:
			startActivity(new Intent(this, AboutUsActivity.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
			String cityname = data.getStringExtra("cityname");
			locationText.setText(cityname);
			loadCity(cityname, data.getStringExtra("cityurl"));
		}
	}
}
