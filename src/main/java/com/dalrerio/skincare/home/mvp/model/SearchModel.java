/*
 * Model for the search contract with no request methods of its own. It only keeps the repository
 * manager given to its superclass, plus an injected Gson and Application, and drops both fields on
 * destroy.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.SearchContract;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs first, then both fields become null, so nothing may use them
        // after destroy.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
