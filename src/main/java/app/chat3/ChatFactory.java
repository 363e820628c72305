package app.chat3;

import app.chat.di.ChatLauncher;
import ge.bog.chat.ChatInternal;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Exposes only the static binding; no instance get() body is shown.
 */
public final class ChatFactory implements Factory<ChatLauncher> {
  /**
   * Binds the given ChatInternal as a ChatLauncher via the module.
   */
  public static ChatLauncher provideChat(ChatModule instance, ChatInternal internal) {
    return Preconditions.checkNotNullFromProvides(instance.bindChat(internal));
  }
}
