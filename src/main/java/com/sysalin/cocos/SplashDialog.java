/*
 * Builds the first-launch consent text and turns the two bracketed agreement titles into coloured
 * links that open PrivacyDialog in single-button mode. It also wires the decline and accept
 * buttons. SplashDialogManager creates and shows this dialog when no consent flag is stored. The
 * accept button writes that flag under the manager's preference name and key.
 */
package com.sysalin.cocos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * First-launch consent dialog. Neither touches outside nor the back key close it, because the
 * dialog is not cancelable.
 */
public class SplashDialog extends Dialog {

    /**
     * Holds the plain Context given to the constructor; it supplies strings, colours and
     * preferences and is the parent of each PrivacyDialog.
     */
    Context mActivity;
    TextView tvTitle, tvDes, tvCancel, tvConfirm;

    public SplashDialog(Context context) {
        super(context, R.style.dialog_splash);
        mActivity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_dialog);
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvDes = findViewById(R.id.tv_des);
        setPrivacyDialog();
    }

    /**
     * Uses the views looked up in onCreate, so it works only after the dialog has been shown once;
     * each run rebuilds all text and listeners.
     */
    public void setPrivacyDialog() {
        String txt = "感谢您选择" + mActivity.getString(R.string.app_name) + "!\n" +
                "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容。同意并接受全部条款后开始使用我们的产品和服务。\n" +
                "若选择不同意并退出，将无法使用我们的产品和服务，并会退出应用。";
        tvTitle.getPaint().setFakeBoldText(true);
        tvDes.setTextColor(Color.parseColor("#545454"));
        //设置超链接可点击
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        // Span ranges come from indexOf on this same text, so each title must stay in txt exactly
        // as written. If one were removed, indexOf would return -1 and setSpan would throw.
        SpannableString spannableString = new SpannableString(txt);
        //协议文字可点击并改变颜色
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // show() comes before showUserAgree because the new dialog's views exist only
                // after onCreate runs during show().
                PrivacyDialog dialog = new PrivacyDialog(mActivity);
                dialog.show();
                dialog.showUserAgree();
            }
        }, txt.indexOf("《用户协议》"), txt.indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ForegroundColorSpan over the same range sets the link colour explicitly, on top of the
        // ClickableSpan.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#499ceb")), txt.indexOf("《用户协议》"), txt.indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyDialog dialog = new PrivacyDialog(mActivity);
                dialog.show();
                dialog.showPrivacyAgree();
            }
        }, txt.indexOf("《隐私政策》"), txt.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#499ceb")), txt.indexOf("《隐私政策》"), txt.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.setText(spannableString);


        // Title and button labels are set in code and replace whatever the layout holds.
        tvTitle.setText("用户协议与隐私政策");
        tvCancel.setText("不同意并退出");
        tvCancel.setTextColor(mActivity.getResources().getColor(R.color.disagree_grey));
        tvConfirm.setText("同意并继续");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the process at once. The first-launch flag is not saved, so the
                // dialog shows again on the next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores consent and closes the dialog; later launches show none.
                mActivity.getSharedPreferences(SplashDialogManager.SP_NAME, Context.MODE_PRIVATE).edit()
                        .putInt(SplashDialogManager.KEY_FIRST_TIME, 1).commit();
                // commit writes synchronously, so the flag is already stored when dismiss runs.
                dismiss();
            }
        });
    }
}
