package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's helper (the engine is not here): holds its current activity.
 */
public class Cocos2dxHelper {

    static Activity sActivity;

    public static Activity getActivity() {
        return sActivity;
    }
}
