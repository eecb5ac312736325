/*
 * Nests the article as YqzxDetailBean.DataBean, with its title, picture url and content; the outer
 * class has no members.
 */
package com.prinevia.dept.bean;

/**
 * One overdue-information article (/homepage/getByInfoId); the data is a DataBean.
 */
public class YqzxDetailBean {

    public static class DataBean {
        private String title;
        private String imgUrl;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
