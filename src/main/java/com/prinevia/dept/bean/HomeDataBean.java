package com.prinevia.dept.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * One home item: a banner (/homepage/banners), a case (/homepage/cases) or a partner
 * (/homepage/cooperationsByType). articleId is the article it opens.
 */
public class HomeDataBean extends SimpleBannerInfo {

    private String title;
    private String content;
    private String imgUrl;
    private Integer articleId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getArticleId() {
        return articleId;
    }

    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }
}
