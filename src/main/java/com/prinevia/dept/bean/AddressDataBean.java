package com.prinevia.dept.bean;

import java.util.List;

/**
 * One region of the /addressInfo tree: a province holds its cities, a city its areas.
 */
public class AddressDataBean {

    private String name;
    private List<AddressDataBean> children;

    public String getName() {
        return name;
    }

    public List<AddressDataBean> getChildren() {
        return children;
    }
}
