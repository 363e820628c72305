package app.network

import graphql.applicationtypes.GetApplicationTypesQuery
import r40.w_2

interface RemoteListSource {
    /**
     * Returns the application types from a single remote query, deferred as a w_2.
     */
    fun fetchItems(): w_2<List<GetApplicationTypesQuery.ApplicationType>>
}
