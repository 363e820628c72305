/*
 * Reads the app's label, version name and version code from the package manager once and builds a
 * user-agent string from them plus the system http agent. Instances come only from create, and the
 * getters return those fixed values.
 */
package util

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

class AppInfo private constructor(
    private val appName: String,
    private val appVersion: String,
    private val appVersionCode: String,
    private val userAgent: String
) {

    fun getAppVersion() = appVersion
    fun getAppVersionCode() = appVersionCode
    fun getSdkVersion() = Build.VERSION.SDK_INT
    fun getUserAgent() = userAgent
    fun getPlatform() = "ANDROID"

    companion object {

        /**
         * Replaces each character outside printable ASCII, except tab, with '?'. Returns null if
         * the property is missing or reading it throws, and returns an empty value unchanged.
         */
        private fun sanitizedHttpAgent(): String? {
            return try {
                val raw = System.getProperty("http.agent") ?: return null
                if (raw.isEmpty()) raw else {
                    val length = raw.length
                    val result = StringBuilder(length)

                    for (i in 0 until length) {
                        val c = raw[i]
                        if (c in '\u0020'..'\u007e' || c == '\t') result.append(c)
                        else result.append('?')
                    }

                    result.toString()
                }
            } catch (e: Throwable) {
                null
            }
        }

        fun create(context: Context): AppInfo {
            var appName = "unknown"
            var appVersion = "unknown"
            var appVersionCode = "unknown"
            // Any failure while reading package data leaves every field as "unknown".
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                val applicationInfo = context.applicationInfo
                appName = applicationInfo.loadLabel(packageManager).toString()
                appVersion = packageInfo.versionName ?: appVersion
                appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toString()
            } catch (ignored: Exception) {
                appName = "unknown"
                appVersion = "unknown"
            }

            // Falls back to OkHttp's default agent when the system one is missing or empty
            val userAgent = appName + "/" + appVersion + " (" + appVersionCode + "); " + (sanitizedHttpAgent()?.takeIf { "" != it } ?: "okhttp/4.9.1")

            // For example, label App, version 2.3 and code 45 give "App/2.3 (45); " followed by
            // the agent.
            return AppInfo(appName, appVersion, appVersionCode, userAgent)
        }

    }

}
