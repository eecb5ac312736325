/*
 * Makes a partner list look endless by reporting Integer.MAX_VALUE items and mapping each position
 * onto the list by modulo. For example, with three partners position 7 maps to index 1. The size
 * is taken once in the constructor.
 */
package com.prinevia.dept.adapter;

import com.prinevia.dept.bean.PartnerBean;

import java.util.List;

public class InfiniteDataSource {
    private List<PartnerBean.ListBean> partners;

    private int size;

    public InfiniteDataSource(List<PartnerBean.ListBean> partners) {
        this.partners = partners;
        size = partners.size();
    }

    public PartnerBean.ListBean getItem(int position) {
        return partners.get(position%size); // 取模操作
    }

    public int getItemCount() {
        return Integer.MAX_VALUE; // 假设数据源是无限的
    }
}
