/*
 * Response payload of the code-request call in HomeService. It has four String fields with plain
 * getters and setters and no logic of its own.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

public class PhoneCodeBean {

    /**
     * Field names start with a capital letter, so any name-based JSON mapping would need keys
     * spelled exactly as Message, RequestId, BizId and Code.
     */
    private String Message;
    private String RequestId;
    private String BizId;
    private String Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getBizId() {
        return BizId;
    }

    public void setBizId(String bizId) {
        BizId = bizId;
    }
}
