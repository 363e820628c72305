/*
 * Dagger factory that turns a RequestHeaderFactory into an OkHttp Interceptor. get resolves the
 * factory from requestHeaderProviderProvider, and the static provideRequestHeaderInterceptor hands
 * it to NetworkModule.createRequestHeaderInterceptor.
 */
package app.di6;

import okhttp3.Interceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RequestHeaderFactory;

/**
 * Wraps the request header factory in a request header interceptor; the result passes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class ProvideRequestHeaderInterceptor implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<RequestHeaderFactory> requestHeaderProviderProvider;

  public ProvideRequestHeaderInterceptor(NetworkModule module, Provider<RequestHeaderFactory> requestHeaderProviderProvider) {
    this.module = module;
    this.requestHeaderProviderProvider = requestHeaderProviderProvider;
  }

  @Override
  public Interceptor get() {
    // The header factory is fetched on each get, so this factory holds no interceptor between
    // calls.
    return provideRequestHeaderInterceptor(module, requestHeaderProviderProvider.get());
  }

  public static ProvideRequestHeaderInterceptor create(NetworkModule module, Provider<RequestHeaderFactory> requestHeaderProviderProvider) {
    return new ProvideRequestHeaderInterceptor(module, requestHeaderProviderProvider);
  }

  public static Interceptor provideRequestHeaderInterceptor(NetworkModule instance,
      RequestHeaderFactory requestHeaderProvider) {
    // A null interceptor from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRequestHeaderInterceptor(requestHeaderProvider));
  }
}
