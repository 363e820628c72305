/*
 * Supplies the closed set of ScaOperation variants that decide how a GraphQL operation is handled.
 * ScaServiceOperation routes mutations and queries through wrappers that carry its ScaService.
 * ConfirmOperation carries a ConfirmationModel for finishing an operation that was started
 * earlier. TaggedOperation carries only a tag and keeps the interface's pass-through wrapping.
 * Every variant calls the no-argument base constructor, so the base's own scaService, confirmation
 * and tag stay null, and subclasses expose values only through their own overrides.
 */
package signing

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

sealed class BaseScaOperation(
    private val scaService: ScaService? = null,
    override val confirmation: ConfirmationModel? = null,
    override val tag: String? = null,
) : ScaOperation {

    internal class ScaServiceOperation(
        val scaService: ScaService,
        override val tag: String? = null,
    ) : BaseScaOperation() {
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(
            mutation: Mutation<D, T, V>,
        ): Mutation<D, T, V> {
            return ScaServiceMutation(
                scaService = scaService,
                mutation = mutation,
            )
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
            return ScaQueryWrapper(
                scaService = scaService,
                query = query,
            )
        }

        /**
         * Equality needs the very same ScaService instance, not just an equal one, plus an equal
         * tag.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScaServiceOperation) return false

            if (scaService !== other.scaService) return false
            if (tag != other.tag) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier hash, where a null tag counts as 0.
            var result = scaService.hashCode()
            result = 31 * result + (tag?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ScaOperation(scaService=$scaService, tag=$tag)"
        }
    }

    internal class ConfirmOperation(
        override val confirmation: ConfirmationModel,
        override val tag: String? = null,
    ) : BaseScaOperation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmOperation) return false

            if (confirmation != other.confirmation) return false
            if (tag != other.tag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = confirmation.hashCode()
            result = 31 * result + (tag?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ConfirmOperation(confirmation=$confirmation, tag=$tag)"
        }
    }

    /**
     * Because equals is not overridden, two TaggedOperation instances are equal only when they are
     * the same object.
     */
    internal class TaggedOperation(
        override val tag: String?,
    ) : BaseScaOperation()
}
