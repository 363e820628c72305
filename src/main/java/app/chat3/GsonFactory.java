package app.chat3;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import deserializer.ChatBotComponentDeserializer;

/**
 * Supplies a Gson built from a ChatBotComponentDeserializer, separate from DefaultGsonFactory's Gson.
 */
public final class GsonFactory implements Factory<Gson> {
  private final ChatModule module;

  private final Provider<ChatBotComponentDeserializer> configProvider;

  public GsonFactory(ChatModule module, Provider<ChatBotComponentDeserializer> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, configProvider.get());
  }

  public static GsonFactory create(ChatModule module, Provider<ChatBotComponentDeserializer> configProvider) {
    return new GsonFactory(module, configProvider);
  }

  /**
   * The config is resolved per call and handed to createGson; the result goes through
   * Preconditions.encode.
   */
  public static Gson provideGson(ChatModule instance, ChatBotComponentDeserializer configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(configProvider));
  }
}
