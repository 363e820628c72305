/*
 * Supplies the StringResolver held by ChatModule, read through getChatNotifications each time
 * get() runs.
 */
package app.chat3;

import chat.usecases.StringResolver;
import dagger.internal.Factory;

public final class CacheFactory implements Factory<StringResolver> {
  private final ChatModule module;

  public CacheFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public StringResolver get() {
    return provideCache(module);
  }

  public static CacheFactory create(ChatModule module) {
    return new CacheFactory(module);
  }

  /**
   * Plain delegation; the value is not passed through Preconditions.
   */
  public static StringResolver provideCache(ChatModule instance) {
    // No null check is applied, so whatever getChatNotifications returns, null included, reaches
    // the caller.
    return instance.getChatNotifications();
  }
}
