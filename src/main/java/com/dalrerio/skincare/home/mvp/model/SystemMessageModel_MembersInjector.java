/*
 * Puts a Gson and the Application into an already constructed SystemMessageModel. injectMembers
 * reads one value from each provider per call and passes it to the static setters.
 * SystemMessageModel_Factory calls those same setters directly after construction, so both paths
 * set the fields identically.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SystemMessageModel_MembersInjector implements MembersInjector<SystemMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemMessageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemMessageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SystemMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemMessageModel instance) {
    // Values from the providers are not checked, so a null is written into the field unchanged.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SystemMessageModel instance, Gson mGson) {
    // The direct write needs mGson in SystemMessageModel to stay package-visible, and making it
    // private would break compilation here.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SystemMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
