/*
 * Dagger factory that yields a ClipDataHashStore. get resolves the SharedPreferences, and the
 * static provideSettingsStore passes them to StorageModule.provideTypedStore.
 */
package app.di6;

import android.content.SharedPreferences;

import app.preferences2.ClipDataHashStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingsStore implements Factory<ClipDataHashStore> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProvideSettingsStore(StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ClipDataHashStore get() {
    // The preferences provider is called anew on every get; this factory caches nothing.
    return provideSettingsStore(module, sharedPreferencesProvider.get());
  }

  public static ProvideSettingsStore create(StorageModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only keeps the references; nothing is resolved here.
    return new ProvideSettingsStore(module, sharedPreferencesProvider);
  }

  public static ClipDataHashStore provideSettingsStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // A null from provideTypedStore makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTypedStore(sharedPreferences));
  }
}
