/*
 * Fills the two injected fields of an already built OneAuthLoginModel, a Gson and the Application,
 * from providers held since construction. Each injectMembers call pulls one value from each
 * provider and hands it to the static setters, which other code may also call directly with values
 * it already has.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OneAuthLoginModel_MembersInjector implements MembersInjector<OneAuthLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OneAuthLoginModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OneAuthLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OneAuthLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OneAuthLoginModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so this order does
    // not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OneAuthLoginModel instance, Gson mGson) {
    // This plain field write compiles only while mGson stays reachable from this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      OneAuthLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
