package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.TeacherDetailBean;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * getUserComment has the same signature as in UserReviewsListContract: the consultant's id, the page
 * and the page size.
 */
public interface TeacherIndexContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 显示导师详情
         */
        void showTeacherDetail(TeacherDetailBean teacherDetailBean);

        /**
         * 展示评论列表
         */
        void showUserComment(List<UserCommentBean> comments);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * 老师详情
         */
        Observable<HomeBaseResponse<TeacherDetailBean>> getTeacherDetails(String teacherId);

        /**
         * 获取老师评论列表
         */
        Observable<HomeBaseResponse<List<UserCommentBean>>> getUserComment(String consultantId, int page, int limit);
    }
}
