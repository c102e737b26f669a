/*
 * Declares the View and Model for one consultant's reviews. getUserComment takes the consultant
 * id, page and limit. The View receives rows through showUserComment, with isRefreshView and
 * setNoMoreData for paging.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged review list.
 */
public interface UserReviewsListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //刷新相关
        boolean isRefreshView();

        /**
         * 设置移动返回的数据
         */
        void showUserComment(List<UserCommentBean> userCommentBeans);

        /**
         * Takes the page number as an int, matching the other paged View interfaces in this
         * package.
         */
        void setNoMoreData(int page);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * Same signature as getUserComment in TeacherIndexContract's Model.
         */
        Observable<HomeBaseResponse<List<UserCommentBean>>> getUserComment(String consultantId, int page, int limit);

    }
}
