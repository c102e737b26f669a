package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 咨询专家评论返回
 */
public class ConsultantCommentBean {
}
