/*
 * Starts the app and gives ToastMaker the application context before any screen can show a toast.
 */
package com.ralbeto.v1;

import android.app.Application;

import com.ralbeto.v1.ui.view.ToastMaker;

/**
 * 应用入口
 */

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastMaker.init(this);
    }
}
