/*
 * Investment screen. onCreate binds the views, shows a loading dialog, and sends two GET requests:
 * product detail for the "pid" extra, and the member's bank info. Their callbacks fill the fields
 * kept here and the views. Tapping the SMS-code view requests a code and starts a background
 * countdown thread that works with CountdownHandler; onCountdownEnd restores the view afterwards.
 * The balance checkbox listener recalculates the bank payment from these fields. All requests use
 * one OkHttpClient and go to paths under the server string.
 */
package com.ralbeto.v1.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.ralbeto.v1.R;
import com.ralbeto.v1.bean.BankName_Pic;
import com.ralbeto.v1.bean.CouponsBean;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 投资页
 */

public class InvestActivity extends Activity {

    /**
     * One client serves every request from this screen, so the calls share its connection pool and
     * thread pool.
     */
    final OkHttpClient client = new OkHttpClient();
    ProgressDialog loading;
    EditText etMoney;
    CheckBox cbBalance;
    ImageView ivBank;
    TextView tvBankMoney, tvBankName, tvBankLimit, tvSmsCode, tvSurplusAmount, tvBalance, tvRate, tvSaowei, tvCoupon, btPay;
    View llCoupon;
    /**
     * These fields are filled by the detail and bank-info callbacks. Until those replies arrive,
     * numbers are 0 and references are null.
     */
    double balance, rate, activityRate, surplusAmount, roundOffMoney;
    String bankPayAmount, bankPayFlag, bankId, bankName, bankNum, fullName;
    Double singleQuota, dayQuota;
    BankName_Pic bankNamePic;
    long expireDate;
    int increasAmount, leastAmount, deadline, countdownState;
    boolean isRoundOff;
    List<CouponsBean> couponList;
    /**
     * Marked volatile because both the countdown thread and the main thread read and write them.
     */
    volatile int countdownTime;
    volatile boolean isCountingDown;
    CountdownHandler countdownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest);
        etMoney = findViewById(R.id.etMoney);
        cbBalance = findViewById(R.id.cbBalance);
        ivBank = findViewById(R.id.ivBank);
        tvBankMoney = findViewById(R.id.tvBankMoney);
        tvBankName = findViewById(R.id.tvBankName);
        tvBankLimit = findViewById(R.id.tvBankLimit);
        tvSmsCode = findViewById(R.id.tvSmsCode);
        tvSurplusAmount = findViewById(R.id.tvSurplusAmount);
        tvBalance = findViewById(R.id.tvBalance);
        tvRate = findViewById(R.id.tvRate);
        tvSaowei = findViewById(R.id.tvSaowei);
        tvCoupon = findViewById(R.id.tvCoupon);
        btPay = findViewById(R.id.btPay);
        llCoupon = findViewById(R.id.llCoupon);
        cbBalance.setOnCheckedChangeListener(new BalanceCheckListener(this));
        countdownHandler = new CountdownHandler(this);
        tvSmsCode.setOnClickListener(v -> {
            get("memberSetting/smsCode", new BankNetCallback(this));
            // The counter and flag are set before the thread starts, so its first read sees 60 and
            // true. The countdown starts whether or not the SMS request succeeds.
            countdownTime = 60;
            isCountingDown = true;
            new Thread(new CountdownThread(this)).start();
        });
        // The dialog is shown before the requests go out and stays up until dismissLoading is
        // called.
        loading = ProgressDialog.show(this, null, "加载中...");
        get("product/detail?pid=" + getIntent().getStringExtra("pid"), new InvestDetailCallback(this));
        get("memberSetting/bankInfo", new BankInfoCallback(this));
    }

    /**
     * The URL is the server string followed by path. enqueue returns at once, and the callback
     * runs later on an OkHttp thread.
     */
    void get(String path, Callback callback) {
        client.newCall(new Request.Builder().url(getString(R.string.server) + path).build()).enqueue(callback);
    }

    /**
     * Example: leastAmount 100 and increasAmount 100 give "100元起投，100元递增".
     */
    String getMoneyHint() {
        return leastAmount + "元起投，" + increasAmount + "元递增";
    }

    /**
     * Works only after onCreate, because loading is null until then.
     */
    void dismissLoading() {
        loading.dismiss();
    }

    /**
     * Changes views, so it must run on the main thread. It clears the countdown flag, re-enables
     * the view, and restores its normal color and label.
     */
    void onCountdownEnd() {
        isCountingDown = false;
        tvSmsCode.setEnabled(true);
        tvSmsCode.setTextColor(getResources().getColor(R.color.sms_normal));
        tvSmsCode.setText(R.string.sms_code);
    }
}
