package app.chat3;

import chat.usecases.ChatCondition;
import dagger.internal.Factory;

/**
 * Supplies ChatCondition taken from the module's getChatState.
 */
public final class ClockFactory implements Factory<ChatCondition> {
  private final ChatModule module;

  public ClockFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatCondition get() {
    return provideClock(module);
  }

  public static ClockFactory create(ChatModule module) {
    return new ClockFactory(module);
  }

  /**
   * Returns the module value directly, without Preconditions.
   */
  public static ChatCondition provideClock(ChatModule instance) {
    return instance.getChatState();
  }
}
