/*
 * Runs the settings query through the Apollo factory and turns its response into a flat list of
 * AppSettings key/value pairs.
 */
package app.settings3

import ge.bog.sso_client.models.AppSettings
import io.reactivex.Single
import sso.queery.GetSettingsQuery
import api.ApolloRxFactory
import com.apollographql.apollo.api.Response

class AppSettingsRemoteDataSourceImpl(
    private val apolloRxFactory: ApolloRxFactory
) : AppSettingsRemoteDataSource {
    override fun getSettings(): Single<List<AppSettings>> =
        apolloRxFactory.query(GetSettingsQuery(), false).map { mapSettings(it) }

    companion object {
        /**
         * A missing data, commonServices or getSettings level in the response gives an empty list.
         * Null entries inside the list still become AppSettings with null key and value.
         */
        private fun mapSettings(it: Response<GetSettingsQuery.Data>): List<AppSettings> {
            return it.data
                ?.commonServices
                ?.getSettings
                ?.map { setting ->
                    AppSettings(
                        propertyKey = setting?.propertyKey,
                        propertyValue = setting?.propertyValue
                    )
                } ?: listOf()
        }
    }
}
