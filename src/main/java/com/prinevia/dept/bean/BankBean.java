package com.prinevia.dept.bean;

/**
 * One lending platform of /userDebt/platformList.
 */
public class BankBean {

    private String name;

    public String getName() {
        return name;
    }
}
