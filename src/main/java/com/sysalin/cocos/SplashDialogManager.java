package com.sysalin.cocos;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Lazy singleton. Double-checked locking relies on sManager being volatile.
 */
public class SplashDialogManager {
    // The consent flag: SplashDialog saves it on agreement, showSplashDialog reads it.
    static final String SP_NAME = "sp_splash_dialog";
    static final String KEY_FIRST_TIME = "key_first_time";
    private static volatile SplashDialogManager sManager;
    private Handler mHandler;
    private Context mContext;

    private SplashDialogManager() {
        if (mHandler == null) {
            // Main-looper handler, so showSplashDialog may be called from any thread and the
            // dialog is still created on the UI thread.
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static SplashDialogManager getManager() {
        if (sManager == null) {
            synchronized (SplashDialogManager.class) {
                if (sManager == null) {
                    sManager = new SplashDialogManager();
                }
            }
        }
        return sManager;
    }

    public boolean showSplashDialog(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key reads as 0, meaning consent is not given yet.
        boolean first = sp.getInt(KEY_FIRST_TIME, 0) == 0;
        if (first) {
            // The flag is saved only when the user agrees (SplashDialog), so the dialog shows on
            // each launch until then.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    SplashDialog dialog = new SplashDialog(activity);
                    dialog.show();
                }
            });
        }
        // True only on the call that scheduled the dialog.
        return first;
    }
}
