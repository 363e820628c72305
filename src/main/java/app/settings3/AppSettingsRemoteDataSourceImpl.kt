package app.settings3

import ge.bog.sso_client.models.AppSettings
import io.reactivex.Single
import sso.queery.GetSettingsQuery
import graphql.ApolloResponse
import network.ApolloRxFactory

class AppSettingsRemoteDataSourceImpl(
    private val apolloRxFactory: ApolloRxFactory
) : AppSettingsRemoteDataSource {
    override fun getSettings(): Single<List<AppSettings>> =
        apolloRxFactory.createSingle(GetSettingsQuery()).map { mapSettings(it) }

    companion object {
        /**
         * Any missing level in the response gives an empty list rather than an error. A null entry
         * still becomes a setting with null key and value.
         */
        private fun mapSettings(it: ApolloResponse<GetSettingsQuery.Data>): List<AppSettings> {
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
