/*
 * Supplies ChatSession by binding a ChatSessionController through ChatModule.bindChatRepository.
 * The controller comes from the provider stored as dataSourceProvider and is read fresh on every
 * get(), which defers to the static provideRepository.
 */
package app.chat3;

import app.chat.presentation.ChatSessionController;
import app.chat5.ChatSession;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ChatSession> {
  private final ChatModule module;

  private final Provider<ChatSessionController> dataSourceProvider;

  public RepositoryFactory(ChatModule module,
      Provider<ChatSessionController> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChatSession get() {
    // The controller is fetched before the bind, so the module receives whatever the provider
    // returns at that moment.
    return provideRepository(module, dataSourceProvider.get());
  }

  public static RepositoryFactory create(ChatModule module,
      Provider<ChatSessionController> dataSourceProvider) {
    return new RepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Binds the controller via bindChatRepository, then passes the bound result through
   * Preconditions.encode.
   */
  public static ChatSession provideRepository(ChatModule instance,
      ChatSessionController dataSource) {
    // checkNotNullFromProvides turns a null from bindChatRepository into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindChatRepository(dataSource));
  }
}
