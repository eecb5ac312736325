package com.prinevia.dept.bean;

/**
 * The signing page of a plan (/userDebt/signData): its url and the domain the web client keeps to.
 */
public class DomainBean {

    private String domain;
    private String url;

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }
}
