/*
 * Handles an expired login by showing a toast and then opening MainActivity from the stored
 * context. It does not finish the current screen; callers that need that must do it themselves.
 */
package com.ralbeto.v1.util;

import android.content.Context;
import android.content.Intent;

import com.ralbeto.v1.ui.activity.MainActivity;
import com.ralbeto.v1.ui.view.ToastMaker;

/**
 * 登录过期处理
 */

public class SessionExpiredHandler {

    final Context context;

    public SessionExpiredHandler(Context context) {
        this.context = context;
    }

    public void handle() {
        ToastMaker.showShortToast("登录已过期，请重新登录");
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
