package com.elsavik.wuliumingpian;

/**
 * The push message list: the same web screen as AdsActivity, opened from AboutUsActivity.
 */
public class MsgListActivity extends AdsActivity {
}
