package app.di6;

import e70.w_2;
import le.c_2;
import le.f_2;
import network.RequestHeaderFactory;

/**
 * Wraps the request header factory in a request header interceptor; the result passes through
 * f_2.d.
 */
public final class ProvideRequestHeaderInterceptor implements c_2<w_2> {
  public static w_2 provideRequestHeaderInterceptor(NetworkModule instance,
      RequestHeaderFactory requestHeaderProvider) {
    return f_2.d(instance.createRequestHeaderInterceptor(requestHeaderProvider));
  }
}
