/*
 * Robolectric tests of the consent flow AppActivity starts: each start sets up a fresh
 * AppActivity, runs the main looper and takes the latest dialog. Confirming must be remembered so
 * later starts show nothing, declining must kill the process and leave the next start asking
 * again, and each link must open its page in acknowledge-only form.
 */
package com.sysalin.cocos;

import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashDialogTest {

    private static SplashDialog start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Runs anything the launch posted to the main looper, so the dialog is up before it is
        // read.
        ShadowLooper.idleMainLooper();
        return (SplashDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentShowsOnFirstStartOnlyAndConfirmDismissesIt() {
        SplashDialog dialog = start();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.tvDes.getText().toString().contains(dialog.getContext().getString(R.string.app_name)));
        // Back must not close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.tvConfirm.performClick();
        assertFalse(dialog.isShowing());

        // After confirming, a new start shows no dialog, so the latest is still this one, and the
        // manager answers false.
        assertSame(dialog, start());
        assertFalse(SplashDialogManager.getManager().showSplashDialog(LaunchUtil.getActivity()));
    }

    @Test
    public void declineEndsTheProcessAndTheNextStartAsksAgain() {
        SplashDialog dialog = start();
        dialog.tvCancel.performClick();
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        SplashDialog again = start();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void linksOpenTheirPageToAcknowledge() {
        SplashDialog dialog = start();
        Spanned text = (Spanned) dialog.tvDes.getText();
        String[][] links = {{"《用户协议》", "/usr.html"}, {"《隐私政策》", "/privacy.html"}};
        for (String[] link : links) {
            int at = text.toString().indexOf(link[0]);
            // getSpans at the link text's first character picks the span laid over it; its click
            // opens the page dialog.
            text.getSpans(at, at, ClickableSpan.class)[0].onClick(dialog.tvDes);
            PrivacyDialog page = (PrivacyDialog) ShadowDialog.getLatestDialog();
            assertTrue(page.isShowing());
            assertEquals(View.GONE, page.noAgree.getVisibility());
            assertEquals("我知道了", page.agree.getText().toString());
            assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith(link[1]));
            page.agree.performClick();
            assertFalse(page.isShowing());
        }
    }
}
