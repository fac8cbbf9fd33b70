/*
 * Formats amounts with two decimals. format adds grouping separators (50000 gives 50,000.00);
 * formatBalance leaves them out (300 gives 300.00).
 */
package com.ralbeto.v1.util;

import java.text.DecimalFormat;

/**
 * 金额格式化工具
 */

public class MoneyUtil {

    public static String format(double money) {
        return new DecimalFormat("#,##0.00").format(money);
    }

    public static String formatBalance(double money) {
        return new DecimalFormat("0.00").format(money);
    }
}
