/*
 * Supplies ChatConfig by reading ChatModule.getChatTimer on every get() call.
 */
package app.chat3;

import chat.usecases.ChatConfig;
import dagger.internal.Factory;

public final class DispatcherFactory implements Factory<ChatConfig> {
  private final ChatModule module;

  public DispatcherFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatConfig get() {
    return provideDispatcher(module);
  }

  public static DispatcherFactory create(ChatModule module) {
    return new DispatcherFactory(module);
  }

  public static ChatConfig provideDispatcher(ChatModule instance) {
    // No null check is made, so the module's value, null included, goes straight to the caller.
    return instance.getChatTimer();
  }
}
