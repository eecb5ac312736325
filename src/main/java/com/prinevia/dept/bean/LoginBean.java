package com.prinevia.dept.bean;

/**
 * A login answer (/users/loginOrReg, /users/wxLogin); phone "0" means no phone is bound yet.
 */
public class LoginBean {

    private String token;
    private String phone;
    private String linkUrl;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
