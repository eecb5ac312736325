package com.prinevia.dept.bean;

import java.math.BigDecimal;

/**
 * One claimed reward (/users/claimRecordApp); addTime is epoch milliseconds.
 */
public class ClaimRecordBean {

    private long addTime;
    private BigDecimal amount;

    public long getAddTime() {
        return addTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
