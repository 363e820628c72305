/*
 * Dagger factory for the sync header Interceptor. get resolves a RequestHeaderFactory, and the
 * static provideSyncHeaderInterceptor passes it to NetworkModule.createSyncHeaderInterceptor.
 */
package app.di6;

import okhttp3.Interceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RequestHeaderFactory;

/**
 * Wraps the request header factory in a sync header interceptor, via Preconditions.checkNotNullFromProvides.
 */
public final class ProvideSyncHeaderInterceptor implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Resolved lazily in get, never in the constructor.
   */
  private final Provider<RequestHeaderFactory> requestHeaderProviderProvider;

  public ProvideSyncHeaderInterceptor(NetworkModule module, Provider<RequestHeaderFactory> requestHeaderProviderProvider) {
    this.module = module;
    this.requestHeaderProviderProvider = requestHeaderProviderProvider;
  }

  @Override
  public Interceptor get() {
    // Every get makes a new call to the module.
    return provideSyncHeaderInterceptor(module, requestHeaderProviderProvider.get());
  }

  public static ProvideSyncHeaderInterceptor create(NetworkModule module, Provider<RequestHeaderFactory> requestHeaderProviderProvider) {
    return new ProvideSyncHeaderInterceptor(module, requestHeaderProviderProvider);
  }

  public static Interceptor provideSyncHeaderInterceptor(NetworkModule instance,
      RequestHeaderFactory requestHeaderProvider) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createSyncHeaderInterceptor(requestHeaderProvider));
  }
}
