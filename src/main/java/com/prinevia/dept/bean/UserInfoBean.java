/*
 * Holds the signed-in user's profile, read by screens through the getters only. Absent values
 * differ by type: id reads as 0, while realNameStatus, inadmissible and balanceAmount stay null.
 * Callers therefore check for null before unboxing a value or doing arithmetic with it.
 */
package com.prinevia.dept.bean;

import java.math.BigDecimal;

/**
 * The signed-in user (/users/getUserInfo). inadmissible is the user's answer, absent until given.
 */
public class UserInfoBean {

    private int id;
    private String phone;
    private String realname;
    private String idcard;
    /**
     * A boxed Boolean has three states: true, false, and null when unknown; unboxing null throws.
     */
    private Boolean realNameStatus;
    private Object inadmissible;
    private BigDecimal balanceAmount;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public Boolean getRealNameStatus() {
        return realNameStatus;
    }

    public Object getInadmissible() {
        return inadmissible;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }
}
