/*
 * Fills the Gson and Application fields of a CommitReviewsModel that already exists. injectMembers
 * reads one value from each provider and passes it to the static setters.
 * CommitReviewsModel_Factory uses those same setters. They write the package-visible fields
 * directly and store null without complaint.
 */
package com.dalrerio.skincare.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitReviewsModel_MembersInjector implements MembersInjector<CommitReviewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommitReviewsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommitReviewsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommitReviewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommitReviewsModel instance) {
    // Gson goes in before Application, and each call reads the providers again instead of reusing
    // earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommitReviewsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommitReviewsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
