package app.hilt.loans

import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService

/**
 * Base class for digital loan registration operations.
 * Subclasses delegate to the underlying BaseScaOperation instances.
 */
abstract class GarreZoRegistration(val appKey: Long) : ScaOperation {

    /**
     * Register digital loan operation - initiates SCA for digital loan registration.
     */
    class RegisterGarreZo(
        appKey: Long
    ) : GarreZoRegistration(appKey),
            ScaOperation by BaseScaOperation.ScaServiceOperation(
                ScaService.REGISTER_DIGITAL_LOAN,
                "registerGarreZoOperation"
            )

    /**
     * Confirm digital loan operation - confirms the digital loan registration with SCA.
     */
    class ConfirmGarreZo(
        appKey: Long,
        confirmationModel: ConfirmationModel,
        tag: String?
    ) : GarreZoRegistration(appKey),
            ScaOperation by BaseScaOperation.ConfirmOperation(confirmationModel, tag)

    /**
     * Empty companion object, kept so extensions can be declared on the companion.
     */
    companion object
}
