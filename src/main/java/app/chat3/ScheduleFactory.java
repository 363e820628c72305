/*
 * Supplies ChatCallback by reading ChatModule.getChatFeed on every get() call.
 */
package app.chat3;

import chat.usecases.ChatCallback;
import dagger.internal.Factory;

public final class ScheduleFactory implements Factory<ChatCallback> {
  private final ChatModule module;

  public ScheduleFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatCallback get() {
    return provideSchedule(module);
  }

  public static ScheduleFactory create(ChatModule module) {
    return new ScheduleFactory(module);
  }

  /**
   * Plain delegation; the value is not passed through Preconditions.
   */
  public static ChatCallback provideSchedule(ChatModule instance) {
    // There is no checkNotNullFromProvides here, so a null from getChatFeed goes to the caller.
    return instance.getChatFeed();
  }
}
