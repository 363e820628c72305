/*
 * Supplies the CoroutineDispatcher from ChatModule.provideDispatcher, which takes no inputs, so
 * this factory needs only the module.
 */
package app.chat3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientFactory implements Factory<CoroutineDispatcher> {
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
   * Preconditions.encode.
   */
  public static CoroutineDispatcher provideClient(ChatModule instance) {
    // checkNotNullFromProvides throws a NullPointerException rather than letting a null dispatcher
    // reach consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}
