/*
 * Creates OneAuthLoginModel objects for the dependency graph. Each get() constructs a model from
 * the current repository manager, then assigns mGson and mApplication through
 * OneAuthLoginModel_MembersInjector. Every call returns a new instance, with all three providers
 * read afresh. create() turns the providers into a factory, and newInstance() only constructs,
 * which leaves both injected fields null until something else sets them.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneAuthLoginModel_Factory implements Factory<OneAuthLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OneAuthLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OneAuthLoginModel get() {
    // The object is built before its fields are injected, so the constructor cannot use mGson or
    // mApplication.
    OneAuthLoginModel instance = new OneAuthLoginModel(repositoryManagerProvider.get());
    OneAuthLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OneAuthLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OneAuthLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OneAuthLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OneAuthLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new OneAuthLoginModel(repositoryManager);
  }
}
