/*
 * Holds one review row and offers getters only, so its values are set outside these methods; star
 * and imageUrl follow the rules in the class comment.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 用户对咨询师的评价. star 为 1-5 颗星; imageUrl 为空表示没有配图
 */
public class UserCommentBean {

    private String avatar;
    private String nickname;
    private String content;
    private String imageUrl;
    private int star;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStar() {
        return star;
    }
}
