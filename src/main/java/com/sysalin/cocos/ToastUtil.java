/*
 * Shows short messages on whichever activity the engine currently holds, looked up at each call.
 */
package com.sysalin.cocos;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A short toast on the current activity; nothing when there is none.
     */
    public static void show(String text) {
        Activity activity = LaunchUtil.getActivity();
        // No activity means no context for the toast.
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
