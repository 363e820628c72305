/*
 * Supplies AuthState by passing a ChatPreferences, resolved from its provider, to
 * ChatModule.bindChatPreferences. get() and the static provideFeature share that single path, so
 * callers that already hold a ChatPreferences can skip the provider.
 */
package app.chat3;

import app.auth.AuthState;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.ChatPreferences;
import javax.inject.Provider;

public final class FeatureFactory implements Factory<AuthState> {
  private final ChatModule module;

  private final Provider<ChatPreferences> featureConfigProvider;

  public FeatureFactory(ChatModule module, Provider<ChatPreferences> featureConfigProvider) {
    this.module = module;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public AuthState get() {
    // The provider is consulted on every call, and nothing is kept between calls.
    return provideFeature(module, featureConfigProvider.get());
  }

  public static FeatureFactory create(ChatModule module,
      Provider<ChatPreferences> featureConfigProvider) {
    return new FeatureFactory(module, featureConfigProvider);
  }

  /**
   * Delegates to bindChatPreferences and passes the result through Preconditions.encode before
   * returning.
   */
  public static AuthState provideFeature(ChatModule instance, ChatPreferences featureConfig) {
    // A null from bindChatPreferences makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindChatPreferences(featureConfig));
  }
}
