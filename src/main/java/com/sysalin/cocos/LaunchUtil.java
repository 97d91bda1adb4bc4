/*
 * Static pass-throughs that look up the engine's current activity or bridge at each call, never
 * caching them.
 */
package com.sysalin.cocos;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Joins the entries to the Cocos engine: its current activity, its GL thread and its script
 * bridge.
 */
public class LaunchUtil {

    /**
     * The engine's current activity, or null when there is none.
     */
    public static Activity getActivity() {
        return Cocos2dxHelper.getActivity();
    }

    /**
     * The cast and call throw NullPointerException when there is no current activity, and
     * ClassCastException when it is not the engine's activity.
     */
    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) getActivity()).runOnGLThread(runnable);
    }

    public static void evalString(String script) {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
