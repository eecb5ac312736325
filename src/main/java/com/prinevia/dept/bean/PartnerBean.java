/*
 * Holds the partner ticker as a list of ListBean entries, each with a name, a date and an amount
 * kept as text. Everything is filled through setters. The outer list has a setter but no getter,
 * so it cannot be read back through this class.
 */
package com.prinevia.dept.bean;

import java.util.List;

/**
 * The home partner ticker: who solved how much and when.
 */
public class PartnerBean {

    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String date;
        private String money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
