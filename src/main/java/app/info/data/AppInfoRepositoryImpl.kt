/*
 * Loads app version info from the remote source and turns it into a version status using the
 * version checker.
 */
package app.info.data

import app.appversion.AppVersionRepository
import app.version.AppVersionChecker
import app.version2.AppVersionInfo
import contracts.ModelSource
import io.reactivex.Single

class AppInfoRepositoryImpl(
    private val appInfoRemoteDataSource: AppVersionRepository,
    private val appInfoMapper: AppVersionChecker
) : ModelSource {

    /**
     * Errors from the remote Single pass through unchanged, because map runs only on a successful
     * emission.
     */
    override fun loadAppVersionInfo(): Single<AppVersionInfo> =
        appInfoRemoteDataSource.getAppVersionInfo().map { appInfoMapper.buildVersionStatus(it) }
}
