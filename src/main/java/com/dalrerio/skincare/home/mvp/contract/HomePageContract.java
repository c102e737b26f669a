/*
 * Declares the View and Model for a screen built from one HomeIndexBean. getHomeIndex takes no
 * arguments, and the View shows the result through showHomeIndex and also offers reloadHomeIndex.
 */
package com.dalrerio.skincare.home.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.Observable;

public interface HomePageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void reloadHomeIndex();

        void showHomeIndex(HomeIndexBean homeIndexBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<HomeBaseResponse<HomeIndexBean>> getHomeIndex();
    }
}
