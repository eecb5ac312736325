package com.prinevia.dept.bean;

/**
 * The one-key login answer (/users/oneLogin); register is 1 for a new account.
 */
public class OneLoginBean {

    private String token;
    private String phone;
    private String linkUrl;
    private int register;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getRegister() {
        return register;
    }
}
