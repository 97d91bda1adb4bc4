/*
 * Keeps one shared instance remembering the banner view it last placed. Each call wires the ad's
 * listeners, renders it, detaches the earlier banner through b_2.remove and adds the new view at
 * the bottom centre of the activity's content.
 */
package b.b.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Shows one express banner at the bottom of the activity's content, in place of an earlier one.
 */
public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private View mBannerView;

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Activity activity, TTNativeExpressAd ad,
                  TTNativeExpressAd.ExpressAdInteractionListener listener,
                  TTAdDislike.DislikeInteractionCallback callback) {
        ad.setExpressInteractionListener(listener);
        ad.setDislikeCallback(activity, callback);
        ad.render();
        b_2.remove(mBannerView);
        mBannerView = ad.getExpressAdView();
        ViewGroup.LayoutParams size = mBannerView.getLayoutParams();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Width and height come unchanged from the params the ad's view already carries.
        content.addView(mBannerView, new FrameLayout.LayoutParams(size.width, size.height,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
