/*
 * Makes HomePageModel objects on demand. get() calls the constructor with a repository manager
 * taken from its provider, then injects mGson and mApplication through
 * HomePageModel_MembersInjector. Nothing is stored between calls, so every call returns a new
 * instance. create() builds the factory from the three providers, and newInstance() performs only
 * construction, so a model made that way keeps both fields null.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageModel_Factory implements Factory<HomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomePageModel get() {
    // Construction must come before the field writes below, because the setters need a live
    // instance to assign into.
    HomePageModel instance = new HomePageModel(repositoryManagerProvider.get());
    HomePageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomePageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomePageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomePageModel newInstance(IRepositoryManager repositoryManager) {
    return new HomePageModel(repositoryManager);
  }
}
