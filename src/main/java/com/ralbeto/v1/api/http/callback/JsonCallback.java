/*
 * Turns OkHttp's callback methods into two abstract hooks that run on the main thread. Each result
 * is wrapped in a task and posted to the main looper, so the hooks may touch views.
 */
package com.ralbeto.v1.api.http.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 主线程回调JSON的网络回调
 */

public abstract class JsonCallback implements Callback {

    public abstract void onSuccess(String s);

    public abstract void onFailure(Call call, Exception e);

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure(call, (Exception) e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, before posting, because it can be consumed only once. Any HTTP
        // status, including error codes, reaches onSuccess with whatever body came back.
        String s = response.body().string();
        new Handler(Looper.getMainLooper()).post(() -> onSuccess(s));
    }
}
