/*
 * Any request for OneAuthLoginContract.Model receives a OneAuthLoginModel, which Dagger must be
 * able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.OneAuthLoginContract;
import com.dalrerio.skincare.home.mvp.model.OneAuthLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OneAuthLoginModule {

    @Binds
    abstract OneAuthLoginContract.Model bindOneAuthLoginModel(OneAuthLoginModel model);
}
