/*
 * Supplies CustomerChatAccess from ChatModule.getChatEvents each time get() runs.
 */
package app.chat3;

import chat.usecases.CustomerChatAccess;
import dagger.internal.Factory;

public final class ResourceFactory implements Factory<CustomerChatAccess> {
  private final ChatModule module;

  public ResourceFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public CustomerChatAccess get() {
    return provideResource(module);
  }

  public static ResourceFactory create(ChatModule module) {
    return new ResourceFactory(module);
  }

  public static CustomerChatAccess provideResource(ChatModule instance) {
    // The getter's value is returned with no null check.
    return instance.getChatEvents();
  }
}
