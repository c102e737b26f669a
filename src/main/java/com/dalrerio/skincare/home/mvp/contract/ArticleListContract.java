/*
 * Declares the View and Model for a paged article list. getFindArticleList fetches one page by
 * type, keyword and tag id, and userLike sends a like. The View receives rows through showFindList
 * and collection events through handleFavEvent.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.eventbus.EventShare;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //刷新相关
        boolean isRefreshView();

        /**
         * 设置移动返回的数据
         */
        void showFindList(List<ArticleItemBean> findItemBeans);

        /**
         * Takes the page number as an int, as the other paged View interfaces here do.
         */
        void setNoMoreData(int page);

        /**
         * 收藏
         */
        void handleFavEvent(EventShare event);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * Same signature as userLike in ArticleDetailContract and FindContentPageContract.
         */
        Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(String id, int type, int isLike);



        /**
         * 获取列表
         */
        Observable<HomeBaseResponse<List<ArticleItemBean>>> getFindArticleList(int type, String keyword, int page, int limit, String tagsId);
    }
}
