/*
 * Data holder for a product-detail reply. It holds a nested block of product terms (rates,
 * remaining amount, expiry, minimum and step amounts, deadline), the account balance, and a
 * round-off flag with its money amount. Each field has a public getter, so a bean-style JSON
 * reader can fill it and read it back by name.
 */
package com.ralbeto.v1.bean;

/**
 * 产品详情
 */

public class ProductDetail {

    public InfoBean info;
    public double balance;
    public boolean isRoundOff;
    public double roundOffMoney;

    public InfoBean getInfo() {
        return info;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Because the field itself starts with "is", this getter is named isIsRoundOff, so bean
     * readers derive the property name isRoundOff from it.
     */
    public boolean isIsRoundOff() {
        return isRoundOff;
    }

    public double getRoundOffMoney() {
        return roundOffMoney;
    }

    /**
     * Nested block of product terms. Any field missing from the source keeps Java's default, so an
     * empty object leaves every number at 0 and fullName at null.
     */
    public static class InfoBean {

        public double rate;
        public double activityRate;
        public double surplusAmount;
        public long expireDate;
        public int increasAmount;
        public String fullName;
        public int leastaAmount;
        public int deadline;

        public double getRate() {
            return rate;
        }

        public double getActivityRate() {
            return activityRate;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public int getIncreasAmount() {
            return increasAmount;
        }

        public String getFullName() {
            return fullName;
        }

        public int getLeastaAmount() {
            return leastaAmount;
        }

        public int getDeadline() {
            return deadline;
        }
    }
}
