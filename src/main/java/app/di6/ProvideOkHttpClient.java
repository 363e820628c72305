package app.di6;

import e70.w_2;
import e70.z_2;
import le.c_2;
import le.f_2;

/**
 * Builds an OkHttp client from the authorization interceptor and header interceptor, passed
 * through f_2.d.
 */
public final class ProvideOkHttpClient implements c_2<z_2> {
  public static z_2 provideOkHttpClient(NetworkModule instance, w_2 authorizationInterceptor,
      w_2 headerInterceptor) {
    return f_2.d(instance.createOkHttpClient(authorizationInterceptor, headerInterceptor));
  }
}
