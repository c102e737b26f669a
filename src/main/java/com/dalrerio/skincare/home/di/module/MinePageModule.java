/*
 * Any request for MinePageContract.Model receives a MinePageModel, which Dagger must be able to
 * construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.MinePageContract;
import com.dalrerio.skincare.home.mvp.model.MinePageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MinePageModule {

    @Binds
    abstract MinePageContract.Model bindMinePageModel(MinePageModel model);
}
