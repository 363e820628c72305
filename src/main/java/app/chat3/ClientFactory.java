package app.chat3;

import factory.KeyEncoder;
import factory.KeyProvider;
import coroutines.CoroutineDispatcher;

/**
 * Supplies the CoroutineDispatcher produced by the chat module.
 */
public final class ClientFactory implements KeyProvider<CoroutineDispatcher> {
  private final ChatModule module;

  public ClientFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideClient(module);
  }

  public static ClientFactory create(ChatModule module) {
    return new ClientFactory(module);
  }

  /**
   * Calls the module's no-argument provideDispatcher and passes the result through
   * KeyEncoder.encode.
   */
  public static CoroutineDispatcher provideClient(ChatModule instance) {
    return KeyEncoder.encode(instance.provideDispatcher());
  }
}
