/*
 * Declares the View and Model for posting a rated review of a consultant. getQiniuToken yields a
 * Qiniu upload token for the View's setQiniuToken, consultantComment sends the review, and the
 * View declares commitSuccess.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.mvp.model.entity.ConsultantCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * In consultantComment, isAnonymous and star are adjacent ints, so swapping them still compiles;
 * keep the declared order.
 */
public interface CommitReviewsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 获取七牛云的token
         */
        void setQiniuToken(String token);

        /**
         * 提交评论成功
         */
        void commitSuccess();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * 获取七牛云的token
         */
        Observable<HomeBaseResponse<String>> getQiniuToken();

        /**
         * 提交评论
         */
        Observable<HomeBaseResponse<List<ConsultantCommentBean>>> consultantComment(String consultantId,String content,String imageUrl,int isAnonymous,int star);
    }
}
