/*
 * Mutable carrier of WeChat profile fields, filled through setters and read back through getters.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 微信授权得到的资料, 用于 postWechatLogin. sex: 1 女, 2 男
 */
public class WXRequestBean {

    private String nickname;
    private String headimgurl;
    private String unionid;
    private String openid;
    /**
     * Holds the sex code as it was set; it stays 0 if setSex is never called, and 0 matches
     * neither 1 nor 2 in the class comment.
     */
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
