/*
 * Dagger factory that resolves a Context on each get and passes it to the static
 * providePreferences, which asks StorageModule.provideSharedPreferences for the SharedPreferences.
 */
package app.di6;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gets SharedPreferences from the storage module for the given context, via Preconditions.checkNotNullFromProvides.
 */
public final class ProvidePreferences implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferences(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here; whether repeated calls get the same instance depends on the module
    // and on component scoping.
    return providePreferences(module, contextProvider.get());
  }

  public static ProvidePreferences create(StorageModule module, Provider<Context> contextProvider) {
    return new ProvidePreferences(module, contextProvider);
  }

  public static SharedPreferences providePreferences(StorageModule instance, Context context) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
