package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants (the SDK is not here).
 */
public interface TTAdConstant {

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
