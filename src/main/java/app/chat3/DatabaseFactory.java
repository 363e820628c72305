/*
 * Supplies the Clock binding, taken from ChatModule.getChatSession each time get() runs.
 */
package app.chat3;

import chat.usecases.Clock;
import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<Clock> {
  private final ChatModule module;

  public DatabaseFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideDatabase(module);
  }

  public static DatabaseFactory create(ChatModule module) {
    return new DatabaseFactory(module);
  }

  /**
   * Plain delegation; the value is not passed through Preconditions.
   */
  public static Clock provideDatabase(ChatModule instance) {
    // The return type is Clock although the getter is getChatSession; the module's value passes
    // straight through, null included.
    return instance.getChatSession();
  }
}
