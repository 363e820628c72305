package app.di6;

import e70.z_2;
import ge.bog.shared.TargetEnvironment;
import le.c_2;
import le.f_2;

/**
 * Builds the fallback Apollo client, using the same inputs as the primary one, via f_2.d.
 */
public final class ProvideApolloClientFallback implements c_2<x2.b_2> {
  public static x2.b_2 provideApolloClientFallback(NetworkModule instance, z_2 okClient,
      TargetEnvironment targetEnvironment) {
    return f_2.d(instance.createApolloClientFallback(okClient, targetEnvironment));
  }
}
