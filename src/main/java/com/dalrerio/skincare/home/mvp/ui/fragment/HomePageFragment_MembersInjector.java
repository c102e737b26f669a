/*
 * Fills the presenter field of a HomePageFragment. injectMembers takes one presenter from the
 * provider on each call and hands it to BaseFragment_MembersInjector, which sets it on the given
 * fragment. create and the constructor only store the provider.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.HomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;

  public HomePageFragment_MembersInjector(Provider<HomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> mPresenterProvider) {
    return new HomePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
