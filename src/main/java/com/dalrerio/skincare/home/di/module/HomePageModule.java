/*
 * Any request for HomePageContract.Model receives a HomePageModel, which Dagger must be able to
 * construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.HomePageContract;
import com.dalrerio.skincare.home.mvp.model.HomePageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomePageModule {

    @Binds
    abstract HomePageContract.Model bindHomePageModel(HomePageModel model);
}
