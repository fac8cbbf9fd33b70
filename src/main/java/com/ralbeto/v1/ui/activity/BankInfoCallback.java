/*
 * Handles the user's bank card response. On success it copies the card id, name, number and the
 * single and daily limits from "map" into InvestActivity, then updates the bank icon, the name
 * label and the limit text. Error code "9998" finishes the activity and runs the session-expired
 * handler, and other failures show a toast.
 */
package com.ralbeto.v1.ui.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbeto.v1.api.http.callback.JsonCallback;
import com.ralbeto.v1.util.Logger;
import com.ralbeto.v1.util.MoneyUtil;
import com.ralbeto.v1.util.SessionExpiredHandler;
import com.ralbeto.v1.bean.BankName_Pic;
import com.ralbeto.v1.ui.view.ToastMaker;

/**
 * 银行卡回调
 */

class BankInfoCallback extends JsonCallback {

    final InvestActivity activity;

    BankInfoCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        Logger.info("--->memberSetting/获取用户银行卡信息：" + s);
        JSONObject json = JSON.parseObject(s);
        if (json.getBooleanValue("success")) {
            JSONObject map = json.getJSONObject("map");
            activity.bankId = map.getString("bankId");
            activity.bankName = map.getString("bankName");
            activity.bankNum = map.getString("bankNum");
            // fastjson's getDouble returns null when a key is absent, so the limit text below is
            // guarded by null checks.
            activity.singleQuota = map.getDouble("singleQuotaJYT");
            activity.dayQuota = map.getDouble("dayQuotaJYT");
            //银行卡
            if (!TextUtils.isEmpty(activity.bankId)) {
                // The BankName_Pic mapper is created on first use and kept on the activity for
                // later responses.
                if (activity.bankNamePic == null) {
                    activity.bankNamePic = new BankName_Pic();
                }
                activity.ivBank.setImageResource(activity.bankNamePic.bank_Pic(activity.bankId));
            }

            if (!TextUtils.isEmpty(activity.bankNum)) {
                activity.tvBankName.setText(activity.bankName + "(" + activity.bankNum + ")");
            }

            //银行卡限额
            if (activity.singleQuota != null) {
                activity.tvBankLimit.setText(MoneyUtil.format(activity.singleQuota) + "元");
            }

            // The daily limit is appended after the single limit, giving text like "X元，单日Y元". If
            // singleQuota is null, it is added to whatever the label already held.
            if (activity.dayQuota != null) {
                activity.tvBankLimit.append("，单日" + MoneyUtil.format(activity.dayQuota) + "元");
            }

        } else if ("9998".equals(json.getString("errorCode"))) {
            activity.finish();
            new SessionExpiredHandler(activity).handle();
        } else {
            ToastMaker.showShortToast("获取用户银行卡信息失败");
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        ToastMaker.showShortToast("请检查网络");
    }
}
