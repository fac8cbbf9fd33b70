/*
 * Robolectric tests for the splash and investment screens, using replies from the server named in
 * the string resources. launch builds InvestActivity for a pid and waits for both startup replies.
 * The tests then check view text set by those replies. They call callbacks directly with short
 * JSON strings to reach error and session-expired branches, and they drive the balance checkbox
 * and the SMS countdown. Launch.idle does all the waiting, with capped loops so a missing reply
 * fails an assertion instead of hanging.
 */
package com.ralbeto.v1.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralbeto.v1.Launch;

/**
 * 启动页和投资页测试
 */

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static InvestActivity launch(String pid) throws Exception {
        InvestActivity activity = Robolectric.buildActivity(InvestActivity.class, new Intent().putExtra("pid", pid)).setup().get();
        // Keeps idling until the dialog is closed and bankNum is set, or for at most 50 rounds.
        // Both requests must have answered before any assertion reads the views.
        for (int i = 0; i < 50 && (activity.loading.isShowing() || activity.bankNum == null); i++) {
            Launch.idle();
        }
        return activity;
    }

    static void assertOpensMain(Activity activity, boolean finishing) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start rather than the same one; errorRepliesAndFailures depends on this.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(finishing, activity.isFinishing());
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void adShownThenMainActivity() throws Exception {
        AdverActivity activity = Robolectric.setupActivity(AdverActivity.class);
        ImageView ivAdver = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Waits until Glide has set a drawable. Right after that, nothing should have been
        // started, because the switch is delayed three seconds.
        for (int i = 0; i < 50 && ivAdver.getDrawable() == null; i++) {
            Launch.idle();
        }
        assertNotNull(ivAdver.getDrawable());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the main looper three seconds runs the delayed task posted when message 10000
        // arrived. That task opens MainActivity and finishes the splash screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensMain(activity, true);
    }

    @Test
    public void failedAdOpensMainActivity() {
        // The activity is built but never created, so Glide starts no load. Calling the listener's
        // onException directly must open MainActivity and finish the screen without any idling.
        AdverActivity activity = Robolectric.buildActivity(AdverActivity.class).get();
        new AdverImageListener(activity).onException(new Exception(), "", null, true);
        assertOpensMain(activity, true);
    }

    @Test
    public void investShowsServerData() throws Exception {
        InvestActivity activity = launch("1");
        // Expected texts come from the reply for pid 1. For example, a balance of 300 is shown
        // through formatBalance as 300.00, and the bank limits 50000 and 200000 are shown through
        // format with grouping separators.
        assertEquals("本期剩余金额 :123456元", text(activity.tvSurplusAmount));
        assertEquals("账户余额  300.00元", text(activity.tvBalance));
        assertEquals("100元起投，100元递增", activity.etMoney.getHint());
        assertEquals("您有 2 张优惠券可选", text(activity.tvCoupon));
        assertEquals("工商银行(尾号1234)", text(activity.tvBankName));
        assertEquals("50,000.00元，单日200,000.00元", text(activity.tvBankLimit));
    }

    @Test
    public void detailBranches() throws Exception {
        InvestActivity activity = launch("2");
        // pid 2 reaches the round-off case. The 2,500.00 amount appears both in the reward line
        // and on the pay button, while the reward 25.0 is printed as a raw double.
        assertEquals("投 2,500.00元，拿扫尾奖励 25.0元现金", text(activity.tvRate));
        assertEquals("确认支付2,500.00元", text(activity.btPay));
        // A minimal successful reply with zero balance and an empty coupon list must hide the
        // balance checkbox, disable the coupon row and show the no-coupon text.
        new InvestDetailCallback(activity).onSuccess("{success:true,map:{info:{},balance:0,couponList:[]}}");
        assertEquals(View.GONE, activity.cbBalance.getVisibility());
        assertFalse(activity.llCoupon.isEnabled());
        assertEquals("无可用优惠券", text(activity.tvCoupon));
    }

    @Test
    public void errorRepliesAndFailures() throws Exception {
        // The reply for pid 9 must produce the server-error toast. The screen from that launch is
        // not used again.
        launch("9");
        assertEquals("服务器异常", getTextOfLatestToast());
        InvestActivity activity = launch("1");
        // A non-success reply with errorCode 1 must toast the bank-info failure text.
        new BankInfoCallback(activity).onSuccess("{success:false,errorCode:1}");
        assertEquals("获取用户银行卡信息失败", getTextOfLatestToast());
        // The test idles after each onFailure before reading the toast, so any task posted to the
        // main looper runs first. The two callbacks toast different network messages.
        new BankInfoCallback(activity).onFailure(null, new IOException());
        Launch.idle();
        assertEquals("请检查网络", getTextOfLatestToast());
        new InvestDetailCallback(activity).onFailure(null, new IOException());
        Launch.idle();
        assertEquals("网络错误，请检查", getTextOfLatestToast());
        // errorCode 9998 takes the session-expired path. The detail callback toasts and opens
        // MainActivity but leaves this screen running; the bank-info callback's 9998 path below
        // also finishes it.
        new InvestDetailCallback(activity).onSuccess("{success:false,errorCode:9998}");
        assertEquals("登录已过期，请重新登录", getTextOfLatestToast());
        assertOpensMain(activity, false);
        new BankInfoCallback(activity).onSuccess("{success:false,errorCode:9998}");
        assertOpensMain(activity, true);
    }

    @Test
    public void balanceSetsBankPayment() throws Exception {
        InvestActivity activity = launch("1");
        // With a balance of 300: when checked, 1000 minus 300 leaves 700.0 for the bank.
        // Unchecked, the full 1000.0 is due. An amount of 300 is covered by the balance, so
        // nothing is due. Amounts print as raw doubles.
        activity.etMoney.setText("1000");
        activity.cbBalance.setChecked(true);
        assertEquals("支付 (700.0 )元", text(activity.tvBankMoney));
        activity.cbBalance.setChecked(false);
        assertEquals("支付 (1000.0 )元", text(activity.tvBankMoney));
        activity.etMoney.setText("300");
        activity.cbBalance.setChecked(true);
        assertEquals("无需支付", text(activity.tvBankMoney));
        // A blank amount followed by a toggle asserts no text; the listener only has to get
        // through empty input without throwing.
        activity.etMoney.setText("");
        activity.cbBalance.toggle();
    }

    @Test
    public void smsCodeCountsDown() throws Exception {
        InvestActivity activity = launch("1");
        // The click starts the countdown thread. The loop waits until the view becomes disabled;
        // by then it should read "59 秒", one tick after 60.
        activity.tvSmsCode.performClick();
        for (int i = 0; i < 30 && activity.tvSmsCode.isEnabled(); i++) {
            Launch.idle();
        }
        assertEquals("59 秒", text(activity.tvSmsCode));
        // Setting the counter to 1 makes the next tick the last one. onCountdownEnd then
        // re-enables the view and restores the default label "获取验证码".
        activity.countdownTime = 1;
        for (int i = 0; i < 30 && !activity.tvSmsCode.isEnabled(); i++) {
            Launch.idle();
        }
        assertEquals("获取验证码", text(activity.tvSmsCode));
    }
}
