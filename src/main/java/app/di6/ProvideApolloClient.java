/*
 * Dagger factory that yields the primary Apollo client. get resolves the OkHttpClient provider,
 * then the TargetEnvironment provider, and hands both, with the module, to the static
 * provideApolloClient.
 */
package app.di6;

import okhttp3.OkHttpClient;
import ge.bog.shared.TargetEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the primary Apollo client from the OkHttp client and target environment, via Preconditions.checkNotNullFromProvides.
 */
public final class ProvideApolloClient implements Factory<com.apollographql.apollo.ApolloClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okClientProvider;

  private final Provider<TargetEnvironment> targetEnvironmentProvider;

  public ProvideApolloClient(NetworkModule module, Provider<OkHttpClient> okClientProvider, Provider<TargetEnvironment> targetEnvironmentProvider) {
    this.module = module;
    this.okClientProvider = okClientProvider;
    this.targetEnvironmentProvider = targetEnvironmentProvider;
  }

  @Override
  public com.apollographql.apollo.ApolloClient get() {
    // Both providers are queried on every call, so whether the client is shared depends on how the
    // component scopes this binding.
    return provideApolloClient(module, okClientProvider.get(), targetEnvironmentProvider.get());
  }

  public static ProvideApolloClient create(NetworkModule module, Provider<OkHttpClient> okClientProvider, Provider<TargetEnvironment> targetEnvironmentProvider) {
    return new ProvideApolloClient(module, okClientProvider, targetEnvironmentProvider);
  }

  public static com.apollographql.apollo.ApolloClient provideApolloClient(NetworkModule instance, OkHttpClient okClient,
      TargetEnvironment targetEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException when createApolloClient returns null,
    // so callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.createApolloClient(okClient, targetEnvironment));
  }
}
