package app.chat3;

import app.chat.presentation.ChatSessionController;
import app.chat5.ChatSession;
import factory.KeyEncoder;
import factory.KeyProvider;
import javax.inject.Provider;

/**
 * Supplies a ChatSession bound from a ChatSessionController through the chat module.
 */
public final class RepositoryFactory implements KeyProvider<ChatSession> {
  private final ChatModule module;

  private final Provider<ChatSessionController> dataSourceProvider;

  public RepositoryFactory(ChatModule module,
      Provider<ChatSessionController> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ChatSession get() {
    return provideRepository(module, dataSourceProvider.get());
  }

  public static RepositoryFactory create(ChatModule module,
      Provider<ChatSessionController> dataSourceProvider) {
    return new RepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Binds the controller via bindChatRepository, then passes the bound result through
   * KeyEncoder.encode.
   */
  public static ChatSession provideRepository(ChatModule instance,
      ChatSessionController dataSource) {
    return KeyEncoder.encode(instance.bindChatRepository(dataSource));
  }
}
