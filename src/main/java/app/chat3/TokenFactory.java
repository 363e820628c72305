package app.chat3;

import token.TokenProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import config.ConfigProvider;

/**
 * Supplies TokenProvider built from a ConfigProvider by the network module.
 */
public final class TokenFactory implements Factory<TokenProvider> {
  private final ChatNetworkModule module;

  private final Provider<ConfigProvider> configProvider;

  public TokenFactory(ChatNetworkModule module, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public TokenProvider get() {
    return provideToken(module, configProvider.get());
  }

  public static TokenFactory create(ChatNetworkModule module,
      Provider<ConfigProvider> configProvider) {
    return new TokenFactory(module, configProvider);
  }

  /**
   * Calls provideGsonFactory, not a token-named method; the result goes through Preconditions.encode.
   */
  public static TokenProvider provideToken(ChatNetworkModule instance,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonFactory(configProvider));
  }
}
