/*
 * A GraphQL mutation type that also exposes an ScaService alongside it.
 */
package signing

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

interface ScaMutationWithService<D : Operation.Data, T, V : Operation.Variables> : Mutation<D, T, V> {
    val scaService: ScaService
}
