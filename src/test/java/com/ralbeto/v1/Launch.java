/*
 * Walks through the app as a user would, under Robolectric. It starts the splash screen, waits for
 * the intent it launches, and builds the home screen from that intent. It then clicks home's only
 * view and builds the investment screen from the resulting intent. After each screen settles, show
 * prints the screen's name and the visible text of each TextView, with any hint in brackets.
 */
package com.ralbeto.v1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralbeto.v1.ui.activity.AdverActivity;
import com.ralbeto.v1.ui.activity.InvestActivity;
import com.ralbeto.v1.ui.activity.MainActivity;

/**
 * 像用户一样启动应用，打印每个页面
 */

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Each call to show returns the intent its screen started, and that intent becomes the
        // next screen's launch intent.
        Activity home = Robolectric.buildActivity(MainActivity.class, show(Robolectric.setupActivity(AdverActivity.class))).setup().get();
        ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0).performClick();
        show(Robolectric.buildActivity(InvestActivity.class, show(home)).setup().get());
    }

    static Intent show(Activity activity) throws Exception {
        Intent next = null;
        // Polls up to 50 times, about 5 s of real sleep plus 5 s of simulated main-looper time,
        // and stops as soon as a started activity is recorded. If none is recorded, it returns
        // null.
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content));
        return next;
    }

    static void print(View view) {
        // Walks down through view groups. Only visible leaf TextViews print, and a Button counts
        // because it extends TextView.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            System.out.println(textView.getText() + (textView.getHint() == null ? "" : "[" + textView.getHint() + "]"));
        }
    }

    public static void idle() throws InterruptedException {
        // The real sleep gives OkHttp threads time to finish. idleFor then runs the main-looper
        // tasks due within the next 100 ms, including callbacks they posted.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
