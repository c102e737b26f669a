/*
 * Produces FindPageModel objects on request from the dependency graph. get() runs the constructor
 * with the repository manager first, then writes mGson and mApplication through the static setters
 * of FindPageModel_MembersInjector. All three providers are read again on every get(), and no
 * instance is cached here, so each call yields a new model. create() wraps the providers in a
 * factory, while newInstance() does only the constructor step and leaves field injection to the
 * caller.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPageModel_Factory implements Factory<FindPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FindPageModel get() {
    // Fields are injected only after the constructor returns, so the constructor cannot rely on
    // mGson or mApplication.
    FindPageModel instance = new FindPageModel(repositoryManagerProvider.get());
    FindPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FindPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindPageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FindPageModel newInstance(IRepositoryManager repositoryManager) {
    return new FindPageModel(repositoryManager);
  }
}
