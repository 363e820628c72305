/*
 * Supplies the ChatApi by handing an OkHttpClient, a ChatServiceUtils and a GsonConverterFactory
 * to the network module's provideChatRxService. get() pulls each dependency from its provider when
 * called and forwards them to the static provideAiClient, which other code can also call directly
 * with values it already has.
 */
package app.chat3;

import app.chat.di.ChatServiceUtils;
import chat.api.ChatApi;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AiClientFactory implements Factory<ChatApi> {
  private final ChatNetworkModule module;

  private final Provider<OkHttpClient> userProvider;

  private final Provider<ChatServiceUtils> settingsProvider;

  private final Provider<GsonConverterFactory> tokenProvider;

  public AiClientFactory(ChatNetworkModule module, Provider<OkHttpClient> userProvider,
      Provider<ChatServiceUtils> settingsProvider, Provider<GsonConverterFactory> tokenProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ChatApi get() {
    // The three providers are read in argument order on every call, and this class keeps no result
    // between calls.
    return provideAiClient(module, userProvider.get(), settingsProvider.get(), tokenProvider.get());
  }

  public static AiClientFactory create(ChatNetworkModule module, Provider<OkHttpClient> userProvider,
      Provider<ChatServiceUtils> settingsProvider, Provider<GsonConverterFactory> tokenProvider) {
    return new AiClientFactory(module, userProvider, settingsProvider, tokenProvider);
  }

  /**
   * Shares inputs with provideAiService but calls provideChatRxService; the result is passed
   * through Preconditions.encode.
   */
  public static ChatApi provideAiClient(ChatNetworkModule instance, OkHttpClient user,
      ChatServiceUtils settings, GsonConverterFactory tokenProvider) {
    // checkNotNullFromProvides throws a NullPointerException if provideChatRxService returns null;
    // otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRxService(user, settings, tokenProvider));
  }
}
