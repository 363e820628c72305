/*
 * Exposes the app version info loaded by the given ModelSource as a Single, unchanged.
 */
package app.info

import app.version2.AppVersionInfo
import contracts.ModelSource
import io.reactivex.Single

class AppInfoSource(private val appInfoRepository: ModelSource) {

    fun getAppInfo(): Single<AppVersionInfo> = appInfoRepository.loadAppVersionInfo()
}
