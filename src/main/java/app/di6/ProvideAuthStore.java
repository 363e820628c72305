/*
 * Dagger factory that yields AppSettings by passing the SharedPreferences from its provider to
 * StorageModule.provideKeyValueStore. get resolves the preferences on each call, and the static
 * provideAuthStore makes the module call.
 */
package app.di6;

import android.content.SharedPreferences;

import app.preferences2.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthStore implements Factory<AppSettings> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProvideAuthStore(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppSettings get() {
    return provideAuthStore(module, sharedPreferencesProvider.get());
  }

  public static ProvideAuthStore create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only stores the references; the preferences provider is not touched until get.
    return new ProvideAuthStore(module, sharedPreferencesProvider);
  }

  public static AppSettings provideAuthStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // Throws a NullPointerException if provideKeyValueStore returns null, rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueStore(sharedPreferences));
  }
}
