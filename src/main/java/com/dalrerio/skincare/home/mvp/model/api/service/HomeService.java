/*
 * Retrofit declaration of the home module's server calls. Each method returns an RxJava Observable
 * of HomeBaseResponse wrapping the payload type, so callers read status, code, message and data in
 * one place. Nothing is sent until the Observable is subscribed, and each resubscription, such as
 * one caused by retryWhen in the presenters, sends the request again. Methods marked
 * @FormUrlEncoded send their arguments as form fields; the POSTs without it take no arguments and
 * send no fields. getGirlList is the only GET: it fills its path from placeholders and carries a
 * Domain-Name header built from Api.GANK_DOMAIN_NAME.
 */
package com.dalrerio.skincare.home.mvp.model.api.service;

import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.model.api.Api;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.CommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.ConsultantCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.ModifyUserInfoBean;
import com.dalrerio.skincare.home.mvp.model.entity.PhoneCodeBean;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;
import com.dalrerio.skincare.home.mvp.model.entity.TeacherDetailBean;
import com.dalrerio.skincare.home.mvp.model.entity.UpdateBean;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeService {

    //仅仅只是 Rxjava+Retrofit+OkHttp 写法
    // result api/v2/data/category/Girl/type/Girl/page/2/count/10
    @Headers({"Domain-Name: " + Api.GANK_DOMAIN_NAME})
    @GET("data/category/Girl/type/Girl/page/{page}/count/{count}")
    Observable<HomeBaseResponse<List<GankItemBean>>> getGirlList(@Path("count") int count, @Path("page") int page);

    /**
     * 首页数据
     *
     * @return
     */
    @POST(Api.HOME_INDEX)
    Observable<HomeBaseResponse<HomeIndexBean>> getHomeIndex();

    /**
     * 获取验证码
     *
     * @param phone
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST(Api.HOME_GET_PHONE_CODE)
    Observable<HomeBaseResponse<PhoneCodeBean>> getPhoneCode(@Field("phone") String phone, @Field("_uuid") String uuid);

    /**
     * 登录接口
     *
     * @param phone
     * @param _uuid
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST(Api.HOME_LOGIN)
    Observable<HomeBaseResponse<UserInfoBean>> login(@Field("phone") String phone, @Field("_uuid") String _uuid, @Field("code") String code);

    /**
     * 查找页面标签接口
     *
     * @return
     */
    @POST(Api.HOME_TAG_LIST)
    Observable<HomeBaseResponse<List<FindTagBean>>> getTagList();

    /**
     * 意见反馈接口
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST(Api.FEEDBACK)
    Observable<HomeBaseResponse<List<CommitBean>>> commitFeedBack(@Field("content") String content);

    /**
     * 修改个人信息接口
     *
     * @param nickname
     * @param sex
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST(Api.MODIFY_USER_INFO)
    Observable<HomeBaseResponse<List<ModifyUserInfoBean>>> modifyUserInfo(@Field("nickname") String nickname, @Field("sex") int sex, @Field("avatar") String avatar);

    /**
     * 极光一键登录
     *
     * @param loginToken
     * @return
     */
    @FormUrlEncoded
    @POST(Api.ONE_LOGIN)
    Observable<HomeBaseResponse<UserInfoBean>> oneLogin(@Field("loginToken") String loginToken);

    /**
     * 绑定手机号
     *
     * @param openid
     * @param code
     * @param uuid
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST(Api.BIND_PHONE)
    Observable<HomeBaseResponse<UserInfoBean>> bindPhone(@Field("openid") String openid, @Field("code") String code, @Field("_uuid") String uuid, @Field("phone") String phone);

    /**
     * 老师详情
     *
     * @param consultantId
     * @return
     */
    @FormUrlEncoded
    @POST(Api.TEACHER_DETAIL)
    Observable<HomeBaseResponse<TeacherDetailBean>> getTeacherDetails(@Field("consultantId") String consultantId);

    /**
     * 老师评论列表
     *
     * @param consultantId
     * @return
     */
    @FormUrlEncoded
    @POST(Api.USER_COMMENT)
    Observable<HomeBaseResponse<List<UserCommentBean>>> getUserComment(@Field("consultantId") String consultantId, @Field("page") int page, @Field("limit") int limit);

    /**
     * 点赞
     *
     * @param id
     * @param type
     * @param isLike
     * @return
     */
    @FormUrlEncoded
    @POST(Api.USER_LIKE)
    Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(@Field("id") String id, @Field("type") int type, @Field("isLike") int isLike);

    /**
     * 文章评论列表
     *
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Api.ARTICLES_COMMENT_LIST)
    Observable<HomeBaseResponse<List<ArticleCommentBean>>> getArticleComment(@Field("articlesId") String articleId, @Field("page") int page, @Field("limit") int limit);

    /**
     * 评论文章
     *
     * @param articlesId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST(Api.ARTICLES_COMMENT)
    Observable<HomeBaseResponse<List<ArticleCommitBean>>> commitComment(@Field("articlesId") String articlesId, @Field("content") String content);

    /**
     * 评价专家
     *
     * @param consultantId
     * @param content
     * @param imageUrl
     * @param isAnonymous
     * @param star
     * @return
     */
    @FormUrlEncoded
    @POST(Api.CONSULTANT_COMMENT)
    Observable<HomeBaseResponse<List<ConsultantCommentBean>>> consultantComment(@Field("consultantId") String consultantId, @Field("content") String content, @Field("imageUrl") String imageUrl, @Field("isAnonymous") int isAnonymous, @Field("star") int star);

    /**
     * 获得系统公告列表
     *
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Api.SYSTEM_LIST)
    Observable<HomeBaseResponse<List<SystemMsgBean>>> getSystemMsg(@Field("page") int page, @Field("limit") int limit);

    /**
     * 获取七牛云 Token
     *
     * @return
     */
    @POST(Api.QINIU_TOKEN)
    Observable<HomeBaseResponse<String>> getQiniuToken();

    /**
     * 查找页面文章列表
     *
     * @param type
     * @param keyword
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST(Api.FIND_ARTICLE_LIST)
    Observable<HomeBaseResponse<List<ArticleItemBean>>> getArticleList(@Field("type") int type, @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit,@Field("tagsId") String tagsId);

    /**
     * 检测更新
     *
     * @return
     */
    @POST(Api.UPDATE_APP)
    Observable<HomeBaseResponse<UpdateBean>> updateApp();

    /**
     * 微信登录
     *
     * @param headimgurl
     * @param nickname
     * @param sex
     * @param unionid
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST(Api.WX_LOGIN)
    Observable<HomeBaseResponse<UserInfoBean>> wxLogin(@Field("headimgurl") String headimgurl, @Field("nickname") String nickname, @Field("sex") int sex, @Field("unionid") String unionid, @Field("openid") String openid);
}
