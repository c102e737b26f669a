/*
 * Injects a Gson and the Application into a UserReviewsListModel that already exists.
 * injectMembers takes one value from each provider per call and passes it to the static setters.
 * UserReviewsListModel_Factory also calls those setters after construction, so both paths set the
 * fields identically.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserReviewsListModel_MembersInjector implements MembersInjector<UserReviewsListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserReviewsListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserReviewsListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserReviewsListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserReviewsListModel instance) {
    // Nothing checks the provided values, so a null from either provider is written into the field
    // unchanged.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UserReviewsListModel instance, Gson mGson) {
    // The direct assignment relies on mGson in UserReviewsListModel being package-visible, and
    // this setter would fail to compile if that field became private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UserReviewsListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
