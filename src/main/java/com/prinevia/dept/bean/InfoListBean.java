/*
 * Nests the response as InfoListBean.DataBean, which holds a list of ListBean articles. Each
 * article has an id, a title, a picture url and an add time. The outer class has no members, so
 * callers read the DataBean as the response data.
 */
package com.prinevia.dept.bean;

import java.util.List;

/**
 * Overdue-information articles (/homepage/getInfoList); the data is a DataBean.
 */
public class InfoListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String imgUrl;
            /**
             * A primitive, so an article without a time reads as 0.
             */
            private long addTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public long getAddTime() {
                return addTime;
            }
        }
    }
}
