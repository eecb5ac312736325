package com.prinevia.dept.bean;

/**
 * Customer service (/kf): the chat url, the WeChat app id and the enterprise id.
 */
public class KeFuBean {

    private String url;
    private String wxId;
    private String qyId;

    public String getUrl() {
        return url;
    }

    public String getWxId() {
        return wxId;
    }

    public String getQyId() {
        return qyId;
    }
}
