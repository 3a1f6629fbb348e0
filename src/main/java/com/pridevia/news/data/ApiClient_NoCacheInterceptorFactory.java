/*
 * Exposes ApiClient's OkHttp interceptor as a stateless Factory. Each get() asks ApiClient for the
 * interceptor and rejects a null result.
 */
package com.pridevia.news.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApiClient_NoCacheInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return noCacheInterceptor();
  }

  public static ApiClient_NoCacheInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor noCacheInterceptor() {
    // checkNotNullFromProvides throws if ApiClient returns null, so a null interceptor never
    // enters the dependency graph.
    return Preconditions.checkNotNullFromProvides(ApiClient.INSTANCE.noCacheInterceptor());
  }

  private static final class InstanceHolder {
    static final ApiClient_NoCacheInterceptorFactory INSTANCE = new ApiClient_NoCacheInterceptorFactory();
  }
}
