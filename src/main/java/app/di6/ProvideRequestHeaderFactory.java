package app.di6;

import app.common.LocaleManager;
import le.c_2;
import le.f_2;
import network.RequestHeaderFactory;
import util.AppInfo;

/**
 * Builds the RequestHeaderFactory from the locale manager and device info; the result passes
 * through f_2.d.
 */
public final class ProvideRequestHeaderFactory implements c_2<RequestHeaderFactory> {
  public static RequestHeaderFactory provideRequestHeaderFactory(NetworkModule instance,
      LocaleManager localeManager, AppInfo deviceInfo) {
    return f_2.d(instance.createRequestHeaderProvider(localeManager, deviceInfo));
  }
}
