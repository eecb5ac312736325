// Stand-in for the banner library's item model (library not served by any registry): what an item of a banner shows.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {

    /** The image of the item, as the banner's adapter loads it (e.g. an URL). */
    public abstract Object getXBannerUrl();
}
