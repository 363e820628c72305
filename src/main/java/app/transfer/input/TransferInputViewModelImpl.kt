/*
 * Loads input-validation settings for the chosen transfer category and currency, then builds field
 * validators from them. setTransferType pushes a (type, ccy) pair into a BehaviorSubject. The
 * subscription made in init turns each pair into a getSettings call that runs on IO, is observed
 * on main, and posts its result into inputValidationsLiveData. The SerialDisposable replaces the
 * previous request, so an older, slower response cannot overwrite a newer one. getValidator reads
 * whatever value is loaded when it is called, so a validator built before settings arrive has no
 * length or regex rules.
 */
package app.transfer.input

import app.account2.PaymentField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.MatcherType
import app.common.Tuple3
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.valueOr
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.transfer3.TransferCategory
import app.transfers.model.InputValidations
import app.transfers2.GetTransferSettingsUseCase
import app.validation.CompositeValidator
import app.validation.Validator
import app.validation.withMessage

class TransferInputViewModelImpl(
 getInputValidationsUseCase: GetTransferSettingsUseCase
) : DisposableOwner.DisposableBase(), TransferInputViewModel {

    private val inputValidationsLiveData = MutableLiveData<ViewResult<InputValidations>>()
    /**
     * The subscriber is attached in init, so every later setTransferType call starts a new
     * settings load.
     */
    private val inputValidationsSubject =
        BehaviorSubject.create<Pair<TransferCategory, String>>()
    /**
     * Holds the request in flight. Each set disposes the request it replaces.
     */
    private val settingsRequest = SerialDisposable()


    init {
        inputValidationsSubject.subscribe { (type, ccy) ->
                settingsRequest.set(
                    getInputValidationsUseCase.getSettings(type, ccy)
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .subscribeWithCallbacks(
                            inputValidationsLiveData
                        )
                )
            }.bindDisposable()
        // Bound as well, so the last request is disposed together with this view model.
        settingsRequest.bindDisposable()
    }

    override val inputValidations: LiveData<ViewResult<InputValidations>>
        get() = inputValidationsLiveData

    /**
     * Null before the first result is posted.
     */
    fun getCurrentInputValidations() = inputValidationsLiveData.value?.valueOr(null)

    override fun getValidator(
        errorStrings: Tuple3<String?, String?, String?>,
        inputType: PaymentField,
        validatorType: MatcherType,
        required: Boolean,
    ): CompositeValidator {
        return ValidatorFactory.buildValidators(
            inputValidations = getCurrentInputValidations(),
            errorStrings = errorStrings,
            inputType = inputType,
            validatorType = validatorType,
            required = required
        )
    }

    override fun setTransferType(type: TransferCategory, ccy: String) {
        inputValidationsSubject.onNext(type to ccy)
    }

    companion object ValidatorFactory {
        /**
         * A not-blank rule. The message is attached only when errorString is non-null.
         */
        private fun errorMessageRule(errorString: String?): Validator =
            errorString?.let { message ->
                Validator.NotBlankValidator withMessage message
            } ?: Validator.NotBlankValidator

        fun buildValidators(
            inputValidations: InputValidations?,
            errorStrings: Tuple3<String?, String?, String?>,
            inputType: PaymentField,
            validatorType: MatcherType = MatcherType.BY_CHARACTER,
            required: Boolean = false
        ): CompositeValidator {
            val validators = CompositeValidator()
            // Picks a max length and a regex for each field. RECIPIENT_ACCOUNT gets only a regex,
            // and RECIPIENT_MAX_TOTAL_LENGTH gets only a length. COMMENT and ADDITIONAL_INFO
            // lengths are converted with toInt. Any other field, or a null inputValidations, gives
            // no rules.
            val (maxLength, regEx) = when (inputType) {
                PaymentField.RECIPIENT_ACCOUNT -> null to inputValidations?.recipientAccountRegex
                PaymentField.RECIPIENT_NAME ->
                    inputValidations?.recipientNameMaxLength to inputValidations?.recipientNameRegex
                PaymentField.RECIPIENT_ADDRESS -> inputValidations?.recipientAddressMaxLength to inputValidations?.recipientAddressRegex
                PaymentField.RECIPIENT_CITY -> inputValidations?.recipientCityMaxLength to inputValidations?.recipientCityRegex
                PaymentField.RECIPIENT_MAX_TOTAL_LENGTH -> inputValidations?.recipientMaxTotalLength to null
                PaymentField.COMMENT -> inputValidations?.commentMaxLength?.toInt() to inputValidations?.commentRegex
                PaymentField.ADDITIONAL_INFO -> inputValidations?.additionalInfoMaxLength?.toInt() to inputValidations?.additionalInfoRegex
                else -> null to null
            }

            // For example, recipientNameMaxLength 35 adds LengthRangeValidator(max = 35) carrying
            // errorStrings.first.
            maxLength?.let {
                validators.add(
                    Validator.LengthRangeValidator(max = it) withMessage errorStrings.first
                )
            }
            // The regex text is compiled again on every build, and validatorType chooses how it is
            // matched. Its error message is errorStrings.second.
            regEx?.let { validators.add(validatorType.createMatcher(it.toRegex()) withMessage errorStrings.second) }
            // Rules are added in a fixed order: length, then regex, then not-blank. Only the
            // not-blank rule uses errorStrings.third.
            if (required) validators.add(errorMessageRule(errorStrings.third))
            return validators
        }
    }
}
