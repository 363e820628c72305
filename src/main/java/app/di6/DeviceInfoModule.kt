/*
 * Supplies an AppInfo built from the given Context through AppInfo.create.
 */
package app.di6

import android.content.Context
import util.AppInfo

class DeviceInfoModule {

    fun provideDeviceInfo(context: Context): AppInfo {
        return AppInfo.create(context)
    }
}
