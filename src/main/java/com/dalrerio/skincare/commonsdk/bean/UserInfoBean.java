/*
 * Logged-in user record parsed from JSON by UserInfoManager. Only nickname, avatar and sex have
 * setters, so they can be edited locally. sex is 0 when the JSON does not contain it.
 */
package com.dalrerio.skincare.commonsdk.bean;

/**
 * 登录用户信息. appToken 为接口 token, imAccId + token 为 IM 登录账号与密码; sex: 1 女, 2 男
 */
public class UserInfoBean {

    private String appToken;
    private String token;
    private String imAccId;
    private String nickname;
    private String avatar;
    private String phone;
    private int sex;

    public String getAppToken() {
        return appToken;
    }

    public String getToken() {
        return token;
    }

    public String getImAccId() {
        return imAccId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
