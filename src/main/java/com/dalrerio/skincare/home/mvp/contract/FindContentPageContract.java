/*
 * Declares the View and Model for a paged article list with tag filtering. getTagList feeds
 * showTagList, getFindArticleList feeds showFindList, and userLike sends likes. The View also
 * reports an int through getViewType and receives collection events through handleFavEvent.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.eventbus.EventShare;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.Observable;

import java.util.List;

public interface FindContentPageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //刷新相关
        boolean isRefreshView();

        /**
         * 设置移动返回的数据
         */
        void showFindList(List<ArticleItemBean> findItemBeans);

        void setNoMoreData(int page);


        /**
         * 显示标签列表
         */
        void showTagList(List<FindTagBean> tagList);

        /**
         * 收藏
         */
        void handleFavEvent(EventShare event);


        /**
         * Exposes an int type from the View, which ArticleListContract's View does not declare.
         */
        int getViewType();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * This userLike and the getFindArticleList below match ArticleListContract's Model
         * exactly; only getTagList is added here.
         */
        Observable<HomeBaseResponse<List<UserLikeBean>>> userLike(String id, int type, int isLike);



        /**
         * 获取列表
         */
        Observable<HomeBaseResponse<List<ArticleItemBean>>> getFindArticleList(int type, String keyword, int page, int limit, String tagsId);


        /**
         * 获取标签列表
         */
        Observable<HomeBaseResponse<List<FindTagBean>>> getTagList();
    }
}
