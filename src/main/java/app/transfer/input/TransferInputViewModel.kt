/*
 * Declares how input rules are loaded for a transfer category and currency, and how they become a
 * CompositeValidator for one payment field. By default a validator matches character by character
 * and is not required.
 */
package app.transfer.input

import app.account2.PaymentField
import androidx.lifecycle.LiveData
import app.common.MatcherType
import app.common.Tuple3
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import app.transfer3.TransferCategory
import app.transfers.model.InputValidations
import app.validation.CompositeValidator

interface TransferInputViewModel : DisposableOwner {
    val inputValidations: LiveData<ViewResult<InputValidations>>
    fun setTransferType(type: TransferCategory, ccy: String)

    fun getValidator(
        errorStrings: Tuple3<String?, String?, String?>,
        inputType: PaymentField,
        validatorType: MatcherType = MatcherType.BY_CHARACTER,
        required: Boolean = false
    ): CompositeValidator

}
