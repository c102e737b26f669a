/*
 * Sets the two injected fields of an existing MinePageModel by assigning them directly, which
 * depends on their package-level visibility. injectMembers() reads each provider once per call and
 * forwards the values to the static setters. MinePageModel_Factory also calls these setters
 * straight after construction.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePageModel_MembersInjector implements MembersInjector<MinePageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MinePageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MinePageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MinePageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MinePageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MinePageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The value is stored as received with no null check, and onDestroy() resets it to null.
   */
  public static void injectMApplication(MinePageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
