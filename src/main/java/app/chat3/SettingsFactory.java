/*
 * Supplies ChatServiceUtils from ChatModule.getChatServiceUtils; several network factories here
 * take this type as their settings input.
 */
package app.chat3;

import app.chat.di.ChatServiceUtils;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory<ChatServiceUtils> {
  private final ChatModule module;

  public SettingsFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatServiceUtils get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(ChatModule module) {
    return new SettingsFactory(module);
  }

  public static ChatServiceUtils provideSettings(ChatModule instance) {
    // No null check is made on the getter's value.
    return instance.getChatServiceUtils();
  }
}
