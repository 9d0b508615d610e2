/*
 * Sends the user to LoginActivity from whichever activity ActivityUtils reports as the top one.
 * The constructor only writes a log line and keeps no context. show and showNeedRed do the same
 * thing.
 */
package com.caldedor.shortplay.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.caldedor.shortplay.activity.LoginActivity;

public class WeChatLoginDialog {


    public WeChatLoginDialog(Context context) {
        Log.d("TAG", "WeChatLoginDialog: ");
    }


    public void show() {
        Activity topActivity = ActivityUtils.getTopActivity();
        Intent intent  = new Intent(topActivity , LoginActivity.class);
        // Launches only when a top activity exists. Starting from an Activity needs no new-task
        // flag.
        if (topActivity!=null){
            topActivity.startActivity(intent);
        }
    }

    public void showNeedRed() {
        Activity topActivity = ActivityUtils.getTopActivity();
        Intent intent  = new Intent(topActivity , LoginActivity.class);
        if (topActivity!=null){
            topActivity.startActivity(intent);
        }
    }


}
