/*
 * Splash screen that decides which startup requests to make and how long to wait before opening
 * MainActivity. With no active network it jumps there after 500 ms. Otherwise loadDate compares
 * today with the date saved in the "dialoginfo" preferences and either fetches the day's notice
 * first or goes straight to loadAd, and both paths reach loadAd. The ad reply saves a phone
 * number. redirectto then either opens MainActivity or shows the ad image for three seconds,
 * during which a tap on it can open AdsActivity instead. onDestroy drops the requests and delayed
 * jumps tied to this screen.
 */
package com.elsavik.wuliumingpian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Laucher extends Activity implements View.OnClickListener {
	/**
	 * Runs every delayed jump, which lets onDestroy clear all of them at once.
	 */
	private Handler handler = new Handler();

	/**
	 * Each entry of the ad reply overwrites these ad fields, so they hold the last entry's values.
	 */
	private String thumb;
	private int status;

    private int noticeStatus;

    private String phone;
	private String linkurl;
    private String noticeLinkUrl;

    private String content;
    private String addtime;

	private ImageView activityImg;

	/**
	 * High-accuracy mode with "gcj02" coordinates, applied to the app-wide location client in
	 * onCreate.
	 */
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "gcj02";
	/**
	 * Both endpoints answer with a JSON object holding a "data" array. Notice entries need
	 * "content", "status", "addtime" and "linkurl", and ad entries need "thumb", "status", "phone"
	 * and "linkurl".
	 */
	private static String url = "http://m.cards.example/appfile/api.php?act=openad";
    private static String urlNotice = "http://m.cards.example/appfile/api.php?act=notice";

    protected ImageLoader imageLoader = ImageLoader.getInstance();
	public static DisplayImageOptions options;
    private SharedPreferences shared;
    private SharedPreferences.Editor editor;

    private SharedPreferences noticeShared;
    private SharedPreferences.Editor noticeEditor;

    /**
     * Kept in a field so onClick can cancel the three-second jump once the ad image is tapped.
     */
    private Runnable launchRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laucher);
		activityImg = (ImageView) findViewById(R.id.activityImg);
		activityImg.setOnClickListener(this);

        // noticeShared must exist before loadDate reads "dates" from it.
        noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);

        // The client is held by the application object, not by this activity; here only its
        // options are set before it is started.
        LocationClient mLocationClient = ((WuliumingpianApp) getApplication()).mLocationClient;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);
        option.setCoorType(tempcoor);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

		// Missing or unloadable ad images fall back to the launcher drawable; images are cached in
		// memory and on disk and decoded as RGB_565.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.laucher)
				.showImageOnFail(R.drawable.laucher).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Only a missing active network is checked here. A connected but unusable network goes
        // through the requests and reaches MainActivity through their error listeners.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(Laucher.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_right);
                }
            }, 500);
        } else {

            loadDate();

        }
	}

    /**
     * Decides whether to fetch the notice by comparing today with "dates", which only the notice
     * listener writes. It sets "flag" to 0 on the paths that go on to loadNotice and to 1 on those
     * that skip to loadAd. Example: if "dates" holds yesterday, storedDay is before todayDay, so
     * flag becomes 0 and loadNotice runs; if it holds today, flag becomes 1 and loadAd runs.
     */
    private void loadDate(){
        String today, storedDate;
        try {


            // Both dates go through the same pattern, so parsing them gives midnight of each day,
            // and equals and before compare whole days.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            today = sdf.format(new Date());

            // The text "null", not a Java null, means no date was ever saved.
            storedDate = noticeShared.getString("dates", "null");

            Log.i("check date","date is"+today+"and date1 is "+storedDate);

            if (storedDate.equals("null")) {

                noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
                noticeEditor = noticeShared.edit();
                noticeEditor.putInt("flag", 0);
                noticeEditor.apply();
                loadNotice();

            } else {

                Date todayDay = sdf.parse(today);
                Date storedDay = sdf.parse(storedDate);


                if (storedDay.equals(todayDay)) {
                    noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
                    noticeEditor = noticeShared.edit();
                    noticeEditor.putInt("flag", 1);
                    noticeEditor.apply();
                    loadAd();

                }else if(storedDay.before(todayDay)){
                    noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
                    noticeEditor = noticeShared.edit();
                    noticeEditor.putInt("flag", 0);
                    noticeEditor.apply();
                    loadNotice();
                } else{
                    // A stored date later than today, as after the device clock is set back, is
                    // treated like today and skips the notice.
                    noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
                    noticeEditor = noticeShared.edit();
                    noticeEditor.putInt("flag", 1);
                    noticeEditor.apply();
                    loadAd();
                }

            }

        } catch (ParseException e) {
            // An unparsable stored date, or any other failure in this method, falls back to the
            // no-notice path with flag 1.
            e.printStackTrace();
            noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
            noticeEditor = noticeShared.edit();
            noticeEditor.putInt("flag",1);
            noticeEditor.apply();
            loadAd();
        }catch (Exception e){
            e.printStackTrace();
            noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
            noticeEditor = noticeShared.edit();
            noticeEditor.putInt("flag",1);
            noticeEditor.apply();
            loadAd();
        }

    }

    private void  loadNotice(){

        RequestQueue queue = MyVolley.getRequestQueue();

        JsonObjectRequest myReq = new JsonObjectRequest(Method.GET, urlNotice, null,
                createNoticeSuccessListener(),
                createNoticeErrorListener());
        // Tagged with this activity so that cancelAll in onDestroy drops the request if the screen
        // goes away first.
        myReq.setTag(this);
        queue.add(myReq);

    }

    private Response.Listener<JSONObject> createNoticeSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray entries = response.getJSONArray("data");
                    // Only the last entry's values survive the loop. With an empty "data" array,
                    // noticeStatus keeps its initial 0 and the no-notice branch runs.
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        content = entry.getString("content");
                        noticeStatus = entry.getInt("status");
                        addtime = entry.getString("addtime");
                        noticeLinkUrl = entry.getString("linkurl");
                        Log.d("status","status is"+noticeStatus+"and"+addtime);

                    }

                    // Status 0 clears the stored notice: content and linkUrl are saved as the text
                    // "null", and flag is set to 1.
                    if(noticeStatus==0){
                        Log.d("status","status is"+noticeStatus);
                        noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
                        noticeEditor = noticeShared.edit();
                        noticeEditor.putString("content", "null");
                        noticeEditor.putString("linkUrl","null");
                        noticeEditor.putInt("flag",1);
                        noticeEditor.apply();
                        loadAd();
                    }else{
                        // Any nonzero status stores the notice. flag is not written here, so it
                        // stays at the 0 that loadDate set before calling loadNotice.
                        noticeShared = getSharedPreferences("dialoginfo", Context.MODE_PRIVATE);
                        noticeEditor = noticeShared.edit();
                        noticeEditor.putString("content", content);
                        // Only this branch writes "dates", as today's date, so the notice is shown
                        // once a day. With status 0 the stored date is left unchanged, so a later
                        // launch checks for the notice again.
                        noticeEditor.putString("dates",new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
                        // An empty link is saved as the text "null", the same value the status-0
                        // branch stores.
                        if(!noticeLinkUrl.isEmpty()){
                            noticeEditor.putString("linkUrl", noticeLinkUrl);
                        }else{
                            noticeEditor.putString("linkUrl", "null");
                        }
                        noticeEditor.apply();
                        loadAd();
                    }

                } catch (JSONException e) {
                    // Notice failures never block startup: every path here ends in loadAd.
                    loadAd();

                }
            }
        };
    }

    private Response.ErrorListener createNoticeErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadAd();
            }
        };
    }

    private void loadAd() {
		RequestQueue queue = MyVolley.getRequestQueue();

		JsonObjectRequest myReq = new JsonObjectRequest(Method.GET, url, null,
				createAdSuccessListener(), createAdErrorListener());
		myReq.setTag(this);
		queue.add(myReq);
	}

	/**
	 * An empty "data" array still reaches redirectto; status then keeps its initial 0, and
	 * MainActivity opens after 500 ms.
	 */
	private Response.Listener<JSONObject> createAdSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					JSONArray entries = response.getJSONArray("data");
					for (int i = 0; i < entries.length(); i++) {
						JSONObject entry = entries.getJSONObject(i);
						thumb = entry.getString("thumb");
						status = entry.getInt("status");
						phone = entry.getString("phone");
                        linkurl = entry.getString("linkurl");

					}
					// The phone from the last ad entry is saved to "phoneinfo" on every successful
					// parse, before any redirect.
					shared = getSharedPreferences("phoneinfo", Context.MODE_PRIVATE);
					editor = shared.edit();
					editor.putString("phone", phone);
					editor.apply();
					redirectto();

				} catch (JSONException e) {
					// A malformed reply falls back to the same 500 ms jump as the error listener.
					handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent intent = new Intent(Laucher.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_in_right,
                                    R.anim.slide_out_right);
                        }
                    }, 500);

				}
			}
		};
	}

    private Response.ErrorListener createAdErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Intent intent = new Intent(Laucher.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right,
                                R.anim.slide_out_right);
                    }
                }, 500);

            }
        };
    }

	/**
	 * Only status 1 shows the ad. An empty thumb opens MainActivity at once, without the delay or
	 * slide animation the other paths use. Any other thumb, null included, loads the image after
	 * 500 ms.
	 */
	private void redirectto() {
		if (status == 1) {
			if (!"".equals(thumb) && thumb != null) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadImage();
                    }
                }, 500);
			} else if ("".equals(thumb)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
			} else {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadImage();
                    }
                }, 500);

            }

		} else {

			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(Laucher.this, MainActivity.class);
					startActivity(intent);
					finish();
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_right);
				}
			}, 500);
		}
	}

	/**
	 * Sets up the shared ImageLoader with default settings, then starts loading thumb into
	 * activityImg. The three-second jump is counted from this call, not from when the image
	 * finishes loading.
	 */
	private void loadImage(){
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		imageLoader.displayImage(thumb,activityImg,options);

        launchRunnable = new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(Laucher.this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_right);
            }
        };
        handler.postDelayed(launchRunnable, 3000);

	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Once the user has left, neither a pending request nor a timed jump may open MainActivity.
		MyVolley.getRequestQueue().cancelAll(this);
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	@Override
	public void onClick(View v) {

		// The tap acts only after linkurl has been set to a non-empty value by the ad reply;
		// before that, or with an empty link, it does nothing. Removing launchRunnable keeps the
		// splash from jumping to MainActivity while AdsActivity is open.
		switch (v.getId()) {

			case R.id.activityImg:

				if (!"".equals(linkurl) && linkurl != null) {

                    handler.removeCallbacks(launchRunnable);

                    Intent adsIntent = new Intent(this, AdsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", linkurl);
					// The title is the text "null", not a Java null.
					bundle.putString("title", "null");
					adsIntent.putExtras(bundle);
					startActivity(adsIntent);
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_right);
				}
				break;
			default:
				break;
		}
	}
}
