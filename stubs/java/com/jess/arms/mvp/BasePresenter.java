/*
 * Stand-in for MVPArms (com.jess.arms) BasePresenter: holds the model and the view; registers itself
 * on the EventBus when it has @Subscribe methods and unregisters, destroys the model and drops both
 * on onDestroy().
 */
package com.jess.arms.mvp;

import com.jess.arms.integration.EventBusManager;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    /**
     * 如果当前页面同时需要 Model 层和 View 层, 则使用此构造函数 (默认)
     */
    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    /**
     * 如果当前页面不需要操作数据, 只需要 View 层, 则使用此构造函数
     */
    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
    }

    /**
     * 在框架中 Activity#onDestroy() / Fragment#onDestroy() 时会默认调用此方法
     */
    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    /**
     * 是否使用 EventBus (only classes with @Subscribe methods are registered)
     */
    public boolean useEventBus() {
        return true;
    }
}
