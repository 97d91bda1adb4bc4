/*
 * Full-screen dialog on a transparent background that shows a policy page in a WebView; both
 * buttons only dismiss it. The show methods use views that are looked up in onCreate, so show()
 * must be called first, as SplashDialog does. The Agree variants hide the decline button and
 * relabel the other one as an acknowledgement before loading the page.
 */
package com.sysalin.cocos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.dialog_splash);
        mContext = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    Context mContext;
    WebView webView;
    Button noAgree, agree;

    /**
     * Both buttons call dismiss, so neither choice is recorded anywhere.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        webView = findViewById(R.id.wv);
        noAgree = findViewById(R.id.tv_no_agree);
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        agree = findViewById(R.id.tv_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPrivacy() {
        webView.loadUrl("https://app-site.example/privacy.html");
    }

    /**
     * Single-button mode, used from the consent dialog, where reading the page needs no separate
     * answer.
     */
    public void showPrivacyAgree() {
        noAgree.setVisibility(View.GONE);
        agree.setText("我知道了");
        showPrivacy();
    }

    public void showUser() {
        webView.loadUrl("https://www.app-site.example/usr.html");
    }

    public void showUserAgree() {
        noAgree.setVisibility(View.GONE);
        agree.setText("我知道了");
        showUser();
    }
}
