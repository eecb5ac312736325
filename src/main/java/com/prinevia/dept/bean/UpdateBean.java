package com.prinevia.dept.bean;

/**
 * Version info of /findByTypeAndVersion; reviewStatus gates the lead-capture flow.
 */
public class UpdateBean {

    private boolean reviewStatus;

    public boolean getReviewStatus() {
        return reviewStatus;
    }
}
