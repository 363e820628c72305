/*
 * Supplies AccountPreferences by reading ChatModule.getChatStorage on each get() call.
 */
package app.chat3;

import app.chat.di.AccountPreferences;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<AccountPreferences> {
  private final ChatModule module;

  public ConfigFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public AccountPreferences get() {
    return provideConfig(module);
  }

  public static ConfigFactory create(ChatModule module) {
    return new ConfigFactory(module);
  }

  public static AccountPreferences provideConfig(ChatModule instance) {
    // The value is returned without a null check, unlike the factories here that use
    // checkNotNullFromProvides.
    return instance.getChatStorage();
  }
}
