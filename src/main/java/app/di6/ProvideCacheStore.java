/*
 * Dagger factory that yields a CleanupRunner.Cleanable, built by
 * StorageModule.provideSettingsStore from the SharedPreferences its provider supplies. get
 * resolves the preferences and delegates to the static provideCacheStore.
 */
package app.di6;

import android.content.SharedPreferences;

import app.cleanup.CleanupRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCacheStore implements Factory<CleanupRunner.Cleanable> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProvideCacheStore(StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CleanupRunner.Cleanable get() {
    // The preferences provider is called on every get, so any sharing of the result is left to
    // component scoping.
    return provideCacheStore(module, sharedPreferencesProvider.get());
  }

  public static ProvideCacheStore create(StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProvideCacheStore(module, sharedPreferencesProvider);
  }

  public static CleanupRunner.Cleanable provideCacheStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStore(sharedPreferences));
  }
}
