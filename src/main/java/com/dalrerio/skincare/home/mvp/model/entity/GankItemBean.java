/*
 * A read-only item with four string fields and no setters; each field is null unless it was filled
 * when the object was built from data.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 干货妹子图条目: url 为图片地址
 */
public class GankItemBean {

    private String title;
    private String desc;
    private String author;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }
}
