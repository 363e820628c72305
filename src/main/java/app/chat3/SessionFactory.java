/*
 * Supplies StompChatService by passing a Scarlet from its provider to the network module's
 * provideLifecycleService. get() resolves the Scarlet and calls the static provideSession, the
 * single route into the module.
 */
package app.chat3;

import app.chat2.StompChatService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.tinder.scarlet.Scarlet;
import javax.inject.Provider;

/**
 * Supplies StompChatService built from a Scarlet, the type ChatSessionFactory
 * produces.
 */
public final class SessionFactory implements Factory<StompChatService> {
  private final ChatNetworkModule module;

  private final Provider<Scarlet> chatProvider;

  public SessionFactory(ChatNetworkModule module, Provider<Scarlet> chatProvider) {
    this.module = module;
    this.chatProvider = chatProvider;
  }

  @Override
  public StompChatService get() {
    // A Scarlet is requested on every call, so each get() builds a service over whatever Scarlet
    // the provider returns at that moment.
    return provideSession(module, chatProvider.get());
  }

  public static SessionFactory create(ChatNetworkModule module,
      Provider<Scarlet> chatProvider) {
    return new SessionFactory(module, chatProvider);
  }

  /**
   * Delegates to provideLifecycleService, and the result goes through Preconditions.encode.
   */
  public static StompChatService provideSession(ChatNetworkModule instance, Scarlet chat) {
    // checkNotNullFromProvides throws a NullPointerException on a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleService(chat));
  }
}
