package app.chat3;

import app.chat.di.ChatServiceUtils;
import app.chat2.ChatLifecycleHandler;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.tinder.scarlet.Scarlet;
import javax.inject.Provider;

/**
 * Supplies a Scarlet built by the network module from three provided dependencies;
 * each get() call resolves them again.
 */
public final class ChatSessionFactory implements Factory<Scarlet> {
  private final ChatNetworkModule module;

  private final Provider<ChatLifecycleHandler> aiServiceProvider;

  private final Provider<ChatServiceUtils> settingsProvider;

  private final Provider<OkHttpClient> userProvider;

  public ChatSessionFactory(ChatNetworkModule module,
      Provider<ChatLifecycleHandler> aiServiceProvider,
      Provider<ChatServiceUtils> settingsProvider, Provider<OkHttpClient> userProvider) {
    this.module = module;
    this.aiServiceProvider = aiServiceProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
  }

  @Override
  public Scarlet get() {
    return provideChatSession(module, aiServiceProvider.get(), settingsProvider.get(), userProvider.get());
  }

  public static ChatSessionFactory create(ChatNetworkModule module,
      Provider<ChatLifecycleHandler> aiServiceProvider,
      Provider<ChatServiceUtils> settingsProvider, Provider<OkHttpClient> userProvider) {
    return new ChatSessionFactory(module, aiServiceProvider, settingsProvider, userProvider);
  }

  /**
   * Static entry point usable without a factory instance; the module call's result passes through
   * Preconditions.encode before returning.
   */
  public static Scarlet provideChatSession(ChatNetworkModule instance,
      ChatLifecycleHandler aiService, ChatServiceUtils settings, OkHttpClient user) {
    return Preconditions.checkNotNullFromProvides(instance.provideScarlet(aiService, settings, user));
  }
}
