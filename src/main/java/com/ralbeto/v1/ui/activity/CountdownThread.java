/*
 * Background ticker: while isCountingDown is true, it decrements countdownTime and sends message
 * 10 to countdownHandler about once a second.
 */
package com.ralbeto.v1.ui.activity;

/**
 * 倒计时任务
 */

class CountdownThread implements Runnable {

    final InvestActivity activity;

    CountdownThread(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.isCountingDown) {
            activity.countdownTime--;
            activity.countdownHandler.sendEmptyMessage(10);
            try {
                // An interrupted sleep is ignored, so the loop ends only when isCountingDown turns
                // false.
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
    }
}
