/*
 * Supplies ReplyStateProvider by binding a ChatDispatcherProvider through
 * ChatModule.bindSuspendRunner. The field named profileSourceProvider yields that
 * ChatDispatcherProvider; get() reads it and hands it to the static provideProfileRepository.
 */
package app.chat3;

import app.chat.presentation.ChatDispatcherProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import reply.ReplyStateProvider;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ReplyStateProvider> {
  private final ChatModule module;

  private final Provider<ChatDispatcherProvider> profileSourceProvider;

  public ProfileRepositoryFactory(ChatModule module,
      Provider<ChatDispatcherProvider> profileSourceProvider) {
    this.module = module;
    this.profileSourceProvider = profileSourceProvider;
  }

  @Override
  public ReplyStateProvider get() {
    // One ChatDispatcherProvider is taken per call and then bound, and no result is retained.
    return provideProfileRepository(module, profileSourceProvider.get());
  }

  public static ProfileRepositoryFactory create(ChatModule module,
      Provider<ChatDispatcherProvider> profileSourceProvider) {
    return new ProfileRepositoryFactory(module, profileSourceProvider);
  }

  /**
   * Binds via bindSuspendRunner and passes the result through Preconditions.encode; the input type
   * must match what that binding accepts.
   */
  public static ReplyStateProvider provideProfileRepository(ChatModule instance,
      ChatDispatcherProvider profileSource) {
    // If bindSuspendRunner returns null, checkNotNullFromProvides throws a NullPointerException,
    // so consumers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.bindSuspendRunner(profileSource));
  }
}
