/*
 * Dagger factory for an OkHttpClient built by NetworkModule.createOkHttpClient from an
 * authorization interceptor and a header interceptor, both fetched from their providers when get
 * runs.
 */
package app.di6;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an OkHttp client from the authorization interceptor and header interceptor, passed
 * through Preconditions.checkNotNullFromProvides.
 */
public final class ProvideOkHttpClient implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> authorizationInterceptorProvider;

  private final Provider<Interceptor> headerInterceptorProvider;

  /**
   * The two Interceptor providers share one type, so only their position distinguishes them: the
   * first is the authorization interceptor and the second is the header interceptor.
   */
  public ProvideOkHttpClient(NetworkModule module, Provider<Interceptor> authorizationInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    this.module = module;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, authorizationInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static ProvideOkHttpClient create(NetworkModule module, Provider<Interceptor> authorizationInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    // Stores the providers without resolving them.
    return new ProvideOkHttpClient(module, authorizationInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Interceptor authorizationInterceptor,
      Interceptor headerInterceptor) {
    // A null client from the module becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(authorizationInterceptor, headerInterceptor));
  }
}
