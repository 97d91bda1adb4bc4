/*
 * Static bridge between the Cocos script layer and the ad SDK. Each script-facing entry point
 * fetches the current activity from LaunchUtil, and it builds AdSlot requests for splash, banner
 * and rewarded video ads. Rewarded video is a two-step flow over two shared static fields:
 * loadRewardAd stores the ad and marks it ready once it is cached, then showRewardAd plays it on
 * the UI thread and clears it, so each show needs a fresh load. Results go back to script by
 * evaluating cc.director.emit on the GL thread: "PangleSplash" when a splash ends and "RewardAd"
 * for a verified reward. init configures the SDK that every load reaches through
 * TTAdSdk.getAdManager().
 */
package com.sysalin.cocos;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;

import b.b.a.a_2;
import b.b.a.b_2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class PangleEngine {

    private static final String TAG = "PangleEngine";

    /**
     * Rewarded ad handed over by the last onRewardVideoAdLoad. showRewardAdImpl reads it and then
     * sets it to null, so it holds at most one ad and is empty again after each show.
     */
    private static TTRewardVideoAd sRewardVideoAd;

    /**
     * Interaction listener passed with every banner in showBanner; its callbacks are empty, so
     * banner clicks, shows and render results have no effect in this class.
     */
    static TTNativeExpressAd.ExpressAdInteractionListener INTERACTION_LISTENER = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
        }
    };
    /**
     * Dislike callback also passed with each banner; its callbacks are empty, so selections,
     * cancels and refusals change nothing here.
     */
    static TTAdDislike.DislikeInteractionCallback DIS_LIKE_CALL_BACK = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int position, String value) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onRefuse() {
        }

        @Override
        public void onShow() {
        }
    };

    /**
     * Returns true only when now is strictly later than the given time, read with the pattern
     * yyyy-MM-dd HH:mm in the device's default time zone. A string that does not match makes parse
     * throw ParseException, and the method then returns false, so a malformed date blocks loading
     * instead of allowing it.
     */
    public static boolean canLoadAd(String dateString) {
        long curMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // The parsed time has minute precision, so during the very instant of the stated
            // minute the result is still false; from the next millisecond on it is true.
            return curMillis > simpleDateFormat.parse(dateString).getTime();
        } catch (ParseException ignored) {
        }
        return false;
    }

    /**
     * Builds the SDK configuration and initialises the SDK on the UI thread; directDownload only
     * switches the network-type value given to the builder. With no activity available nothing is
     * initialised.
     */
    public static void init(String appId, String appName, final boolean directDownload) {
        final Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdConfig config = new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(false)
                        .appName(appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(false)
                        .directDownloadNetworkType(directDownload ? 4 : 0)
                        .supportMultiProcess(false)
                        .build();
                // The application context is passed, so the SDK is not handed the activity itself.
                TTAdSdk.init(activity.getApplicationContext(), config);
                Log.e(TAG, "initSDK " + directDownload);
            }
        });
    }

    /**
     * 广告是否加载完成
     */
    public static boolean isRewardAdLoaded() {
        Log.e(TAG, "isRewardAdLoaded");
        // Both checks are needed: the ad object arrives in onRewardVideoAdLoad before its video is
        // cached, and sIsLoaded becomes true only in onRewardVideoCached.
        return sRewardVideoAd != null && sIsLoaded;
    }


    /**
     * 加载穿山甲闪屏
     */
    private static void loadPangleSplash(final Activity activity, String id) {
        // Requests one splash ad. Each end path (load error, timeout, skip or time-over) goes
        // through onEndSplashAd, which emits the same PangleSplash event, so script cannot tell
        // these cases apart.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder()
                .setCodeId(id)
                .setImageAcceptedSize(1080, 1920)
                .build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String msg) {
                Log.e(TAG, "onError: " + msg);
                onEndSplashAd(activity);
            }

            @Override
            public void onTimeout() {
                onEndSplashAd(activity);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad returns here without calling onEndSplashAd, so this path emits no
                // PangleSplash event.
                if (ttSplashAd == null) {
                    return;
                }

                // Hands the loaded ad and the activity to b_2's shared instance; the matching
                // b_2.a().a(activity) call runs in onEndSplashAd when the splash ends.
                b_2.a().a(activity, ttSplashAd);
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onAdSkip() {
                        onEndSplashAd(activity);
                    }

                    @Override
                    public void onAdTimeOver() {
                        onEndSplashAd(activity);
                    }
                });
            }
        }, 3000);
    }

    /**
     * Ready flag for sRewardVideoAd: false while the video is still downloading, true once it is
     * cached. It is not reset after a show; it is sRewardVideoAd becoming null that blocks a
     * second show.
     */
    private static boolean sIsLoaded = false;

    /**
     * 加载激励广告
     *
     * @param rewardName        视频激励奖励名称
     * @param rewardAmount      视频激励奖励数量
     * @param expressViewWidth  视频的宽
     * @param expressViewHeight 视频的高
     * @param orientation       视频播放方向
     */
    public static void loadRewardAd(String codeId,
                                    String rewardName,
                                    final int rewardAmount,
                                    int expressViewWidth,
                                    int expressViewHeight,
                                    int orientation) {
        // Without an activity no request is made and no callback fires, so both static fields keep
        // their previous values.
        Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            return;
        }
        //创建TTAdNative对象
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //激励视频广告参数列表
                .setRewardName(rewardName)
                .setRewardAmount(rewardAmount)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();

        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs. The fields are untouched, so isRewardAdLoaded keeps
                // returning what it returned before.
                Log.e(TAG, "loadRewardAd error:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Reset before the new ad is stored, so a ready flag left over from an earlier
                // load cannot make this uncached ad look playable.
                sIsLoaded = false;
                sRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                // Only from here on do isRewardAdLoaded return true and showRewardAdImpl agree to
                // play.
                sIsLoaded = true;
            }
        });
        Log.e(TAG, "loadRewardAd");
    }

    /**
     * Shared end of every splash path: it forces landscape, passes the activity to b_2's shared
     * instance, then emits PangleSplash on the GL thread, where script is evaluated.
     */
    private static void onEndSplashAd(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        b_2.a().a(activity);
        LaunchUtil.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LaunchUtil.evalString("cc.director.emit(\"PangleSplash\")");
            }
        });
    }

    /**
     * 设置竖屏
     */
    public static void requestPortrait() {
        Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 显示banner广告
     */
    public static void showBanner(String codeId, int width, int height) {
        Log.e(TAG, "showBanner " + codeId);
        final Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            Log.e(TAG, "showBanner activity is null");
            return;
        }
        // Loads one express banner sized width by height. Only the first returned ad is handed to
        // a_2, together with the two listeners above.
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "showBanner error:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the call with no banner and no log entry.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                a_2.a().a(activity, ads.get(0), INTERACTION_LISTENER, DIS_LIKE_CALL_BACK);
            }
        });
    }

    /**
     * 播放激励广告
     */
    public static void showRewardAd() {
        // Returns silently without an activity. Otherwise the show is posted to the UI thread, so
        // callers on other threads, such as the GL thread, can use this method.
        final Activity activity = LaunchUtil.getActivity();
        if (activity == null) {
            return;
        }
        //用于回调到主线程
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAdImpl(activity);
            }
        });
    }

    private static void showRewardAdImpl(Activity activity) {
        // Plays only an ad that is fully cached; in every other case it logs and shows a toast
        // asking the user to wait.
        if (sRewardVideoAd != null && sIsLoaded) {
            //在获取到广告后展示
            sRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    Log.e(TAG, "onRewardVerify");
                    // "RewardAd" is emitted only for a verified reward, and always on the GL
                    // thread.
                    if (!rewardVerify) {
                        return;
                    }
                    LaunchUtil.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            LaunchUtil.evalString("cc.director.emit(\"RewardAd\")");
                        }
                    });
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            // The listener is attached before showing, so reward callbacks for this show reach it.
            sRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test");
            // Cleared right after showing so the same ad is never shown twice; another
            // loadRewardAd is needed before the next show.
            sRewardVideoAd = null;
            Log.e(TAG, "showRewardAd");
        } else {
            Log.e(TAG, "showRewardAd ad is not ready");
            ToastUtil.show("请稍候，广告还没准备好");
        }
    }

    /**
     * 显示开屏广告
     */
    public static void showSplashAd(String codeId) {
        loadPangleSplash(LaunchUtil.getActivity(), codeId);
    }
}
