package app.di6;

import android.content.SharedPreferences;

import app.preferences2.TooltipStore;
import le.c_2;
import le.f_2;

/**
 * Although named for a session store, this calls provideRawStore and yields TooltipStore.
 */
public final class ProvideSessionStore implements c_2<TooltipStore> {
  public static TooltipStore provideSessionStore(StorageModule instance,
      SharedPreferences sharedPreferences) {
    return f_2.d(instance.provideRawStore(sharedPreferences));
  }
}
