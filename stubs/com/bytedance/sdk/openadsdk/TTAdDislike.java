package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's dislike dialog types (the SDK is not here).
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();

        void onShow();
    }
}
