/*
 * Dagger members injector for MinePageFragment: each injectMembers call takes a presenter from the
 * provider and passes it to the base fragment's presenter setter.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.MinePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePageFragment_MembersInjector
    implements MembersInjector<MinePageFragment> {
  private final Provider<MinePagePresenter> mPresenterProvider;

  public MinePageFragment_MembersInjector(Provider<MinePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MinePageFragment> create(
      Provider<MinePagePresenter> mPresenterProvider) {
    return new MinePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MinePageFragment instance) {
    // get() is called once per injection; whether that gives a new or a shared presenter depends
    // on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
