package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's express banner (the SDK is not here): its view is a plain grey view
 * of the slot's size in dp, and render reports success to the interaction listener.
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View mView;
    private final AdSlot mSlot;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mSlot = slot;
        float density = context.getResources().getDisplayMetrics().density;
        mView = new View(context);
        mView.setBackgroundColor(Color.GRAY);
        mView.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressViewWidth * density),
                (int) (slot.expressViewHeight * density)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Empty in this stub, so the callback never fires; the real ad reports choices from its
     * dislike dialog to it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        mListener.onRenderSuccess(mView, mSlot.expressViewWidth, mSlot.expressViewHeight);
    }

    public View getExpressAdView() {
        return mView;
    }
}
