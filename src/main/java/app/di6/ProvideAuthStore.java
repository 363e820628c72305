package app.di6;

import android.content.SharedPreferences;

import app.preferences2.AppSettings;
import le.c_2;
import le.f_2;

/**
 * Although named for an auth store, this calls provideKeyValueStore and yields AppSettings.
 */
public final class ProvideAuthStore implements c_2<AppSettings> {
  public static AppSettings provideAuthStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    return f_2.d(instance.provideKeyValueStore(sharedPreferences));
  }
}
