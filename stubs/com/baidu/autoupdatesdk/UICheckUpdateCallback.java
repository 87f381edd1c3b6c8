/*
 * Stand-in for Baidu's auto-update SDK (an update service): told when the update UI is done.
 */
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onCheckComplete();
}
