/*
 * Dagger component for SystemMessageActivity. inject fills its injected fields from
 * SystemMessageModule and from whatever AppComponent exposes. Activity-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalrerio.skincare.home.di.module.SystemMessageModule;
import com.dalrerio.skincare.home.mvp.contract.SystemMessageContract;
import com.dalrerio.skincare.home.mvp.ui.activity.SystemMessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SystemMessageModule.class, dependencies = AppComponent.class)
public interface SystemMessageComponent {
    void inject(SystemMessageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        SystemMessageComponent.Builder view(SystemMessageContract.View view);

        SystemMessageComponent.Builder appComponent(AppComponent appComponent);

        SystemMessageComponent build();
    }
}
