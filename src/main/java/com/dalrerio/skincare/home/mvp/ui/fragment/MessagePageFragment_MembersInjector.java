/*
 * Sets the presenter on a MessagePageFragment. injectMembers draws one MessagePagePresenter from
 * the stored provider per call and passes it to BaseFragment_MembersInjector, which assigns it to
 * the fragment. create is a static shortcut for the constructor.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dalrerio.skincare.home.mvp.presenter.MessagePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePageFragment_MembersInjector implements MembersInjector<MessagePageFragment> {
  private final Provider<MessagePagePresenter> mPresenterProvider;

  public MessagePageFragment_MembersInjector(Provider<MessagePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagePageFragment> create(
      Provider<MessagePagePresenter> mPresenterProvider) {
    return new MessagePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
