package signing

import y2.Operation
import y2.Query

/**
 * A query that also names which SCA service it belongs to.
 */
interface ScaQuery<D : Operation.Data, T, V : Operation.Variables> :
    Query<D, T, V> {

    val scaService: ScaService
}
