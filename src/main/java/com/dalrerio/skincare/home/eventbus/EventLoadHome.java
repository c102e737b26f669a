/*
 * A mutable holder for a single int type, which stays 0 until setType is called.
 */
package com.dalrerio.skincare.home.eventbus;

/**
 * 刷新首页各 tab 的事件，例如登录成功后发出 type 2。
 */
public class EventLoadHome {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
