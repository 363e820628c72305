package app.network

import graphql.applicationtypes.GetApplicationTypesQuery
import io.reactivex.Single

interface RemoteListSource {
    /**
     * Returns the application types from a single remote query, deferred as a Single.
     */
    fun fetchItems(): Single<List<GetApplicationTypesQuery.ApplicationType?>>
}
