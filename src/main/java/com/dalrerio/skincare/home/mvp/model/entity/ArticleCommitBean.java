package com.dalrerio.skincare.home.mvp.model.entity;

/**
 * 评论文章返回
 */
public class ArticleCommitBean {
}
