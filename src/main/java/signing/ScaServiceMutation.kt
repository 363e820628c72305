/*
 * Wraps a mutation, delegating every Mutation member to it while adding the ScaService.
 */
package signing

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

internal class ScaServiceMutation<D : Operation.Data, T, V : Operation.Variables>(
    override val scaService: ScaService,
    private val mutation: Mutation<D, T, V>,
) : ScaMutationWithService<D, T, V>, Mutation<D, T, V> by mutation
