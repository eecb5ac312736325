package com.prinevia.dept.bean;

/**
 * Version info of /findByTypeAndVersion as read by appVersionInfoV2.
 */
public class AppVersionV2Bean {

    private boolean reviewStatus;

    public boolean isReviewStatus() {
        return reviewStatus;
    }
}
