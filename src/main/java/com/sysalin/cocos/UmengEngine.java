/*
 * Wraps the analytics SDK: init registers the app key and channel on the UI thread with automatic
 * page collection, and event records a labelled event. Both methods return quietly when LaunchUtil
 * has no activity.
 */
package com.sysalin.cocos;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengEngine {

    public static final String TAG = "UmengEngine";

    /**
     * 初始化
     */
    public static void init(String appKey, String channel) {
        final Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(activity.getApplicationContext(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                Log.e(TAG, "init");
            }
        });
    }

    /**
     * 数据统计
     */
    public static void event(String id, String label) {
        final Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            return;
        }
        // Unlike init, this runs on the caller's thread instead of being posted to the UI thread.
        MobclickAgent.onEvent(activity, id, label);
        Log.e(TAG, "event");
    }
}
