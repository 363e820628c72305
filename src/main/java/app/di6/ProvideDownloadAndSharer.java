/*
 * Dagger factory that yields a DownloadAndSharer. get resolves a Context and then a
 * RequestHeaderFactory, and the static provideDownloadAndSharer passes both to
 * NetworkModule.createDownloadAndSharer.
 */
package app.di6;

import android.content.Context;

import ge.bog.shared.helper.DownloadAndSharer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RequestHeaderFactory;

/**
 * Builds the DownloadAndSharer from a context and request header factory; the result passes
 * through Preconditions.checkNotNullFromProvides.
 */
public final class ProvideDownloadAndSharer implements Factory<DownloadAndSharer> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the header factory that the module combines with the context; it is resolved only
   * when get runs.
   */
  private final Provider<RequestHeaderFactory> requestHeaderFactoryProvider;

  public ProvideDownloadAndSharer(NetworkModule module, Provider<Context> contextProvider, Provider<RequestHeaderFactory> requestHeaderFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestHeaderFactoryProvider = requestHeaderFactoryProvider;
  }

  @Override
  public DownloadAndSharer get() {
    // No instance is cached here, so each call goes back to the module unless the component scopes
    // the binding.
    return provideDownloadAndSharer(module, contextProvider.get(), requestHeaderFactoryProvider.get());
  }

  public static ProvideDownloadAndSharer create(NetworkModule module, Provider<Context> contextProvider, Provider<RequestHeaderFactory> requestHeaderFactoryProvider) {
    return new ProvideDownloadAndSharer(module, contextProvider, requestHeaderFactoryProvider);
  }

  public static DownloadAndSharer provideDownloadAndSharer(NetworkModule instance, Context context,
      RequestHeaderFactory requestHeaderFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDownloadAndSharer(context, requestHeaderFactory));
  }
}
