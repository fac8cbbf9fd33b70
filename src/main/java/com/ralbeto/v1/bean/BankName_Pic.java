/*
 * Maps a bank code to a drawable icon: ICBC and CCB get their own icons, and any other code gets a
 * generic one.
 */
package com.ralbeto.v1.bean;

import com.ralbeto.v1.R;

/**
 * 银行图标
 */

public class BankName_Pic {

    public Integer bank_Pic(String bankId) {
        // A null bankId throws NullPointerException, because a switch on a String calls hashCode.
        switch (bankId) {
            case "ICBC":
                return R.drawable.bank_icbc;
            case "CCB":
                return R.drawable.bank_ccb;
            default:
                return R.drawable.bank_other;
        }
    }
}
