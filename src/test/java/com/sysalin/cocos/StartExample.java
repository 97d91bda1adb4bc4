/*
 * Prints each step's outcome instead of asserting it, passing time with settle so posted ad loads,
 * the splash's display time and GL thread scripts all run before the next print.
 */
package com.sysalin.cocos;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): plays the engine and the game's script, which are not here. It starts the
 * app, then calls the entries as the script would, with Android's log on standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void settle(int seconds) throws Exception {
        // Advances the main looper's clock by the given seconds and runs what falls due, then
        // queues an empty task behind all earlier GL thread work and waits for it.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        FutureTask<Void> drained = new FutureTask<>(() -> { }, null);
        LaunchUtil.runOnGLThread(drained);
        drained.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void run() throws Exception {
        // Sends every Android log line, including the bridge's evalString lines, to standard
        // output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        settle(0);
        System.out.println("consent dialog shown: " + ShadowDialog.getLatestDialog().isShowing());

        UmengEngine.init("5f0000000000000000000001", "example");
        UmengEngine.event("level_up", "3");
        PangleEngine.init("5001", "Example", true);
        PangleEngine.showSplashAd("887");
        settle(0);
        System.out.println("splash on screen: " + content.getChildAt(0).isShown());
        // Three seconds pass the splash's 3000 ms display time, so the splash is gone: this prints
        // false and the landscape orientation.
        settle(3);
        System.out.println("splash on screen after its time: " + (content.getChildCount() == 1)
                + ", requested orientation: " + activity.getRequestedOrientation());
        PangleEngine.loadRewardAd("945", "coin", 10, 1080, 1920, 1);
        // Prints false: the load is only posted until the looper runs.
        System.out.println("isRewardAdLoaded before the load ends: " + PangleEngine.isRewardAdLoaded());
        settle(0);
        System.out.println("isRewardAdLoaded: " + PangleEngine.isRewardAdLoaded());
        PangleEngine.showRewardAd();
        settle(0);
        PangleEngine.showBanner("946", 320, 50);
        settle(0);
        // The splash is already gone, so the banner is child 0.
        System.out.println("banner on screen: " + content.getChildAt(0).isShown());
        PangleEngine.requestPortrait();
        System.out.println("requested orientation: " + activity.getRequestedOrientation());
        System.out.println("canLoadAd(\"2020-01-01 00:00\"): " + PangleEngine.canLoadAd("2020-01-01 00:00"));
        System.out.println("canLoadAd(\"2999-01-01 00:00\"): " + PangleEngine.canLoadAd("2999-01-01 00:00"));
    }
}
