/*
 * Stand-in for Baidu's location SDK (a device): what receives the fixes of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
