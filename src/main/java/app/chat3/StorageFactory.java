package app.chat3;

import chat.usecases.EventTracker;
import factory.KeyProvider;

/**
 * Supplies an EventTracker taken from the module's getChatApi, with no extra processing.
 */
public final class StorageFactory implements KeyProvider<EventTracker> {
  private final ChatModule module;

  public StorageFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public EventTracker get() {
    return provideStorage(module);
  }

  public static StorageFactory create(ChatModule module) {
    return new StorageFactory(module);
  }

  /**
   * Returns the module value directly, without KeyEncoder.
   */
  public static EventTracker provideStorage(ChatModule instance) {
    return instance.getChatApi();
  }
}
