package app.chat3;

import app.chat.di.ChatLauncher;
import ge.bog.chat.ChatInternal;
import factory.KeyEncoder;
import factory.KeyProvider;

/**
 * Exposes only the static binding; no instance get() body is shown.
 */
public final class ChatFactory implements KeyProvider<ChatLauncher> {
  /**
   * Binds the given ChatInternal as a ChatLauncher via the module.
   */
  public static ChatLauncher provideChat(ChatModule instance, ChatInternal internal) {
    return KeyEncoder.encode(instance.bindChat(internal));
  }
}
