/*
 * Counselor data handed to the IM chat screen. Serializable lets it travel in an Intent extra or a
 * Bundle. Every field is a String with a getter and a setter, and stays null until it is set.
 */
package com.dalrerio.skincare.commonservice.home;

import java.io.Serializable;

/**
 * 打开 IM 聊天窗口时传入的咨询师信息
 */
public class HomeMessageBean implements Serializable {

    private String nickname;
    private String identity;
    private String teacherId;
    private String welcome;
    private String teacherAvatar;
    private String userAvatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
