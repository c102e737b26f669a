/*
 * Any request for SettingContract.Model receives a SettingModel, which Dagger must be able to
 * construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.SettingContract;
import com.dalrerio.skincare.home.mvp.model.SettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingModule {

    @Binds
    abstract SettingContract.Model bindSettingModel(SettingModel model);
}
