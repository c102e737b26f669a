/*
 * Dagger component for SettingActivity. inject fills its injected fields from SettingModule and
 * from whatever AppComponent exposes. Activity-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.SettingModule;
import com.dalrerio.skincare.home.mvp.contract.SettingContract;
import com.dalrerio.skincare.home.mvp.ui.activity.SettingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        SettingComponent.Builder view(SettingContract.View view);

        SettingComponent.Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
