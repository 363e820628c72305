package app.chat3;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import config.ConfigProvider;

/**
 * Supplies a Gson built from a ConfigProvider, separate from DefaultGsonFactory's Gson.
 */
public final class GsonFactory implements Factory<Gson> {
  private final ChatModule module;

  private final Provider<ConfigProvider> configProvider;

  public GsonFactory(ChatModule module, Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, configProvider.get());
  }

  public static GsonFactory create(ChatModule module, Provider<ConfigProvider> configProvider) {
    return new GsonFactory(module, configProvider);
  }

  /**
   * The config is resolved per call and handed to createGson; the result goes through
   * Preconditions.encode.
   */
  public static Gson provideGson(ChatModule instance, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createGson(configProvider));
  }
}
