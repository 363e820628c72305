package app.chat3;

import chat.usecases.HeaderBinding;
import dagger.internal.Factory;

/**
 * Supplies HeaderBinding taken from the module's getChatState.
 */
public final class ClockFactory implements Factory<HeaderBinding> {
  private final ChatModule module;

  public ClockFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public HeaderBinding get() {
    return provideClock(module);
  }

  public static ClockFactory create(ChatModule module) {
    return new ClockFactory(module);
  }

  /**
   * Returns the module value directly, without Preconditions.
   */
  public static HeaderBinding provideClock(ChatModule instance) {
    return instance.getChatState();
  }
}
