/*
 * Supplies FeatureFlags, read from ChatModule.getChatNavigation on every get() call.
 */
package app.chat3;

import app.feature.FeatureFlags;
import dagger.internal.Factory;

public final class LoggerFactory implements Factory<FeatureFlags> {
  private final ChatModule module;

  public LoggerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlags get() {
    return provideLogger(module);
  }

  public static LoggerFactory create(ChatModule module) {
    return new LoggerFactory(module);
  }

  /**
   * Returns the module value directly, without Preconditions.
   */
  public static FeatureFlags provideLogger(ChatModule instance) {
    // Unlike the provide-style factories, no checkNotNullFromProvides guard sits here; the
    // getter's value, null included, is returned.
    return instance.getChatNavigation();
  }
}
