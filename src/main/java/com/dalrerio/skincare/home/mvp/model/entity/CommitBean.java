package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 意见反馈返回
 */
public class CommitBean {
}
