/*
 * Supplies DisposableProvider from ChatModule.getChatSocket each time get() runs.
 */
package app.chat3;

import chat.usecases.DisposableProvider;
import dagger.internal.Factory;

public final class HandlerFactory implements Factory<DisposableProvider> {
  private final ChatModule module;

  public HandlerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public DisposableProvider get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(ChatModule module) {
    return new HandlerFactory(module);
  }

  /**
   * Plain getter delegation; the value is not wrapped by Preconditions.
   */
  public static DisposableProvider provideHandler(ChatModule instance) {
    // The value is returned as is, so a null from getChatSocket reaches the consumer without a
    // NullPointerException here.
    return instance.getChatSocket();
  }
}
