/*
 * Supplies FindPageFragment's presenter during injection: each injectMembers call takes one
 * instance from the stored provider and passes it to BaseFragment_MembersInjector, which sets it
 * on the fragment; the injector holds no other state.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.FindPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPageFragment_MembersInjector implements MembersInjector<FindPageFragment> {
  private final Provider<FindPagePresenter> mPresenterProvider;

  public FindPageFragment_MembersInjector(Provider<FindPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPageFragment> create(
      Provider<FindPagePresenter> mPresenterProvider) {
    return new FindPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPageFragment instance) {
    // Calls get() once per injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
