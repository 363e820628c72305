/*
 * Supplies ChatGetToken from ChatModule.getChatMedia whenever get() runs.
 */
package app.chat3;

import chat.usecases.ChatGetToken;
import dagger.internal.Factory;

public final class NetworkFactory implements Factory<ChatGetToken> {
  private final ChatModule module;

  public NetworkFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatGetToken get() {
    return provideNetwork(module);
  }

  public static NetworkFactory create(ChatModule module) {
    return new NetworkFactory(module);
  }

  public static ChatGetToken provideNetwork(ChatModule instance) {
    // There is no null check, so a null from getChatMedia is returned unchanged.
    return instance.getChatMedia();
  }
}
