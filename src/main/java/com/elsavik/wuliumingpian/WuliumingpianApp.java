/*
 * Keeps one Baidu LocationClient for the app and saves each located city name to the private
 * "cityinfo" preferences under "city". onCreate sets up MyVolley and registers MyLocationListener
 * but does not start the client itself.
 */
package com.elsavik.wuliumingpian;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

public class WuliumingpianApp extends Application {
    private SharedPreferences shared;
    private SharedPreferences.Editor editor;
    public LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process before any activity, so MyVolley is ready
        // before any screen can use it.
        MyVolley.init(this);
        // The application context keeps the long-lived client from holding on to an activity.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            // Only GPS and network fixes add a city; every other type leaves the buffer empty, so
            // an offline fix, for example, writes nothing.
            if (location.getLocType() == BDLocation.TypeGpsLocation){
                sb.append(location.getCity());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                sb.append(location.getCity());
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

            } else  if (location.getLocType() == BDLocation.TypeServerError) {

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {

            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {

            }
            // A result with no city keeps the last stored "city".
            if (sb.length() > 0) {
                shared = getSharedPreferences("cityinfo", MODE_PRIVATE);
                editor = shared.edit();
                editor.putString("city", sb.toString());
                // apply writes in the background, and shared and editor are fetched again on each
                // callback.
                editor.apply();
            }
            // When no city was found, this logs an empty string.
            Log.i("BaiduLocationApiDem", sb.toString());
        }
    }
}
