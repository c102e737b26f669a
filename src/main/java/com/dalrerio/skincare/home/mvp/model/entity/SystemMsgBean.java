/*
 * A read-only message with four strings and no setters; time is kept as display text and is not
 * parsed into a date here.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 系统消息. webUrlH5 为空时条目不可点击; time 形如 "2024-05-01 10:00"
 */
public class SystemMsgBean {

    private String title;
    private String content;
    private String time;
    private String webUrlH5;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getWebUrlH5() {
        return webUrlH5;
    }
}
