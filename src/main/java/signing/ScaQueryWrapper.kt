/*
 * Turns a plain Apollo Query into a ScaQuery by delegating every Query member to the wrapped query
 * and adding only scaService.
 */
package signing

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

internal class ScaQueryWrapper<D : Operation.Data, T, V : Operation.Variables>(
    override val scaService: ScaService,
    private val query: Query<D, T, V>
) : ScaQuery<D, T, V>, Query<D, T, V> by query
