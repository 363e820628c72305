package app.di6;

import android.content.SharedPreferences;

import app.cleanup.CleanupRunner;
import le.c_2;
import le.f_2;

/**
 * Although named for a cache store, this calls provideSettingsStore and yields a Cleanable.
 */
public final class ProvideCacheStore implements c_2<CleanupRunner.Cleanable> {
  public static CleanupRunner.Cleanable provideCacheStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    return f_2.d(instance.provideSettingsStore(sharedPreferences));
  }
}
