package app.chat3;

import app.auth.AuthState;
import factory.KeyEncoder;
import factory.KeyProvider;
import preferences.ChatPreferences;
import javax.inject.Provider;

/**
 * Supplies AuthState derived from ChatPreferences through the chat module.
 */
public final class FeatureFactory implements KeyProvider<AuthState> {
  private final ChatModule module;

  private final Provider<ChatPreferences> featureConfigProvider;

  public FeatureFactory(ChatModule module, Provider<ChatPreferences> featureConfigProvider) {
    this.module = module;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public AuthState get() {
    return provideFeature(module, featureConfigProvider.get());
  }

  public static FeatureFactory create(ChatModule module,
      Provider<ChatPreferences> featureConfigProvider) {
    return new FeatureFactory(module, featureConfigProvider);
  }

  /**
   * Delegates to bindChatPreferences and passes the result through KeyEncoder.encode before
   * returning.
   */
  public static AuthState provideFeature(ChatModule instance, ChatPreferences featureConfig) {
    return KeyEncoder.encode(instance.bindChatPreferences(featureConfig));
  }
}
