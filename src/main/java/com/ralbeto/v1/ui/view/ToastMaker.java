/*
 * Static toast helper: init stores one context, and showShortToast uses it for every toast.
 */
package com.ralbeto.v1.ui.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具
 */

public class ToastMaker {

    static Context context;

    /**
     * Must be called before showShortToast; otherwise the context is null. App.onCreate passes the
     * application here.
     */
    public static void init(Context context) {
        ToastMaker.context = context;
    }

    public static void showShortToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
