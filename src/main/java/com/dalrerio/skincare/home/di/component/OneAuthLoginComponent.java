/*
 * Dagger component for OneAuthLoginActivity. inject fills its injected fields from
 * OneAuthLoginModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.OneAuthLoginModule;
import com.dalrerio.skincare.home.mvp.contract.OneAuthLoginContract;
import com.dalrerio.skincare.home.mvp.ui.activity.OneAuthLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OneAuthLoginModule.class, dependencies = AppComponent.class)
public interface OneAuthLoginComponent {
    void inject(OneAuthLoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        OneAuthLoginComponent.Builder view(OneAuthLoginContract.View view);

        OneAuthLoginComponent.Builder appComponent(AppComponent appComponent);

        OneAuthLoginComponent build();
    }
}
