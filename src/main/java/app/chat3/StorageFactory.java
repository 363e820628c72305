/*
 * Supplies EventTracker, read from ChatModule.getChatApi each time get() runs.
 */
package app.chat3;

import chat.usecases.EventTracker;
import dagger.internal.Factory;

public final class StorageFactory implements Factory<EventTracker> {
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
   * Returns the module value directly, without Preconditions.
   */
  public static EventTracker provideStorage(ChatModule instance) {
    // The value is returned unchecked, so a null would reach the caller.
    return instance.getChatApi();
  }
}
