package com.prinevia.dept.bean;

/**
 * Flags of the app's channel (/channel).
 */
public class ChannelBean {

    private boolean isLink;
    private boolean isOpen;

    public boolean isLink() {
        return isLink;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
