/*
 * Network callback that only logs each outcome, sending the success data, the error message and
 * the IOException text to Logger.e.
 */
package com.ralbeto.v1.ui.activity;

import java.io.IOException;

import com.ralbeto.v1.api.NetCallback;
import com.ralbeto.v1.util.Logger;

/**
 * 只打印日志的网络回调
 */

class BankNetCallback extends NetCallback {

    final InvestActivity activity;

    BankNetCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        Logger.e(data);
    }

    @Override
    public void onError(int errNum, String errMsg) {
        Logger.e(errMsg);
    }

    @Override
    public void onFailure(IOException e) {
        Logger.e(e.toString());
    }
}
