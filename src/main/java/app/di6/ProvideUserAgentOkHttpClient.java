/*
 * Dagger factory for the user-agent OkHttpClient. It takes the same two interceptor inputs as the
 * headered client factory but builds through NetworkModule.createUserAgentOkHttpClient.
 */
package app.di6;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the user-agent OkHttp client from the refresh-authorization and header interceptors, via
 * Preconditions.checkNotNullFromProvides.
 */
public final class ProvideUserAgentOkHttpClient implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> refreshAuthorizationInterceptorProvider;

  private final Provider<Interceptor> headerInterceptorProvider;

  /**
   * Both providers are typed Interceptor, so the constructor slot alone decides which one is the
   * refresh-authorization interceptor; passing them in swapped order would still compile.
   */
  public ProvideUserAgentOkHttpClient(NetworkModule module, Provider<Interceptor> refreshAuthorizationInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    this.module = module;
    this.refreshAuthorizationInterceptorProvider = refreshAuthorizationInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Interceptors are resolved on every call, the refresh-authorization one first.
    return provideUserAgentOkHttpClient(module, refreshAuthorizationInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static ProvideUserAgentOkHttpClient create(NetworkModule module, Provider<Interceptor> refreshAuthorizationInterceptorProvider, Provider<Interceptor> headerInterceptorProvider) {
    return new ProvideUserAgentOkHttpClient(module, refreshAuthorizationInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideUserAgentOkHttpClient(NetworkModule instance,
      Interceptor refreshAuthorizationInterceptor, Interceptor headerInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createUserAgentOkHttpClient(refreshAuthorizationInterceptor, headerInterceptor));
  }
}
