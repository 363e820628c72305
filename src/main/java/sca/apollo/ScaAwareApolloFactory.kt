package sca.apollo

import app.apollo.ApolloRxFactory
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import ge.bog.sca.domain.model.RequiresScaOperationException
import network.NetworkAdapters
import io.reactivex.Observable
import io.reactivex.Single
import signing.ScaMutationWithService
import signing.ScaQuery

// Wrapper over the usual calls with special handling for SCA operations:
// instead of executing such an operation it returns an error carrying
// the request body and the service that can carry out this operation
class ScaAwareApolloFactory(
    private val apolloRxFactory: ApolloRxFactory,
) : ApolloRxFactory() {

    /**
     * SCA mutations are never sent: the request body is built locally and returned as an error so
     * the caller can complete the operation through mutation.scaService.
     */
    override fun <D : Operation.Data, T, V : Operation.Variables> mutateWithRefresh(
        mutation: Mutation<D, T, V>,
        configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T>,
        tryRefreshToken: Boolean,
    ): Single<Response<T>> {
        // we check that the operation requires SCA and return an error Single with additional information about SCA operation
        return if (mutation is ScaMutationWithService) {
            // The error is raised inside the returned stream rather than thrown, so subscribers
            // receive it through their error path.
            Single.error(
                RequiresScaOperationException(
                    requestBody = mutation.composeRequestBody(NetworkAdapters.instance.createRegistry()).utf8(),
                    operationService = mutation.scaService,
                ),
            )
        } else {
            // Every other mutation is delegated unchanged to the wrapped factory, including the
            // token refresh flag.
            apolloRxFactory.mutateWithRefresh(mutation, configure, tryRefreshToken)
        }
    }

    /**
     * Queries follow the same rule as mutations; only ScaQuery instances are intercepted.
     */
    override fun <D : Operation.Data, T, V : Operation.Variables> queryWithRefresh(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T>,
        tryRefreshToken: Boolean,
    ): Observable<Response<T>> {
        // check and return an error Observable with information about SCA operation
        return if (query is ScaQuery) {
            // The error goes out through the stream, and the request body is built with a fresh
            // adapter registry on every call.
            Observable.error(
                RequiresScaOperationException(
                    requestBody = query.composeRequestBody(NetworkAdapters.instance.createRegistry()).utf8(),
                    operationService = query.scaService,
                ),
            )
        } else {
            apolloRxFactory.queryWithRefresh(query, configure, tryRefreshToken)
        }
    }
}
