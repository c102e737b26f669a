/*
 * Any request for LoginContract.Model receives a LoginModel, which Dagger must be able to
 * construct itself.
 */
package com.dalrerio.skincare.home.di.module;

import com.dalrerio.skincare.home.mvp.contract.LoginContract;
import com.dalrerio.skincare.home.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
