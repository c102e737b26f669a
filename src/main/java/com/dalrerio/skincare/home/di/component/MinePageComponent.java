/*
 * Dagger component for MinePageFragment. inject fills its injected fields from MinePageModule and
 * from whatever AppComponent exposes. Fragment-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalrerio.skincare.home.di.module.MinePageModule;
import com.dalrerio.skincare.home.mvp.contract.MinePageContract;
import com.dalrerio.skincare.home.mvp.ui.fragment.MinePageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MinePageModule.class, dependencies = AppComponent.class)
public interface MinePageComponent {
    void inject(MinePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        MinePageComponent.Builder view(MinePageContract.View view);

        MinePageComponent.Builder appComponent(AppComponent appComponent);

        MinePageComponent build();
    }
}
