/*
 * Supplies SystemMessageModel instances to Dagger. get() calls the constructor with the repository
 * manager provider's value, then fills the Gson and Application fields through
 * SystemMessageModel_MembersInjector's static setters. create builds the factory from its three
 * providers, and newInstance makes a model without those fields.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemMessageModel_Factory implements Factory<SystemMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Every call makes a new model and re-reads each provider, so whether the dependencies are
  // shared depends on the providers themselves.
  @Override
  public SystemMessageModel get() {
    // The constructor runs before any field is set, so it sees mGson and mApplication as null.
    SystemMessageModel instance = newInstance(repositoryManagerProvider.get());
    SystemMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // A model made only this way keeps null Gson and Application until they are injected.
  public static SystemMessageModel newInstance(IRepositoryManager repositoryManager) {
    return new SystemMessageModel(repositoryManager);
  }
}
