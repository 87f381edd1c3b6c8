/*
 * Shows a splash image whose address comes from the "thumb" intent extra, then opens MainActivity
 * and finishes. The switch happens 3000 ms after loading starts, or at once when the "pass" text
 * is tapped. Both paths share the handler and runnable, so a tap cancels the timed switch.
 */
package com.elsavik.wuliumingpian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AddActivity extends Activity {
	public static DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView activityImg;
	private Runnable runnable;
	private Handler handler;
	TextView pass;
	private String thumb;

	private int SPLASH_TIME = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);
		activityImg = (ImageView) findViewById(R.id.activityImg);
		pass = (TextView) findViewById(R.id.pass);
		handler = new Handler();
		thumb = getIntent().getStringExtra("thumb");
		// Every fallback slot uses the launcher drawable, so a missing, empty or failed image
		// still shows something.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.laucher)
				.showImageForEmptyUri(R.drawable.laucher).showImageOnFail(R.drawable.laucher)
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancels the timed switch so that MainActivity is not started a second time.
				handler.removeCallbacks(runnable);
				Intent it = new Intent(AddActivity.this, MainActivity.class);
				startActivity(it);
				finish();
			}
		});
		// A non-empty thumb loads the image and an empty string goes straight to MainActivity. A
		// null thumb still takes loadImage, where the empty-uri image is shown.
		if (!"".equals(thumb) && thumb != null) {
			loadImage();
		} else if ("".equals(thumb)) {
			Intent it = new Intent(AddActivity.this, MainActivity.class);
			startActivity(it);
			finish();
		} else {
			loadImage();
		}
	}

	private void loadImage() {
		imageLoader.init(ImageLoaderConfiguration.createDefault(AddActivity.this));
		imageLoader.displayImage(thumb, activityImg, options);

		// MainActivity opens 3000 ms after loading starts, whether or not the image has finished,
		// unless "pass" has already opened it.
		handler.postDelayed(runnable = new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(AddActivity.this, MainActivity.class);
				startActivity(intent);
				AddActivity.this.finish();
			}
		}, 3000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A user who has left must not be taken to MainActivity.
		handler.removeCallbacks(runnable);
	}

}
