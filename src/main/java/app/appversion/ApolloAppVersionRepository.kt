/*
 * Loads mobile app version entries with one Apollo query and unwraps the response into a list.
 */
package app.appversion

import app.apollo.ApolloRxFactory
import io.reactivex.Single
import app.statement.MobileAppVersionInfoQuery
import com.apollographql.apollo.api.Response

class ApolloAppVersionRepository(
	private val apolloRxFactory: ApolloRxFactory
) : AppVersionRepository {

	override fun getAppVersionInfo(): Single<List<MobileAppVersionInfoQuery.MobileAppVersionInfo>> =
		apolloRxFactory.createSingleQuery(
			MobileAppVersionInfoQuery()
		)
			.map { it.extractAppVersions() }

	/**
	 * A null data, commonView or mobileAppVersionInfo throws IllegalArgumentException, which fails
	 * the Single; null entries are dropped.
	 */
	private fun Response<MobileAppVersionInfoQuery.Data>.extractAppVersions(): List<MobileAppVersionInfoQuery.MobileAppVersionInfo> =
		requireNotNull(requireNotNull(requireNotNull(data).commonView).mobileAppVersionInfo).filterNotNull()
}
