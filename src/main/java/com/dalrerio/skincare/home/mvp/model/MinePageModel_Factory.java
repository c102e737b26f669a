/*
 * Builds MinePageModel objects for the dependency graph. get() passes the provider's repository
 * manager to the constructor, then fills mGson and mApplication using
 * MinePageModel_MembersInjector. No instance is retained, so every call creates a fresh model.
 * create() packages the three providers, and newInstance() runs the constructor alone, so its
 * result has both injected fields still null.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePageModel_Factory implements Factory<MinePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MinePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MinePageModel get() {
    // Fields can only be written once the instance exists, so construction comes first.
    MinePageModel instance = new MinePageModel(repositoryManagerProvider.get());
    MinePageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MinePageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MinePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MinePageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MinePageModel newInstance(IRepositoryManager repositoryManager) {
    return new MinePageModel(repositoryManager);
  }
}
