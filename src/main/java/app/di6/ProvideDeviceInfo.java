package app.di6;

import android.content.Context;

import le.c_2;
import le.f_2;
import util.AppInfo;

/**
 * Static entry that hands the context to the module's provideDeviceInfo and returns the result
 * after f_2.d.
 */
public final class ProvideDeviceInfo implements c_2<AppInfo> {
  public static AppInfo provideDeviceInfo(DeviceInfoModule instance, Context context) {
    return f_2.d(instance.provideDeviceInfo(context));
  }
}
