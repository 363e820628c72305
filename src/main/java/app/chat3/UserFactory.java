package app.chat3;

import app.chat.di.ChatServiceUtils;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies OkHttpClient from settings; other network factories take OkHttpClient as their user input.
 */
public final class UserFactory implements Factory<OkHttpClient> {
  private final ChatNetworkModule module;

  private final Provider<ChatServiceUtils> settingsProvider;

  public UserFactory(ChatNetworkModule module, Provider<ChatServiceUtils> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideUser(module, settingsProvider.get());
  }

  public static UserFactory create(ChatNetworkModule module,
      Provider<ChatServiceUtils> settingsProvider) {
    return new UserFactory(module, settingsProvider);
  }

  /**
   * Delegates to provideOkHttpClient and passes the result through Preconditions.encode.
   */
  public static OkHttpClient provideUser(ChatNetworkModule instance, ChatServiceUtils settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(settings));
  }
}
