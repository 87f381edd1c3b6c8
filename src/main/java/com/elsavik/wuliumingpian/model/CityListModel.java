/*
 * Holds one city entry as an id, a name and a URL. The three-argument constructor fills every
 * field, while the empty one leaves the id at 0 and both strings null until the setters run.
 */
package com.elsavik.wuliumingpian.model;

public class CityListModel {
    private int mId;
    private String mCityname;
    private String mCityurl;

    public CityListModel(int id, String name,String url)
    {
        mId=id;
        mCityname = name;
        mCityurl = url;
    }

    public CityListModel()
    {

    }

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
