/*
 * Supplies FindContentPageFragment's presenter during injection: each injectMembers call takes one
 * instance from the stored provider and hands it to BaseFragment_MembersInjector to set on the
 * fragment, so whether several pages share a presenter depends only on that provider.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.FindContentPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindContentPageFragment_MembersInjector implements MembersInjector<FindContentPageFragment> {
  private final Provider<FindContentPagePresenter> mPresenterProvider;

  public FindContentPageFragment_MembersInjector(Provider<FindContentPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindContentPageFragment> create(
      Provider<FindContentPagePresenter> mPresenterProvider) {
    return new FindContentPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindContentPageFragment instance) {
    // Calls get() once per injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
