/*
 * Keeps one shared instance remembering the splash view it put up: a(activity, ad) adds that view
 * full size over the content, a(activity) detaches and forgets it, and remove, which a_2 also
 * uses, detaches any view that has a parent.
 */
package b.b.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Puts a splash ad's view over the activity's content, and takes it off again.
 */
public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private View mSplashView;

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Activity activity, TTSplashAd ad) {
        // Only the latest view is remembered, so a(activity) takes off just that one.
        mSplashView = ad.getSplashView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the shown splash view off; nothing to do when none is shown.
     */
    public void a(Activity activity) {
        remove(mSplashView);
        mSplashView = null;
    }

    static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
