package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad (the SDK is not here): its splash view is a plain dark
 * view, and once shown it ends by itself after its display time with onAdTimeOver.
 */
public class TTSplashAd {

    static final long DISPLAY_MILLIS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View mView;
    private AdInteractionListener mListener;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.DKGRAY);
        // A view posts only once it is attached, so the display time runs from when it shows.
        mView.postDelayed(() -> mListener.onAdTimeOver(), DISPLAY_MILLIS);
    }

    public View getSplashView() {
        return mView;
    }

    /**
     * This stub only ever calls onAdTimeOver; the real splash also reports onAdShow, clicks and
     * skips.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
