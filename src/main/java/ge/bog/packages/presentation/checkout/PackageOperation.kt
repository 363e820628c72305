package ge.bog.packages.presentation.checkout

import java.util.Date
import java.util.HashMap
import app.membership.PricePeriod
import sca.ScaStatus
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaOperationDefaults
import signing.ScaService
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

/**
 * Carries package details alongside an SCA operation, delegating all SCA behaviour to a default
 * implementation held by each subclass.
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
         * Delegates to the CREATE_PACKAGE service operation; the tag "CreatePackage" is what
         * getTag returns.
         */
        private val operation = ScaOperationDefaults.ScaServiceOperation(
            service = ScaService.CREATE_PACKAGE,
            tag = "CreatePackage",
        )

        override fun getTag() = operation.getTag()
        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            operation.addOperationData(outOperationData)
        }

        override fun getConfirmation(): ConfirmationModel? = operation.getConfirmation()

        /**
         * Pure delegation; this class adds no handling of its own around the wrapped mutation.
         */
        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V?>): Mutation<D, T, V> {
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V?>): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override fun requiresSca(): Boolean {
            return operation.requiresSca()
        }

        override fun getScaStatus(): ScaStatus.DigipassType {
            return operation.getScaStatus()
        }
    }

    /**
     * Used for the confirmation step: wraps a ConfirmationModel so the same package details travel
     * with the confirming call.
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

        /**
         * The tag may be null and is passed through unchanged to the delegate.
         */
        private val operation = ScaOperationDefaults.ConfirmOperation(
            confirmationModel = confirmationModel,
            tag = tag,
        )

        override fun getTag() = operation.getTag()
        override fun addOperationData(outOperationData: HashMap<String, Any>) {
            operation.addOperationData(outOperationData)
        }

        override fun getConfirmation(): ConfirmationModel? = operation.getConfirmation()

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapMutation(mutation: Mutation<D, T, V?>): Mutation<D, T, V> {
            return operation.wrapMutation(mutation)
        }

        override fun <D : Operation.Data, T, V : Operation.Variables> wrapQuery(query: Query<D, T, V?>): Query<D, T, V> {
            return operation.wrapQuery(query)
        }

        override fun requiresSca(): Boolean {
            return operation.requiresSca()
        }

        override fun getScaStatus(): ScaStatus.DigipassType {
            return operation.getScaStatus()
        }
    }
}
