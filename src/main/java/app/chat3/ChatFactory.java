/*
 * Supplies ChatLauncher by handing a ChatInternal from its provider to ChatModule.bindChat.
 */
package app.chat3;

import app.chat.di.ChatLauncher;
import ge.bog.chat.ChatInternal;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the ChatLauncher: the module binds ChatInternal to it.
 */
public final class ChatFactory implements Factory<ChatLauncher> {
  private final ChatModule module;

  private final Provider<ChatInternal> internalProvider;

  public ChatFactory(ChatModule module, Provider<ChatInternal> internalProvider) {
    this.module = module;
    this.internalProvider = internalProvider;
  }

  @Override
  public ChatLauncher get() {
    // The ChatInternal is resolved on each get() before the module binds it.
    return provideChat(module, internalProvider.get());
  }

  public static ChatLauncher provideChat(ChatModule instance, ChatInternal internal) {
    // checkNotNullFromProvides rejects a null result from bindChat with a NullPointerException;
    // non-null values pass through as returned.
    return Preconditions.checkNotNullFromProvides(instance.bindChat(internal));
  }
}
