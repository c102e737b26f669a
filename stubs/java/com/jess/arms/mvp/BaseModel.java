/*
 * Stand-in for MVPArms (com.jess.arms) BaseModel: holds the repository manager that models ask for
 * Retrofit services.
 */
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    /**
     * 用于管理网络请求层
     */
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 在框架中 BasePresenter#onDestroy() 时会默认调用此方法
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
