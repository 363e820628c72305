/*
 * Dagger factory that yields a TooltipStore by giving the SharedPreferences from its provider to
 * StorageModule.provideRawStore, through the static provideSessionStore.
 */
package app.di6;

import android.content.SharedPreferences;

import app.preferences2.TooltipStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionStore implements Factory<TooltipStore> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProvideSessionStore(StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TooltipStore get() {
    // The preferences are resolved on each get; any sharing of the store comes from component
    // scoping.
    return provideSessionStore(module, sharedPreferencesProvider.get());
  }

  public static ProvideSessionStore create(StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProvideSessionStore(module, sharedPreferencesProvider);
  }

  public static TooltipStore provideSessionStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if provideRawStore returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRawStore(sharedPreferences));
  }
}
