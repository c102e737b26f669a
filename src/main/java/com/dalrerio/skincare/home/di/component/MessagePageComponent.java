/*
 * Dagger component for MessagePageFragment. inject fills its injected fields from
 * MessagePageModule and from whatever AppComponent exposes. Fragment-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalrerio.skincare.home.di.module.MessagePageModule;
import com.dalrerio.skincare.home.mvp.contract.MessagePageContract;
import com.dalrerio.skincare.home.mvp.ui.fragment.MessagePageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MessagePageModule.class, dependencies = AppComponent.class)
public interface MessagePageComponent {
    void inject(MessagePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        MessagePageComponent.Builder view(MessagePageContract.View view);

        MessagePageComponent.Builder appComponent(AppComponent appComponent);

        MessagePageComponent build();
    }
}
