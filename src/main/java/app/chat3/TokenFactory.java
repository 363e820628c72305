/*
 * Supplies GsonConverterFactory by passing a ChatBotComponentDeserializer to the network module's
 * provideGsonFactory. AiClientFactory and AiServiceFactory accept a GsonConverterFactory of this
 * type through the provider they name tokenProvider.
 */
package app.chat3;

import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import deserializer.ChatBotComponentDeserializer;

/**
 * Supplies GsonConverterFactory built from a ChatBotComponentDeserializer by the network module.
 */
public final class TokenFactory implements Factory<GsonConverterFactory> {
  private final ChatNetworkModule module;

  private final Provider<ChatBotComponentDeserializer> configProvider;

  public TokenFactory(ChatNetworkModule module, Provider<ChatBotComponentDeserializer> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The deserializer is read from its provider on every call, and no converter factory is kept
    // between calls.
    return provideToken(module, configProvider.get());
  }

  public static TokenFactory create(ChatNetworkModule module,
      Provider<ChatBotComponentDeserializer> configProvider) {
    return new TokenFactory(module, configProvider);
  }

  /**
   * Calls provideGsonFactory, not a token-named method; the result goes through Preconditions.encode.
   */
  public static GsonConverterFactory provideToken(ChatNetworkModule instance,
      ChatBotComponentDeserializer configProvider) {
    // checkNotNullFromProvides throws a NullPointerException if provideGsonFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonFactory(configProvider));
  }
}
