package com.prinevia.dept.bean;

/**
 * One article (/homepage/getByArticleId); content is HTML.
 */
public class ContentDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
