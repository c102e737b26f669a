/*
 * Dagger component for FindPageFragment. inject fills its injected fields from FindPageModule and
 * from whatever AppComponent exposes. Fragment-scoped objects are shared only within one built
 * component.
 */
package com.dalrerio.skincare.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalrerio.skincare.home.di.module.FindPageModule;
import com.dalrerio.skincare.home.mvp.contract.FindPageContract;
import com.dalrerio.skincare.home.mvp.ui.fragment.FindPageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FindPageModule.class, dependencies = AppComponent.class)
public interface FindPageComponent {
    void inject(FindPageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * build() fails unless both view and appComponent were supplied.
         */
        @BindsInstance
        FindPageComponent.Builder view(FindPageContract.View view);

        FindPageComponent.Builder appComponent(AppComponent appComponent);

        FindPageComponent build();
    }
}
