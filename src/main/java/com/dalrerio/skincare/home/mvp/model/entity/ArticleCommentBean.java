/*
 * Comment data with a nested author. Only the like count and the like state have setters; the
 * other fields have getters only.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 文章评论. type: 0 标题行, 其他为评论行; islike: 1 未点赞, 2 已点赞; time 为毫秒时间戳字符串
 */
public class ArticleCommentBean {

    private String id;
    private int type;
    private String content;
    /**
     * The count is text rather than a number, so it must be parsed before it can be changed; for
     * example "12" becomes "13".
     */
    private String like;
    private int islike;
    private String time;
    private UserInfoBean userInfo;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public String getTime() {
        return time;
    }

    /**
     * This is null unless the object was filled with an author, so check it before reading avatar
     * or nickname.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * 评论者
     */
    public static class UserInfoBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
