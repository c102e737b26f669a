/*
 * Stand-in for MVPArms (com.jess.arms) IModel: the model side of MVP.
 */
package com.jess.arms.mvp;

public interface IModel {
    /**
     * 在框架中 BasePresenter#onDestroy() 时会默认调用此方法
     */
    void onDestroy();
}
