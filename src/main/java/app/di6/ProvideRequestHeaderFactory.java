/*
 * Dagger factory for the RequestHeaderFactory. get resolves the LocaleManager and AppInfo
 * providers, and the static provideRequestHeaderFactory passes both to
 * NetworkModule.createRequestHeaderProvider.
 */
package app.di6;

import app.common.LocaleManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RequestHeaderFactory;
import util.AppInfo;

/**
 * Builds the RequestHeaderFactory from the locale manager and device info; the result passes
 * through Preconditions.checkNotNullFromProvides.
 */
public final class ProvideRequestHeaderFactory implements Factory<RequestHeaderFactory> {
  private final NetworkModule module;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppInfo> deviceInfoProvider;

  public ProvideRequestHeaderFactory(NetworkModule module, Provider<LocaleManager> localeManagerProvider, Provider<AppInfo> deviceInfoProvider) {
    this.module = module;
    this.localeManagerProvider = localeManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public RequestHeaderFactory get() {
    // Both providers are called on every get, the locale manager first.
    return provideRequestHeaderFactory(module, localeManagerProvider.get(), deviceInfoProvider.get());
  }

  public static ProvideRequestHeaderFactory create(NetworkModule module, Provider<LocaleManager> localeManagerProvider, Provider<AppInfo> deviceInfoProvider) {
    // create stores the references only; no provider is resolved until get.
    return new ProvideRequestHeaderFactory(module, localeManagerProvider, deviceInfoProvider);
  }

  public static RequestHeaderFactory provideRequestHeaderFactory(NetworkModule instance,
      LocaleManager localeManager, AppInfo deviceInfo) {
    // checkNotNullFromProvides throws a NullPointerException if createRequestHeaderProvider
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.createRequestHeaderProvider(localeManager, deviceInfo));
  }
}
