/*
 * Recomputes the bank card share of an investment each time the use-balance checkbox changes,
 * writing bankPayAmount and bankPayFlag on the activity and showing the result in tvBankMoney.
 */
package com.ralbeto.v1.ui.activity;

import android.text.Html;
import android.widget.CompoundButton;

/**
 * 是否用余额的监听
 */

class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final InvestActivity activity;

    BalanceCheckListener(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String money = activity.etMoney.getText().toString();
        // Only plain decimals such as "12", "12.5", "12." or ".5" get through; any other input
        // returns early and leaves the earlier amounts in place.
        if (!money.matches("\\d+\\.?\\d*|\\.\\d+")) return;
        if (isChecked) {
            //使用了余额,设置余额支付金额和银行卡支付金额

            if (activity.balance < Double.valueOf(money)) {
                //支付金额大于余额,银行卡支付
                activity.bankPayAmount = "" + (Double.valueOf(money) - activity.balance);
                // With a balance of 30 and an input of "100", bankPayAmount above becomes "70.0",
                // and flag "1" marks that the card must pay.
                activity.bankPayFlag = "1";
                activity.tvBankMoney.setText(Html.fromHtml("支付 <font color='#EE4845'>(" + activity.bankPayAmount + " )</font>元"));

            } else {
                //余额足够,全部余额支付,银行卡支付金额为0
                activity.bankPayAmount = "0";
                activity.bankPayFlag = "0";
                activity.tvBankMoney.setText("无需支付");
            }
        } else {
            //不使用余额,银行卡支付全部
            activity.bankPayAmount = "" + Double.valueOf(money);
            activity.bankPayFlag = "1";
            activity.tvBankMoney.setText(Html.fromHtml("支付 <font color='#EE4845'>(" + activity.bankPayAmount + " )</font>元"));
        }
    }
}
