/*
 * Declares a one-shot reactive source for the mobile app version entries.
 */
package app.appversion

import io.reactivex.Single
import app.statement.MobileAppVersionInfoQuery

interface AppVersionRepository {
	fun getAppVersionInfo(): Single<List<MobileAppVersionInfoQuery.MobileAppVersionInfo>>
}
