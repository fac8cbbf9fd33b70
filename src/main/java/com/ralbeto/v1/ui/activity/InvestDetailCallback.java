/*
 * Parses the product-detail response and fills InvestActivity with the rate, remaining amount,
 * expiry, balance, increment, name and minimum amount. It then sets the labels, the balance
 * checkbox, the amount hint, the round-off reward texts and the coupon row. The loading indicator
 * is dismissed before either outcome is handled. Code "9998" hands off to the session-expired
 * handler without finishing the activity, and other failures show a toast.
 */
package com.ralbeto.v1.ui.activity;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbeto.v1.api.http.callback.JsonCallback;
import com.ralbeto.v1.util.JsonUtil;
import com.ralbeto.v1.util.MoneyUtil;
import com.ralbeto.v1.util.SessionExpiredHandler;
import com.ralbeto.v1.bean.CouponsBean;
import com.ralbeto.v1.bean.ProductDetail;
import com.ralbeto.v1.ui.view.ToastMaker;

/**
 * 获取产品详情回调
 */

class InvestDetailCallback extends JsonCallback {

    final InvestActivity activity;

    InvestDetailCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject json = JSON.parseObject(s);
        activity.dismissLoading();
        if (json.getBooleanValue("success")) {
            JSONObject map = json.getJSONObject("map");
            // The same "map" object is read twice: as a JSONObject for the coupon array below, and
            // bound to ProductDetail for everything else.
            ProductDetail productDetail = JsonUtil.fromJson(json.getString("map"), ProductDetail.class);

            //产品详情
            ProductDetail.InfoBean product = productDetail.getInfo();
            activity.rate = product.getRate();
            activity.activityRate = product.getActivityRate();
            activity.surplusAmount = product.getSurplusAmount();
            activity.expireDate = product.getExpireDate();

            activity.balance = productDetail.getBalance();
            activity.increasAmount = product.getIncreasAmount();
            activity.fullName = product.getFullName();
            activity.leastAmount = product.getLeastaAmount();


            // The cast to int drops the fraction, so a remaining amount of 1500.75 shows as 1500.
            activity.tvSurplusAmount.setText(Html.fromHtml("本期剩余金额  :<font color='#333333'>" + (int) activity.surplusAmount + "元</font>"));

            // A zero balance hides the balance checkbox, so the user cannot choose to pay from the
            // balance.
            if (activity.balance == 0) {
                //余额为0
                activity.tvBalance.setText("账户余额 0 元");
                activity.cbBalance.setVisibility(View.GONE);
            } else {
                activity.tvBalance.setText("账户余额  " + MoneyUtil.formatBalance(activity.balance) + "元");
                activity.cbBalance.setVisibility(View.VISIBLE);
            }

            //设置金额输入框提示语
            activity.etMoney.setHint(activity.getMoneyHint());

            //是否带扫尾和扫尾奖励
            activity.isRoundOff = productDetail.isIsRoundOff();
            // With round-off, the reward line and the pay button both use surplusAmount, the whole
            // remaining amount. Without it, the expected income shows a fixed 0.00, next to the
            // repayment date formatted through MoneyUtil.format.
            if (activity.isRoundOff) {
                activity.roundOffMoney = productDetail.getRoundOffMoney();
                activity.tvRate.setText(Html.fromHtml("投 <font color='#333333'>" + MoneyUtil.format(activity.surplusAmount) + "</font>元，拿扫尾奖励 <font color='#EE4845'>" + activity.roundOffMoney + "</font>元现金"));
                activity.tvSaowei.setVisibility(View.VISIBLE);
                activity.btPay.setText("确认支付" + MoneyUtil.format(activity.surplusAmount) +"元");
            } else {
                activity.tvRate.setText(Html.fromHtml("预计收益  <font color='#EE4845'>0.00</font>元,预计还款日" + MoneyUtil.format(activity.expireDate)));
                activity.tvSaowei.setVisibility(View.GONE);
            }

            //锁定期
            activity.deadline = product.getDeadline();

            //优惠券
            JSONArray couponArray = map.getJSONArray("couponList");
            // The array is re-serialized and parsed into CouponsBean items, replacing any earlier
            // list on the activity.
            activity.couponList = JSON.parseArray(couponArray.toJSONString(), CouponsBean.class);

            // An empty list turns off focus, enabling and clicking on the coupon row. Otherwise
            // the count is shown, e.g. "您有 3 张优惠券可选".
            if (activity.couponList.size() <= 0) {
                activity.llCoupon.setFocusable(false);
                activity.llCoupon.setEnabled(false);
                activity.llCoupon.setClickable(false);
                activity.tvCoupon.setText("无可用优惠券");
            } else {
                activity.tvCoupon.setText(Html.fromHtml("您有 <font color='#EE4845'>" + activity.couponList.size() + "</font> 张优惠券可选"));
            }

        } else if ("9998".equals(json.getString("errorCode"))) {
            new SessionExpiredHandler(activity).handle();
        } else {
            ToastMaker.showShortToast("服务器异常");
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, Exception e) {
        activity.dismissLoading();
        ToastMaker.showShortToast("网络错误，请检查");
    }
}
