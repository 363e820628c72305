package app.di6;

import android.content.Context;
import android.content.SharedPreferences;

import le.c_2;
import le.f_2;

/**
 * Gets SharedPreferences from the storage module for the given context, via f_2.d.
 */
public final class ProvidePreferences implements c_2<SharedPreferences> {
  public static SharedPreferences providePreferences(StorageModule instance, Context context) {
    return f_2.d(instance.provideSharedPreferences(context));
  }
}
