/*
 * Stand-in for Baidu's location SDK (a device): the options a LocationClient is given.
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    // The stand-in's fixes carry no coordinates, so mode and coordinate type change nothing.
    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }
}
