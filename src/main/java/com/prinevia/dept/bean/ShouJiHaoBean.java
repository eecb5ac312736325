package com.prinevia.dept.bean;

/**
 * The one-key sign-in prefetch result: the masked local number.
 */
public class ShouJiHaoBean {

    private String number;

    public String getNumber() {
        return number;
    }
}
