/*
 * Any request for HomeContract.Model receives a HomeModel, which Dagger must be able to construct
 * itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.HomeContract;
import com.dalrerio.skincare.home.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
