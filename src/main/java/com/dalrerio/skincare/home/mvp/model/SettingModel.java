/*
 * Supplies the settings contract's two network calls. Each one asks the repository manager for a
 * HomeService and returns that service's Observable unchanged. The model also holds an injected
 * Gson and Application that the request methods never read.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalrerio.skincare.home.mvp.contract.SettingContract;
import com.dalrerio.skincare.home.mvp.model.api.service.HomeService;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.ModifyUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeBaseResponse<List<ModifyUserInfoBean>>> modifyUserInfo(String nickname, int sex, String avatar) {
        // Nothing here subscribes, maps or switches threads. The caller decides when the request
        // runs and handles errors and the response wrapper.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).
                modifyUserInfo(nickname, sex, avatar);
    }

    /**
     * The same pass-through pattern as modifyUserInfo, with no arguments.
     */
    @Override
    public Observable<HomeBaseResponse<String>> getQiniuToken() {
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getQiniuToken();
    }

    @Override
    public void onDestroy() {
        // The superclass's onDestroy runs before both fields are nulled, so a destroyed model
        // keeps no reference to the Application or Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
