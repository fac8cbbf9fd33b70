/*
 * Writes error and info log lines, all under the one tag "ralbeto".
 */
package com.ralbeto.v1.util;

import android.util.Log;

/**
 * 日志工具
 */

public class Logger {

    public static void e(String msg) {
        Log.e("ralbeto", msg);
    }

    public static void info(String msg) {
        Log.i("ralbeto", msg);
    }
}
