/*
 * Supplies the OneAuthLoginContract model within an activity-scoped component. It defines no
 * request methods, only the injected Gson and Application fields, which onDestroy() clears once
 * super.onDestroy() has run.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.OneAuthLoginContract;

import javax.inject.Inject;

/**
 * One instance is reused for each activity-scoped component.
 */
@ActivityScope
public class OneAuthLoginModel extends BaseModel implements OneAuthLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public OneAuthLoginModel(IRepositoryManager repositoryManager) {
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
