/*
 * Turns a server list of per-platform version records into one AppVersionInfo for Android. It
 * copies the fields of the matching record and adds a flag that is true when that record's
 * ask-update version equals the version read from AppSettings through getAskedVersion2.
 */
package app.version

import app.preferences2.AppSettings
import app.statement.MobileAppVersionInfoQuery
import app.version2.AppVersionInfo

class AppVersionChecker(private val appPreferences: AppSettings) {

    fun buildVersionStatus(appVersionsInfo: List<MobileAppVersionInfoQuery.MobileAppVersionInfo?>): AppVersionInfo {
        // Takes the first record whose platform is "ANDROID", skipping null entries; with no
        // match, every field below is null and the flag is false.
        val currentPlatformData = appVersionsInfo.firstOrNull { it?.platform == "ANDROID" }
        val minVersionAskUpdate = currentPlatformData?.minVersionAskUpdate
        // Example: minVersionAskUpdate "3.2" with a stored asked version of "3.2" gives true; an
        // empty or null value gives false without any comparison.
        return AppVersionInfo(
            currentPlatformData?.appLatestVersion,
            currentPlatformData?.appLatestVersionDate,
            currentPlatformData?.message,
            currentPlatformData?.minSupportedOsVersion,
            currentPlatformData?.minVersionAskUpdate,
            currentPlatformData?.minVersionForceUpdate,
            !minVersionAskUpdate.isNullOrEmpty() && currentPlatformData?.minVersionAskUpdate == appPreferences.getAskedVersion2()
        )
    }
}
