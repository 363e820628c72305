package app.di6;

import android.content.SharedPreferences;

import app.preferences2.ClipDataHashStore;
import le.c_2;
import le.f_2;

/**
 * Although named for a settings store, this calls provideTypedStore and yields ClipDataHashStore.
 */
public final class ProvideSettingsStore implements c_2<ClipDataHashStore> {
  public static ClipDataHashStore provideSettingsStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    return f_2.d(instance.provideTypedStore(sharedPreferences));
  }
}
