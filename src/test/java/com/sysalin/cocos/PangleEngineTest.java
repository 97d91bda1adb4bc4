/*
 * Robolectric tests that drive PangleEngine's static entries and check the content view, the
 * bridge's log, toasts and the requested orientation. Before each test a fresh AppActivity is set
 * up and the SDK inited with app id 5001, so that init is always the first TTAdSdk log line. Ad
 * loads go through the main looper, so tests idle it before looking.
 */
package com.sysalin.cocos;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PangleEngineTest {

    /**
     * The exact scripts handed to evalString; evaluated strips the log prefix so entries compare
     * equal to these.
     */
    private static final String SPLASH_ENDED = "cc.director.emit(\"PangleSplash\")";
    private static final String REWARDED = "cc.director.emit(\"RewardAd\")";

    private ActivityController<AppActivity> app;
    private ViewGroup content;

    @Before
    public void startAndInit() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        content = app.get().findViewById(android.R.id.content);
        PangleEngine.init("5001", "Game", true);
    }

    /**
     * What reached the script side, each entry once the GL thread has run all it was given.
     */
    private List<String> evaluated() throws Exception {
        // An empty task queued behind all earlier ones; the GL executor runs tasks one at a time
        // in order, so its finish means every earlier script was logged.
        FutureTask<Void> drained = new FutureTask<>(() -> { }, null);
        app.get().runOnGLThread(drained);
        drained.get(5, TimeUnit.SECONDS);
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // Only the prefix naming GLThread is stripped, so a script evaluated on another thread
            // keeps its prefix and fails the comparison.
            scripts.add(item.msg.replace("evalString on GLThread: ", ""));
        }
        return scripts;
    }

    @Test
    public void initStartsTheSdkOnTheUiThreadWithDirectDownloadType() {
        // The log is read without idling the looper, so init must log before returning; the
        // setup's true flag logs type 4, this false one 0.
        PangleEngine.init("5002", "Game", false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TTAdSdk");
        assertEquals("init appId=5001, appName=Game, directDownloadNetworkType=4 on the UI thread", logs.get(0).msg);
        assertEquals("init appId=5002, appName=Game, directDownloadNetworkType=0 on the UI thread", logs.get(1).msg);
    }

    @Test
    public void splashShowsThenEndsInLandscapeAndTellsTheScript() throws Exception {
        PangleEngine.showSplashAd("887");
        // Runs the posted load, which adds the splash view as the content's only child; no script
        // yet.
        ShadowLooper.idleMainLooper();
        assertEquals(1, content.getChildCount());
        assertEquals(List.of(), evaluated());

        // Three seconds reach the splash's 3000 ms display time, so onAdTimeOver fires, the view
        // goes, landscape is requested and SPLASH_ENDED is sent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, content.getChildCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.get().getRequestedOrientation());
        assertEquals(List.of(SPLASH_ENDED), evaluated());
    }

    @Test
    public void splashLoadErrorStillEndsIt() throws Exception {
        // An empty code id makes the loader answer onError, which must end the splash like a
        // timeout.
        PangleEngine.showSplashAd("");
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.get().getRequestedOrientation());
        assertEquals(List.of(SPLASH_ENDED), evaluated());
    }

    @Test
    public void rewardVideoIsReadyOnlyOnceCached() {
        PangleEngine.loadRewardAd("945", "coin", 10, 1080, 1920, 1);
        // Runs only the load task: onRewardVideoAdLoad is called but onRewardVideoCached is posted
        // as its own task, so the ad is not counted as loaded yet.
        ShadowLooper.shadowMainLooper().runOneTask();
        assertFalse(PangleEngine.isRewardAdLoaded());
        ShadowLooper.idleMainLooper();
        assertTrue(PangleEngine.isRewardAdLoaded());
    }

    @Test
    public void rewardVideoPlaysOnceThenAsksToWait() throws Exception {
        PangleEngine.loadRewardAd("945", "coin", 10, 1080, 1920, 1);
        ShadowLooper.idleMainLooper();
        PangleEngine.showRewardAd();
        assertEquals(List.of(REWARDED), evaluated());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With no ad left after one play, a second show toasts the wait message and sends no
        // REWARDED.
        PangleEngine.showRewardAd();
        assertEquals("请稍候，广告还没准备好", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(REWARDED), evaluated());
    }

    @Test
    public void bannerSitsAtTheBottomInPlaceOfTheLastOne() {
        // Both loads are posted before the looper runs; each banner replaces the one before,
        // leaving one child.
        PangleEngine.showBanner("946", 320, 50);
        PangleEngine.showBanner("946", 320, 50);
        ShadowLooper.idleMainLooper();
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals((int) (50 * app.get().getResources().getDisplayMetrics().density), params.height);
    }

    @Test
    public void requestPortraitTurnsTheActivity() {
        PangleEngine.requestPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.get().getRequestedOrientation());
    }

    @Test
    public void canLoadAdOnlyAfterTheGivenTime() {
        assertTrue(PangleEngine.canLoadAd("2020-01-01 00:00"));
        assertFalse(PangleEngine.canLoadAd("2999-01-01 00:00"));
        assertFalse(PangleEngine.canLoadAd("tomorrow"));
    }

    @Test
    public void entriesReturnQuietlyWithoutAnActivity() {
        // Destroying the activity clears the engine's current activity, so every entry below finds
        // none.
        app.destroy();
        PangleEngine.init("5003", "Game", true);
        PangleEngine.loadRewardAd("945", "coin", 10, 1080, 1920, 1);
        PangleEngine.showRewardAd();
        PangleEngine.showBanner("946", 320, 50);
        PangleEngine.requestPortrait();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowLog.getLogsForTag("TTAdSdk").size());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, app.get().getRequestedOrientation());
    }
}
