/*
 * Lets the engine's activity finish its own creation, then hands itself to the consent dialog
 * manager to show the dialog when due.
 */
package com.sysalin.cocos;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's launcher activity: the engine's activity, which shows the consent dialog on the
 * first launch.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashDialogManager.getManager().showSplashDialog(this);
    }
}
