/*
 * Stand-in for MVPArms (com.jess.arms) IPresenter: the presenter side of MVP.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * 做一些初始化操作 (BasePresenter calls it from its constructor)
     */
    void onStart();

    /**
     * 在框架中 Activity#onDestroy() / Fragment#onDestroy() 时会默认调用此方法
     */
    void onDestroy();
}
