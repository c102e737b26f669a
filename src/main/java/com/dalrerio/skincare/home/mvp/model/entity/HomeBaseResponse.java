/*
 * A generic reply wrapper whose payload type is T. A missing status or code stays 0, so neither
 * counts as success unless the data sets it to 1.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 接口统一返回: 成功时 status == 1 或 code == 1, 失败时 message 为提示
 */
public class HomeBaseResponse<T> {

    private int status;
    private int code;
    private T data;
    private String message;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
