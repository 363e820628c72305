/*
 * Dagger factory for AppInfo: get resolves the Context provider and routes the context through the
 * static provideDeviceInfo to DeviceInfoModule.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import util.AppInfo;

/**
 * Static entry that hands the context to the module's provideDeviceInfo and returns the result
 * after Preconditions.checkNotNullFromProvides.
 */
public final class ProvideDeviceInfo implements Factory<AppInfo> {
  private final DeviceInfoModule module;

  private final Provider<Context> contextProvider;

  public ProvideDeviceInfo(DeviceInfoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    // The context is fetched anew on each get, and no result is cached here.
    return provideDeviceInfo(module, contextProvider.get());
  }

  public static ProvideDeviceInfo create(DeviceInfoModule module, Provider<Context> contextProvider) {
    return new ProvideDeviceInfo(module, contextProvider);
  }

  public static AppInfo provideDeviceInfo(DeviceInfoModule instance, Context context) {
    // A null from the module surfaces as a NullPointerException thrown by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(context));
  }
}
