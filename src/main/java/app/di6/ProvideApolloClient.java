package app.di6;

import e70.z_2;
import ge.bog.shared.TargetEnvironment;
import le.c_2;
import le.f_2;

/**
 * Builds the primary Apollo client from the OkHttp client and target environment, via f_2.d.
 */
public final class ProvideApolloClient implements c_2<x2.b_2> {
  public static x2.b_2 provideApolloClient(NetworkModule instance, z_2 okClient,
      TargetEnvironment targetEnvironment) {
    return f_2.d(instance.createApolloClient(okClient, targetEnvironment));
  }
}
