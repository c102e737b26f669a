/*
 * Provides the MinePageContract model in a fragment-scoped component. Apart from lifecycle
 * handling it holds only the injected Gson and Application, and onDestroy() releases both after
 * calling super.onDestroy().
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.MinePageContract;

import javax.inject.Inject;

/**
 * Within one fragment-scoped component the same instance is handed out on each injection.
 */
@FragmentScope
public class MinePageModel extends BaseModel implements MinePageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MinePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 当框架销毁时会先调用此方法,在此方法内释放一些资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
