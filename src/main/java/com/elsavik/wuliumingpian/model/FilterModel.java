/*
 * Holds an id, a name and a URL with the same getters and setters as CityListModel, but only the
 * default constructor, so each field starts at 0 or null.
 */
package com.elsavik.wuliumingpian.model;

public class FilterModel {
    private int mId;
    private String mCityname;
    private String mCityurl;

    public String getmCityname() {
        return mCityname;
    }

    public void setmCityname(String mCityname) {
        this.mCityname = mCityname;
    }

    public String getmCityurl() {
        return mCityurl;
    }

    public void setmCityurl(String mCityurl) {
        this.mCityurl = mCityurl;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }
}
