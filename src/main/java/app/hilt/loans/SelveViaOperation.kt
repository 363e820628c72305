package app.hilt.loans

import java.math.BigDecimal
import signing.BaseScaOperation
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaService

/**
 * Base class for all loan activation operations.
 * Subclasses delegate to the underlying BaseScaOperation instances.
 */
abstract class SelveViaOperation(
    val appKey: BigDecimal,
    val requestIdentifier: String
) : ScaOperation {

    /**
     * Register loan operation - initiates SCA for loan registration.
     */
    class RegisterLoan(
        appKey: BigDecimal,
        requestIdentifier: String
    ) : SelveViaOperation(appKey, requestIdentifier),
            ScaOperation by BaseScaOperation.ScaServiceOperation(
                ScaService.REGISTER_LOAN,
                "selveVia"
            )

    /**
     * Confirm loan activation operation - confirms the loan activation with SCA.
     */
    class ConfirmSelveVia(
        appKey: BigDecimal,
        requestIdentifier: String,
        confirmationModel: ConfirmationModel,
        tag: String?
    ) : SelveViaOperation(appKey, requestIdentifier),
            ScaOperation by BaseScaOperation.ConfirmOperation(confirmationModel, tag)

    /**
     * Empty companion object, kept so extensions can be declared on the companion.
     */
    companion object
}
