package app.appversion

import r40.w_2
import app.statement.MobileAppVersionInfoQuery

/**
 * Supplies the mobile app version entries from the backend.
 */
interface AppVersionRepository {
	fun getAppVersionInfo(): w_2<List<MobileAppVersionInfoQuery.MobileAppVersionInfo>>
}
