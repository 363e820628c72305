/*
 * Dagger factory for the headered OkHttpClient. get resolves the refresh-authorization interceptor
 * first and the header interceptor second. The static provideHeaderedOkHttpClient then hands both
 * to NetworkModule.createHeaderedOkHttpClient.
 */
package app.di6;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the headered OkHttp client from the refresh-authorization and header interceptors, via
 * Preconditions.checkNotNullFromProvides.
 */
public final class ProvideHeaderedOkHttpClient implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Both interceptor providers have the type Interceptor, so only the constructor slot tells them
   * apart; passing the arguments swapped would still compile but would swap the interceptors.
   */
  private final Provider<Interceptor> refreshAuthorizationInterceptorProvider;

  private final Provider<Interceptor> headerInterceptorProvider;

  public ProvideHeaderedOkHttpClient(NetworkModule module, Provider<Interceptor> refreshAuthorizationInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    this.module = module;
    this.refreshAuthorizationInterceptorProvider = refreshAuthorizationInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHeaderedOkHttpClient(module, refreshAuthorizationInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static ProvideHeaderedOkHttpClient create(NetworkModule module, Provider<Interceptor> refreshAuthorizationInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    return new ProvideHeaderedOkHttpClient(module, refreshAuthorizationInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideHeaderedOkHttpClient(NetworkModule instance,
      Interceptor refreshAuthorizationInterceptor, Interceptor headerInterceptor) {
    // The arguments keep the order of the module method's parameters; a null client from the
    // module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createHeaderedOkHttpClient(refreshAuthorizationInterceptor, headerInterceptor));
  }
}
