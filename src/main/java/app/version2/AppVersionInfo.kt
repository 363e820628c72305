/*
 * Holds version thresholds and decides, from the app's numeric version code, whether an update is
 * forced or offered.
 */
package app.version2

import java.util.Date

data class AppVersionInfo(
    private val appLatestVersion: String?,
    private val appLatestVersionDate: Date?,
    val message: String?,
    private val minSupportedOsVersion: String?,
    val minVersionAskUpdate: String?,
    private val minVersionForceUpdate: String?,
    private val alreadyAsked: Boolean
) {
    /**
     * Elvis binds before the comparison, so a missing or non-numeric threshold becomes 0. For
     * example, threshold "120" with code 115 gives true.
     */
    private fun isAskUpdate(versionCode: Int) = minVersionAskUpdate?.toIntOrNull() ?: 0 > versionCode

    fun isForceUpdate(versionCode: Int) = minVersionForceUpdate?.toIntOrNull() ?: 0 > versionCode

    /**
     * && binds tighter, so a forced update always counts and an optional one counts only if not
     * already asked.
     */
    fun isUpdateRequired(versionCode: Int) = isForceUpdate(versionCode) || isAskUpdate(versionCode) && !alreadyAsked
}
