/*
 * Turns OkHttp's two callback methods into three abstract hooks. An HTTP reply with a 2xx status
 * delivers its body text to onSuccess, any other status delivers its code and message to onError,
 * and a transport failure goes to onFailure(IOException). Nothing here switches threads, so the
 * hooks run wherever OkHttp calls back.
 */
package com.ralbeto.v1.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络回调
 */

public abstract class NetCallback implements Callback {

    public abstract void onSuccess(String data);

    public abstract void onError(int errNum, String errMsg);

    public abstract void onFailure(IOException e);

    @Override
    public void onFailure(Call call, IOException e) {
        onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            onSuccess(response.body().string());
        } else {
            onError(response.code(), response.message());
        }
    }
}
