/*
 * Supplies a Gson from ChatModule.providePlainGson, which takes no arguments, unlike the Gson that
 * GsonFactory builds from a deserializer.
 */
package app.chat3;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultGsonFactory implements Factory<Gson> {
  private final ChatModule module;

  public DefaultGsonFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideDefaultGson(module);
  }

  public static DefaultGsonFactory create(ChatModule module) {
    return new DefaultGsonFactory(module);
  }

  /**
   * Calls the no-argument providePlainGson; the result goes through Preconditions.encode.
   */
  public static Gson provideDefaultGson(ChatModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if providePlainGson returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlainGson());
  }
}
