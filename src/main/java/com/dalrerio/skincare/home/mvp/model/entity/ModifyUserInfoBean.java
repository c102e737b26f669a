package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 修改个人信息
 */
public class ModifyUserInfoBean {
}
