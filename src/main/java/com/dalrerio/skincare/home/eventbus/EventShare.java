/*
 * A mutable event holder whose fields stay null or 0 until their setters run, so the sender must
 * fill them before the event is sent.
 */
package com.dalrerio.skincare.home.eventbus;

/**
 * 文章点赞状态变化的事件：文章 id、新的点赞数和点赞状态，列表据此刷新对应条目。
 */
public class EventShare {

    private int type;
    private String id;
    /**
     * The like count is carried as text, the same way ArticleItemBean.like is.
     */
    private String num;
    private int isLike;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
