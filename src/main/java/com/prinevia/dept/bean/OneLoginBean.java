package com.prinevia.dept.bean;

/**
 * The one-key login answer (/users/oneLogin): a login answer whose register is 1 for a new account.
 */
public class OneLoginBean extends LoginBean {

    private int register;

    public int getRegister() {
        return register;
    }
}
