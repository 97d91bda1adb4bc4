package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos engine's activity (the engine is not here): on create it becomes the
 * engine's current activity, and runOnGLThread queues work on one thread that plays the GL thread.
 */
public class Cocos2dxActivity extends Activity {

    /**
     * Shared and static here; the engine queues GL work on the activity's surface view instead.
     */
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(
            runnable -> new Thread(runnable, "GLThread"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.sActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Cocos2dxHelper.sActivity == this) {
            Cocos2dxHelper.sActivity = null;
        }
    }

    public void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }
}
