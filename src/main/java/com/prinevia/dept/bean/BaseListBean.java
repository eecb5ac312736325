package com.prinevia.dept.bean;

import java.util.List;

/**
 * One page of a paged list.
 */
public class BaseListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
