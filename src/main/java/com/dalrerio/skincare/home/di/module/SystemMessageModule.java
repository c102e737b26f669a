/*
 * Any request for SystemMessageContract.Model receives a SystemMessageModel, which Dagger must be
 * able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.SystemMessageContract;
import com.dalrerio.skincare.home.mvp.model.SystemMessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemMessageModule {

    @Binds
    abstract SystemMessageContract.Model bindSystemMessageModel(SystemMessageModel model);
}
