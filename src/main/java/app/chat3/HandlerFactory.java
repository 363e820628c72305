package app.chat3;

import chat.usecases.DisposableProvider;
import factory.KeyProvider;

/**
 * Supplies a DisposableProvider taken from the module's getChatSocket.
 */
public final class HandlerFactory implements KeyProvider<DisposableProvider> {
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
   * Plain getter delegation; the value is not wrapped by KeyEncoder.
   */
  public static DisposableProvider provideHandler(ChatModule instance) {
    return instance.getChatSocket();
  }
}
