/*
 * Dagger factory for the fallback Apollo client. It mirrors the primary factory but ends in
 * NetworkModule.createApolloClientFallback, so the two clients differ only in what that module
 * method builds.
 */
package app.di6;

import okhttp3.OkHttpClient;
import ge.bog.shared.TargetEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the fallback Apollo client, using the same inputs as the primary one, via Preconditions.checkNotNullFromProvides.
 */
public final class ProvideApolloClientFallback implements Factory<com.apollographql.apollo.ApolloClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okClientProvider;

  private final Provider<TargetEnvironment> targetEnvironmentProvider;

  public ProvideApolloClientFallback(NetworkModule module, Provider<OkHttpClient> okClientProvider, Provider<TargetEnvironment> targetEnvironmentProvider) {
    this.module = module;
    this.okClientProvider = okClientProvider;
    this.targetEnvironmentProvider = targetEnvironmentProvider;
  }

  @Override
  public com.apollographql.apollo.ApolloClient get() {
    // Providers are asked for fresh values on each get, OkHttpClient first and then
    // TargetEnvironment.
    return provideApolloClientFallback(module, okClientProvider.get(), targetEnvironmentProvider.get());
  }

  /**
   * create only wraps the three references; nothing is built until get runs.
   */
  public static ProvideApolloClientFallback create(NetworkModule module, Provider<OkHttpClient> okClientProvider, Provider<TargetEnvironment> targetEnvironmentProvider) {
    return new ProvideApolloClientFallback(module, okClientProvider, targetEnvironmentProvider);
  }

  public static com.apollographql.apollo.ApolloClient provideApolloClientFallback(NetworkModule instance, OkHttpClient okClient,
      TargetEnvironment targetEnvironment) {
    // A null result from createApolloClientFallback makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.createApolloClientFallback(okClient, targetEnvironment));
  }
}
