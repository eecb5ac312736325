package com.prinevia.dept.bean;

/**
 * The assigned handler (/homepage/handler): picture and phone.
 */
public class HandlerBean {

    private String imgUrl;
    private String phone;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPhone() {
        return phone;
    }
}
