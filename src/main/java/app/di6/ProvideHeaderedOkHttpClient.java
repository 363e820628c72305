package app.di6;

import e70.w_2;
import e70.z_2;
import le.c_2;
import le.f_2;

/**
 * Builds the headered OkHttp client from the refresh-authorization and header interceptors, via
 * f_2.d.
 */
public final class ProvideHeaderedOkHttpClient implements c_2<z_2> {
  public static z_2 provideHeaderedOkHttpClient(NetworkModule instance,
      w_2 refreshAuthorizationInterceptor, w_2 headerInterceptor) {
    return f_2.d(instance.createHeaderedOkHttpClient(refreshAuthorizationInterceptor, headerInterceptor));
  }
}
