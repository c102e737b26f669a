/*
 * String constants for server endpoints. One base address ending in a slash, plus a routing key
 * for that host, and relative paths that HomeService places in its @GET and @POST annotations.
 * Only the annotations in HomeService read these values, so renaming a constant is a compile-time
 * change, while changing a value changes the request sent.
 */
package com.dalrerio.skincare.home.mvp.model.api;

/**
 * Fields of an interface are implicitly public static final, so each value is a compile-time
 * constant and can be used inside annotations.
 */
public interface Api {
    /**
     * The trailing slash matters if this is used as a Retrofit base address: relative paths are
     * then resolved under "v2/" rather than replacing that last segment.
     */
    String GANK_DOMAIN = "https://gank.io/api/v2/";

    /**
     * api 对应模块 GANK_DOMAIN_NAME
     */
    String GANK_DOMAIN_NAME = "gank";

    /**
     * 首页接口
     */
    String HOME_INDEX = "getHomeData";
    /**
     * 获取验证码
     */
    String HOME_GET_PHONE_CODE = "getMobileCode";

    /**
     * 登录接口
     */
    String HOME_LOGIN = "postLogin";

    /**
     * 查找页面类型接口
     */
    String HOME_TAG_LIST = "getTagList";

    /**
     * 反馈接口
     */
    String FEEDBACK = "postFeedback";
    /**
     * 修改个人信息
     */
    String MODIFY_USER_INFO = "postModifyUserInfo";
    /**
     * 一键登录
     */
    String ONE_LOGIN = "postJinGuangloginTokenVerify";
    /**
     * 绑定手机号
     */
    String BIND_PHONE = "postBindPhone";
    /**
     * 老师详情
     */
    String TEACHER_DETAIL = "getConsultantInfo";
    /**
     * 专家评论列表
     */
    String USER_COMMENT = "getConsultantCommentList";
    /**
     * 点赞
     */
    String USER_LIKE = "postUserLike";
    /**
     * 文章评论列表
     */
    String ARTICLES_COMMENT_LIST = "getArticlesCommentList";
    /**
     * 评论文章
     */
    String ARTICLES_COMMENT = "postArticlesComment";
    /**
     * 咨询专家评论
     */
    String CONSULTANT_COMMENT = "postConsultantComment";
    /**
     * 获取系统通知消息
     */
    String SYSTEM_LIST = "getSystemMessage";
    /**
     * 获取七牛云 Token
     */
    String QINIU_TOKEN = "getQiniuToken";
    /**
     * 查找页面文章列表接口
     */
    String FIND_ARTICLE_LIST = "getArticlesList";
    /**
     * 检测更新
     */
    String UPDATE_APP = "getAppUpdate";

    /**
     * 微信登录
     */
    String WX_LOGIN = "postWechatLogin";
}
