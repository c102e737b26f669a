/*
 * Dagger component for FindContentPageFragment. inject fills its injected fields from
 * FindContentPageModule and from whatever AppComponent exposes. Fragment-scoped objects are shared
 * only within one built component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalrerio.skincare.home.di.module.FindContentPageModule;
import com.dalrerio.skincare.home.mvp.contract.FindContentPageContract;
import com.dalrerio.skincare.home.mvp.ui.fragment.FindContentPageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FindContentPageModule.class, dependencies = AppComponent.class)
public interface FindContentPageComponent {
    void inject(FindContentPageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        FindContentPageComponent.Builder view(FindContentPageContract.View view);

        FindContentPageComponent.Builder appComponent(AppComponent appComponent);

        FindContentPageComponent build();
    }
}
