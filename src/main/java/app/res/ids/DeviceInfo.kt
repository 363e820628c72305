/*
 * Gathers the device maker, model and Android release with this app's version name and code into
 * one read-only value; the private constructor leaves create as the only way to build one.
 */
package app.res.ids

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * What the sign-in client tells the server about this device and app build.
 */
class DeviceInfo private constructor(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val appVersionName: String?,
    val appVersionCode: Long,
) {

    companion object {
        fun create(context: Context): DeviceInfo {
            // Reads this app's own package entry; its versionName may be null, which is why
            // appVersionName is nullable.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return DeviceInfo(
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                appVersionName = packageInfo.versionName,
                appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo),
            )
        }
    }
}
