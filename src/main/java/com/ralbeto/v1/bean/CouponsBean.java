/*
 * Plain data holder for one coupon: its display name and its amount.
 */
package com.ralbeto.v1.bean;

/**
 * 优惠券
 */

public class CouponsBean {

    public String name;
    public double amount;
}
