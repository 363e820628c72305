package contact

import app.apollo.ApolloRxFactory
import app.statement.BankerInfoQuery
import com.apollographql.apollo.api.Response
import io.reactivex.Single

class ContactRemoteDataSource(
    private val apolloRxFactory: ApolloRxFactory
) {

    /**
     * Loads the client's banker. A response without data, view or banker fails the stream.
     */
    fun fetchSettings(): Single<BankerInfoQuery.GetClientBankerInfo> =
        apolloRxFactory.createSingleQuery(BankerInfoQuery())
            .map { it.extractBankerInfo() }

    private fun Response<BankerInfoQuery.Data>.extractBankerInfo(): BankerInfoQuery.GetClientBankerInfo =
        requireNotNull(requireNotNull(requireNotNull(data).commonView).getClientBankerInfo)
}
