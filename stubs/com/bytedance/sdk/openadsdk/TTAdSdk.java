package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry (the SDK is not here): init records that the SDK is started
 * and logs the configuration and whether it came on the UI thread.
 */
public class TTAdSdk {

    static boolean sStarted;

    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * The context is ignored in this stub; the real SDK uses it to start.
     */
    public static void init(Context context, TTAdConfig config) {
        sStarted = true;
        Log.i("TTAdSdk", "init " + config + (Looper.myLooper() == Looper.getMainLooper()
                ? " on the UI thread" : " off the UI thread"));
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
