package com.prinevia.dept.bean;

/**
 * One invited user (/users/inviteRecordApp); status 0, 1 or 2 is the step reached.
 */
public class CommissionAccountBean {

    private String phone;
    private int status;

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
