/*
 * Stand-in for MVPArms (com.jess.arms) App: the Application implements it so that every screen can
 * reach the shared AppComponent through ArmsUtils.obtainAppComponentFromContext.
 */
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
