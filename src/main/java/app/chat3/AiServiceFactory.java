/*
 * Supplies ChatRestCoroutinesService from the network module's provideChatRestService, using the
 * same three inputs as AiClientFactory: an OkHttpClient, a ChatServiceUtils and a
 * GsonConverterFactory. get() resolves them and passes them to the static provideAiService, so
 * both entry points share one path into the module.
 */
package app.chat3;

import app.chat.di.ChatServiceUtils;
import chat.api.ChatRestCoroutinesService;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AiServiceFactory implements Factory<ChatRestCoroutinesService> {
  private final ChatNetworkModule module;

  private final Provider<OkHttpClient> userProvider;

  private final Provider<ChatServiceUtils> settingsProvider;

  private final Provider<GsonConverterFactory> tokenProvider;

  public AiServiceFactory(ChatNetworkModule module, Provider<OkHttpClient> userProvider,
      Provider<ChatServiceUtils> settingsProvider, Provider<GsonConverterFactory> tokenProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ChatRestCoroutinesService get() {
    // Each call fetches fresh values from the providers and asks the module again, because this
    // class stores no service between calls.
    return provideAiService(module, userProvider.get(), settingsProvider.get(), tokenProvider.get());
  }

  public static AiServiceFactory create(ChatNetworkModule module,
      Provider<OkHttpClient> userProvider, Provider<ChatServiceUtils> settingsProvider,
      Provider<GsonConverterFactory> tokenProvider) {
    return new AiServiceFactory(module, userProvider, settingsProvider, tokenProvider);
  }

  public static ChatRestCoroutinesService provideAiService(ChatNetworkModule instance,
      OkHttpClient user, ChatServiceUtils settings, GsonConverterFactory tokenProvider) {
    // A null return from provideChatRestService makes checkNotNullFromProvides throw a
    // NullPointerException instead of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRestService(user, settings, tokenProvider));
  }
}
