package app.appversion

import app.apollo.ApolloRxFactory
import r40.w_2
import app.statement.MobileAppVersionInfoQuery
import y2.r_2

class ApolloAppVersionRepository(
	private val apolloRxFactory: ApolloRxFactory
) : AppVersionRepository {

	/**
	 * Errors from the query itself reach the subscriber of the returned stream unchanged.
	 */
	override fun getAppVersionInfo(): w_2<List<MobileAppVersionInfoQuery.MobileAppVersionInfo>> =
		apolloRxFactory.createSingleQuery(
			MobileAppVersionInfoQuery()
		)
			.w { it.extractAppVersions() }

	/**
	 * Fails with IllegalArgumentException when the response has no data or no commonView, turning
	 * a partial response into an error.
	 */
	private fun r_2<MobileAppVersionInfoQuery.Data>.extractAppVersions(): List<MobileAppVersionInfoQuery.MobileAppVersionInfo> =
		requireNotNull(requireNotNull(b()).commonView).mobileAppVersionInfo
}
