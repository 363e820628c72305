/*
 * Models the two steps of package creation as ScaOperation values that also carry the package
 * name, start date and period. CreatePackageOperation goes through the CREATE_PACKAGE SCA service
 * under the tag CreatePackage. ConfirmPackageOperation is built from a ConfirmationModel and a tag
 * for the confirmation step. Both forward every ScaOperation member, from mutation and query
 * wrapping to SCA status, to a BaseScaOperation instance, so each behaves as its wrapped object
 * does.
 */
package ge.bog.packages.presentation.checkout

import java.util.Date
import java.util.HashMap
import app.membership.PricePeriod
import sca.verification.ScaVerificationDialogFragment
import signing.ConfirmationModel
import signing.ScaOperation
import signing.BaseScaOperation
import signing.ScaService
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

/**
 * Holds the package details that both subclasses share; the ScaOperation members are left to them.
 */
abstract class PackageOperation(
    val packageName: String,
    val startDate: Date,
    val period: PricePeriod,
) : ScaOperation {

    companion object

    class CreatePackageOperation(
        packageName: String,
        startDate: Date,
        period: PricePeriod,
    ) : PackageOperation(
        packageName = packageName,
        startDate = startDate,
        period = period,
    ) {

        /**
         * Every override below forwards to this instance.
         */
        private val operation = BaseScaOperation.ScaServiceOperation(
            scaService = ScaService.CREATE_PACKAGE,
            tag = "CreatePackage",
        )

        override val tag get() = operation.tag
        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            operation.addOperationData(outOperationData)
        }

        override val confirmation: ConfirmationModel? get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> {
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override val requiresSca: Boolean
            get() = operation.requiresSca

        override val scaStatus: ScaVerificationDialogFragment.DigipassType
            get() = operation.scaStatus
    }

    /**
     * The tag may be null and is passed unchanged to ConfirmOperation, which then answers for tag
     * and all other members.
     */
    class ConfirmPackageOperation(
        confirmationModel: ConfirmationModel,
        tag: String?,
        packageName: String,
        startDate: Date,
        period: PricePeriod,
    ) : PackageOperation(
        packageName = packageName,
        startDate = startDate,
        period = period,
    ) {

        private val operation = BaseScaOperation.ConfirmOperation(
            confirmation = confirmationModel,
            tag = tag,
        )

        override val tag get() = operation.tag
        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            operation.addOperationData(outOperationData)
        }

        override val confirmation: ConfirmationModel? get() = operation.confirmation

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V>): Mutation<D, T, V> {
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V>): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override val requiresSca: Boolean
            get() = operation.requiresSca

        override val scaStatus: ScaVerificationDialogFragment.DigipassType
            get() = operation.scaStatus
    }
}
