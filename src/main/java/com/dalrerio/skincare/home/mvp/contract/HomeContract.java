/*
 * Declares the View and Model for the main screen. The Model fetches user info by token and app
 * update details. The View receives an UpdateBean through appUpdate and also declares refreshView.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UpdateBean;

import io.reactivex.Observable;

/**
 * getOneLogin here has the same signature and response type as in ArticleDetailContract's Model.
 */
public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //刷新fragment每一个界面
        void refreshView();

        /**
         * app升级
         */
        void appUpdate(UpdateBean updateBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        //获取用户信息
        Observable<HomeBaseResponse<UserInfoBean>> getOneLogin(String token);

        //APP更新
        Observable<HomeBaseResponse<UpdateBean>> updateApp();

    }
}
