/*
 * Fragment-scoped model that declares no network calls of its own; it only carries the injected
 * Gson and Application fields and the repository manager from BaseModel. onDestroy runs the base
 * teardown and then nulls both injected fields.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.FindPageContract;

import javax.inject.Inject;

@FragmentScope
public class FindPageModel extends BaseModel implements FindPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
