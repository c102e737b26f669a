/*
 * Dagger component for HomePageFragment. inject fills its injected fields from HomePageModule and
 * from whatever AppComponent exposes. Fragment-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalrerio.skincare.home.di.module.HomePageModule;
import com.dalrerio.skincare.home.mvp.contract.HomePageContract;
import com.dalrerio.skincare.home.mvp.ui.fragment.HomePageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomePageModule.class, dependencies = AppComponent.class)
public interface HomePageComponent {
    void inject(HomePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        HomePageComponent.Builder view(HomePageContract.View view);

        HomePageComponent.Builder appComponent(AppComponent appComponent);

        HomePageComponent build();
    }
}
