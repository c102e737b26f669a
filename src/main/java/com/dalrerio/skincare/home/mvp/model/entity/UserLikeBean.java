package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 点赞
 */
public class UserLikeBean {
}
