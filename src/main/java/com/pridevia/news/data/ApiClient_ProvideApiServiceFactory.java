/*
 * Supplies the ApiService from ApiClient through one shared factory instance that has no
 * dependencies of its own.
 */
package com.pridevia.news.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClient_ProvideApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideApiService();
  }

  public static ApiClient_ProvideApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideApiService() {
    // Asks ApiClient on every call, so whether the same service object is reused is up to
    // ApiClient; a null result throws.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.provideApiService());
  }

  private static final class InstanceHolder {
    static final ApiClient_ProvideApiServiceFactory INSTANCE = new ApiClient_ProvideApiServiceFactory();
  }
}
