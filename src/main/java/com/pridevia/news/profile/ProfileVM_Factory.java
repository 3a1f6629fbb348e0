/*
 * Builds ProfileVM objects for Dagger from two stored providers, one for a LoginRepository and one
 * for a Function0 that yields a Float. get asks each provider for a value, login repository first,
 * and passes both to newInstance. newInstance calls the constructor directly, so every get makes a
 * new ProfileVM.
 */
package com.pridevia.news.profile;

import com.pridevia.news.main.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class ProfileVM_Factory implements Factory<ProfileVM> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Provides a function rather than a Float, so ProfileVM receives something it can invoke for the
   * value later instead of a fixed number.
   */
  private final Provider<Function0<Float>> fontSizeProvider;

  private ProfileVM_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<Function0<Float>> fontSizeProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.fontSizeProvider = fontSizeProvider;
  }

  @Override
  public ProfileVM get() {
    return newInstance(loginRepositoryProvider.get(), fontSizeProvider.get());
  }

  public static ProfileVM_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<Function0<Float>> fontSizeProvider) {
    return new ProfileVM_Factory(loginRepositoryProvider, fontSizeProvider);
  }

  public static ProfileVM newInstance(LoginRepository loginRepository, Function0<Float> fontSize) {
    return new ProfileVM(loginRepository, fontSize);
  }
}
