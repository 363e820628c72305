package app.info.data

import app.appversion.AppVersionRepository
import app.version.AppVersionChecker
import app.version2.AppVersionInfo
import contracts.ModelSource
import r40.w_2

class AppInfoRepositoryImpl(
    private val appInfoRemoteDataSource: AppVersionRepository,
    private val appInfoMapper: AppVersionChecker
) : ModelSource {

    override fun loadAppVersionInfo(): w_2<AppVersionInfo> =
        appInfoRemoteDataSource.getAppVersionInfo().w { appInfoMapper.mapAppVersionInfo(it) }
}
