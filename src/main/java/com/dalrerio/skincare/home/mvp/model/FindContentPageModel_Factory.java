/*
 * Builds FindContentPageModel instances for Dagger. get() constructs the model from the repository
 * manager provider, then injects Gson and then Application through
 * FindContentPageModel_MembersInjector. Each get() queries all three providers again, so how
 * instances are shared depends on the providers passed to create, not on this class.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindContentPageModel_Factory implements Factory<FindContentPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindContentPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FindContentPageModel get() {
    // The instance has to exist before the setters can assign its package-visible fields.
    FindContentPageModel instance = new FindContentPageModel(repositoryManagerProvider.get());
    FindContentPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindContentPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FindContentPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindContentPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FindContentPageModel newInstance(IRepositoryManager repositoryManager) {
    // Only the constructor runs, so the two injected fields stay null unless the caller sets them.
    return new FindContentPageModel(repositoryManager);
  }
}
