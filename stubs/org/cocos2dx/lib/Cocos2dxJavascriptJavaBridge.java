package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge (the engine is not here): it cannot run the
 * game's script, so it logs the text it is given and the thread it came on.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString on " + Thread.currentThread().getName() + ": " + value);
        return 0;
    }
}
