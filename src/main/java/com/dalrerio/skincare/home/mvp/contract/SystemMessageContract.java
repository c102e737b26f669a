/*
 * Declares the View and Model for a paged list of system messages. getSystemMsg takes page then
 * pageSize. The View receives rows through showSystemList and has isRefreshView and setNoMoreData,
 * as in the other paged contracts here.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;

import io.reactivex.Observable;

import java.util.List;

public interface SystemMessageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //刷新相关
        boolean isRefreshView();

        /**
         * Takes the page number as an int, like the other paged View interfaces.
         */
        void setNoMoreData(int page);

        /**
         *  显示系统消息列表
         */
        void showSystemList(List<SystemMsgBean> systemMsgBeans);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         *  获取系统消息列表
         */
        Observable<HomeBaseResponse<List<SystemMsgBean>>> getSystemMsg(int page, int pageSize);
    }
}
