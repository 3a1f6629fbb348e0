/*
 * Obtains a CommentsRepository from ApiClient, given the preferences DataStore. create keeps the
 * provider, and every get() resolves it afresh before delegating to provideCommentsRepository.
 */
package com.pridevia.news.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.pridevia.news.comments.CommentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClient_ProvideCommentsRepositoryFactory implements Factory<CommentsRepository> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private ApiClient_ProvideCommentsRepositoryFactory(
      Provider<DataStore<Preferences>> settingProvider) {
    this.settingProvider = settingProvider;
  }

  @Override
  public CommentsRepository get() {
    return provideCommentsRepository(settingProvider.get());
  }

  public static ApiClient_ProvideCommentsRepositoryFactory create(
      Provider<DataStore<Preferences>> settingProvider) {
    return new ApiClient_ProvideCommentsRepositoryFactory(settingProvider);
  }

  public static CommentsRepository provideCommentsRepository(DataStore<Preferences> setting) {
    // Whether repeated calls share one repository depends on ApiClient; this factory keeps no
    // instance, and a null result throws.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideCommentsRepository(setting));
  }
}
