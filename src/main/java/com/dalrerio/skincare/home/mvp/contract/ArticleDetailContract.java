/*
 * Declares the View and Model for a screen that pages through one article's comments, posts
 * comments and sends likes. Model calls return RxJava Observables wrapping HomeBaseResponse, and
 * their results reach the View through showArticleComment, showUserLike and setNoMoreData.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //刷新相关
        boolean isRefreshView();

        /**
         * 设置移动返回的数据
         */
        void showArticleComment(List<ArticleCommentBean> commentBeans);

        /**
         * Takes the page number as an int, the same signature as in the other paged View
         * interfaces of this package.
         */
        void setNoMoreData(int page);


        /**
         * @param type 点赞的对象, 1 文章, 2 评论
         */
        void showUserLike(int type);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * isLike is an int rather than a boolean; ArticleListContract and FindContentPageContract
         * declare the same signature.
         */
        Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(String id, int type, int isLike);

        Observable<HomeBaseResponse<List<ArticleCommentBean>>> getArticleComment(String articleId,int page,int pageSize);

        /**
         * The response carries a list of ArticleCommitBean even though only one comment's text is
         * sent.
         */
        Observable<HomeBaseResponse<List<ArticleCommitBean>>> commitComment(String articleId,String content);

        /**
         * 获取用户信息
         */
        Observable<HomeBaseResponse<UserInfoBean>> getOneLogin(String token);
    }
}
