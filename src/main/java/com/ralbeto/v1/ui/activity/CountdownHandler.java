/*
 * Handles message 10, which CountdownThread sends once per tick, on the handler's own thread.
 */
package com.ralbeto.v1.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.ralbeto.v1.R;

/**
 * 倒计时消息处理
 */

class CountdownHandler extends Handler {

    final InvestActivity activity;

    CountdownHandler(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            // At zero or below, countdownState is set to 1 before onCountdownEnd runs. Otherwise
            // the SMS button stays disabled and shows the remaining seconds, e.g. "42 秒".
            if (activity.countdownTime <= 0) {
                activity.countdownState = 1;
                activity.onCountdownEnd();
            } else {
                activity.tvSmsCode.setEnabled(false);
                activity.tvSmsCode.setTextColor(activity.getResources().getColor(R.color.sms_ss));
                activity.tvSmsCode.setText(activity.countdownTime + " 秒");
            }
        }
    }
}
