/*
 * Apollo query type that also names the ScaService its operation belongs to.
 */
package signing

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

interface ScaQuery<D : Operation.Data, T, V : Operation.Variables> :
    Query<D, T, V> {

    val scaService: ScaService
}
