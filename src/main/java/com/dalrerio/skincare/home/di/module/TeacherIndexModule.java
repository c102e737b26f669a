/*
 * Any request for TeacherIndexContract.Model receives a TeacherIndexModel, which Dagger must be
 * able to construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.TeacherIndexContract;
import com.dalrerio.skincare.home.mvp.model.TeacherIndexModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeacherIndexModule {

    @Binds
    abstract TeacherIndexContract.Model bindTeacherIndexModel(TeacherIndexModel model);
}
