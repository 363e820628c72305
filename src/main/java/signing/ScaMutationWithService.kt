package signing

import y2.Mutation
import y2.Operation

/**
 * A mutation that also carries the ScaService that handles it.
 */
interface ScaMutationWithService<D : Operation.Data, T, V : Operation.Variables> : Mutation<D, T, V> {
    val scaService: ScaService
}
