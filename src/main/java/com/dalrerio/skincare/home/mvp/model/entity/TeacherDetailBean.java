/*
 * A read-only profile with no setters: advisory, fans and like are int counts, while identity, des
 * and field are free text.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 咨询师详情. star 为 0-100 的评分 (页面显示 star / 20 颗星)
 */
public class TeacherDetailBean {

    private String avatar;
    private String name;
    private String identity;
    private int advisory;
    private int fans;
    private int like;
    private String des;
    private String field;
    /**
     * A score of 100 maps to the full five stars, and 0 means none.
     */
    private int star;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public int getAdvisory() {
        return advisory;
    }

    public int getFans() {
        return fans;
    }

    public int getLike() {
        return like;
    }

    public String getDes() {
        return des;
    }

    public String getField() {
        return field;
    }

    public int getStar() {
        return star;
    }
}
