/*
 * Builds TeacherIndexModel instances for Dagger. get() constructs the model from the repository
 * manager provider, then sets its Gson and Application fields with
 * TeacherIndexModel_MembersInjector's static setters. create packages three providers into a
 * factory, and newInstance produces a model with neither field set.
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
public final class TeacherIndexModel_Factory implements Factory<TeacherIndexModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeacherIndexModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Every call yields a distinct model and queries all providers again, because this class keeps
  // no instance of its own.
  @Override
  public TeacherIndexModel get() {
    // The fields are assigned only after the constructor finishes, so constructor code must not
    // depend on mGson or mApplication.
    TeacherIndexModel instance = newInstance(repositoryManagerProvider.get());
    TeacherIndexModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeacherIndexModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TeacherIndexModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeacherIndexModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Using this alone leaves Gson and Application null until some other code injects them.
  public static TeacherIndexModel newInstance(IRepositoryManager repositoryManager) {
    return new TeacherIndexModel(repositoryManager);
  }
}
