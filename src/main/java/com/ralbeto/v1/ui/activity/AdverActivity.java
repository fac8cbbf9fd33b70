/*
 * Splash screen. It loads adver.png from the server string resource into a full-screen ImageView
 * through Glide, with an AdverImageListener attached to the load. When the handler receives
 * message 10000, it waits three seconds, then opens MainActivity and finishes this screen.
 */
package com.ralbeto.v1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralbeto.v1.R;

/**
 * 启动页
 */

public class AdverActivity extends Activity {

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 10000 schedules the switch; any other message is ignored.
            if (msg.what == 10000) {
                postDelayed(() -> {
                    startActivity(new Intent(AdverActivity.this, MainActivity.class));
                    finish();
                }, 3000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivAdver = new ImageView(this);
        setContentView(ivAdver);
        // The image URL is the server string with "adver.png" appended, so that string must end
        // with a slash for the file to resolve under it.
        Glide.with(this).load(getString(R.string.server) + "adver.png").listener(new AdverImageListener(this)).into(ivAdver);
    }
}
