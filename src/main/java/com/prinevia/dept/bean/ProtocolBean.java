package com.prinevia.dept.bean;

/**
 * One agreement (/protocol); content is HTML.
 */
public class ProtocolBean {

    private String content;

    public String getContent() {
        return content;
    }
}
