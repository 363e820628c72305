package ge.bog.transfers.presentation.transfer.other.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import accountpicker.model.Account
import app.account2.PaymentField
import app.account2.SelectedAccount
import app.common.MatcherType
import app.common.Tuple3
import app.payment.TemplateDetails
import app.transfer.model.LocalTransferRequest
import app.transfer2.TransferHeaderViewData
import app.transfer3.TransferCategory
import app.transfer3.TransferToOtherLocalForm
import app.transfer3.TransferValidationResult
import app.transfer3.filterDispatchTypesAbove
import app.transfer.input.TransferInputViewModelImpl
import app.transfers.model.InputValidations
import app.transfers2.TransferFormStore
import app.ui.ext.normalizeText
import app.uri.UploadRepository
import app.validation.CompositeValidator
import commission.CommissionRequest
import ge.bog.shared.base.BaseViewModel
import ge.bog.transfers.presentation.transfer.TransferCommissionView
import ge.bog.transfers.presentation.transfer.TransferViewModel
import text.format.AmountFormatConfig
import text.format.TextFormatter
import transferinfo.DispatchType
import java.math.BigDecimal

/**
 * The form of a transfer to another account within the bank or to another bank in Georgia, opened
 * after the recipient step has stored a [TransferToOtherLocalForm]: amount, nomination, recipient
 * name and identification number, additional information, dispatch type, commission account and
 * documents, then the transfer.
 */
class TransferToOtherLocalViewModel(
    private val transferFormStore: TransferFormStore,
    commissionDelegate: TransferCommissionView,
    documentsUploaderDelegate: UploadRepository,
    executeTransferDelegate: TransferViewModel
) : BaseViewModel(),
    TransferCommissionView by commissionDelegate,
    UploadRepository by documentsUploaderDelegate,
    TransferViewModel by executeTransferDelegate {

    /**
     * Construction fails if the store holds no form, or a form of another type: this screen opens
     * only after the recipient step stored a TransferToOtherLocalForm with its validation answer.
     */
    private val form: TransferToOtherLocalForm =
        requireNotNull(transferFormStore.getTransferForm()) as TransferToOtherLocalForm
    private val payload: TransferValidationResult = requireNotNull(form.payload)

    private val selectedAccountLiveData = MutableLiveData<SelectedAccount>()
    private val headerLiveData = MutableLiveData<TransferHeaderViewData>()
    private val inputValidationsLiveData = MutableLiveData<InputValidations>()
    private val templateLiveData = MutableLiveData<TemplateDetails?>()
    private val transferStateLiveData = MutableLiveData<TransferValidationResult>()
    private val dispatchTypeLiveData = MutableLiveData<DispatchType?>()
    private val formDataLiveData = MutableLiveData<TransferToOtherLocalForm.LocalFormData?>()
    private val formValidLiveData = MediatorLiveData<Boolean>()
    private val validationPassedLiveData = MutableLiveData<Boolean>()
    private val amount = MutableLiveData<String>()
    private val nomination = MutableLiveData<String>()
    private val additionalInfo = MutableLiveData<String>()
    private val recipientName = MutableLiveData<String>()
    private val recipientInn = MutableLiveData<String>()

    val amountFormatter: TextFormatter by lazy { AmountFormatConfig().apply { pattern = "###,##0.00" } }

    /** The source account chosen on the recipient step. */
    val selectedAccount: LiveData<SelectedAccount> get() = selectedAccountLiveData
    val headerData: LiveData<TransferHeaderViewData> get() = headerLiveData

    /** The input rules of the transfer type; each value asks the form to (re)attach its field checks. */
    val fieldErrorsEvent: LiveData<InputValidations> get() = inputValidationsLiveData
    val formValid: LiveData<Boolean> get() = formValidLiveData
    val templateDetails: LiveData<TemplateDetails?> get() = templateLiveData
    val transferState: LiveData<TransferValidationResult> get() = transferStateLiveData
    val dispatchType: LiveData<DispatchType?> get() = dispatchTypeLiveData

    /** True once a create request has passed the checks; the form then calls [proceedAfterValidation]. */
    val validationPassed: LiveData<Boolean> get() = validationPassedLiveData
    val formData: LiveData<TransferToOtherLocalForm.LocalFormData?> get() = formDataLiveData

    /** WITHIN_BANK or WITHIN_GEORGIA, as the recipient step validated the recipient account. */
    val transferType: TransferCategory get() = payload.operationType

    val sourceCurrency: String? get() = selectedAccountLiveData.value?.currencyAccountCurrency
    val sourceAccountNumber: String? get() = selectedAccountLiveData.value?.currencyAccountNumber
    val displayCurrency: String get() = sourceCurrency.normalizeText().orEmpty()

    val selectedDispatchType: DispatchType? get() = dispatchTypeLiveData.value

    /** The dispatch types offered for the typed amount; an unparseable or empty amount filters as zero. */
    val availableDispatchTypes: List<DispatchType>?
        get() = payload.filterDispatchTypesAbove(amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO)

    val commissionAccounts: List<Account>? get() = sourceAccounts2
    val currentCommissionAccount: SelectedAccount? get() = selectedCommissionAccount

    /** The amount plus the commission, e.g. "100.50" and 2.00 give "102.50"; missing values count as zero. */
    val amountText: String
        get() {
            val value = amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            return value.add(commissionAmount ?: BigDecimal.ZERO).toString()
        }

    init {
        bindDelegate(commissionDelegate)
        bindDelegate(documentsUploaderDelegate)
        bindDelegate(executeTransferDelegate)

        // Any change in these sources recomputes the form's validity.
        formValidLiveData.addSource(amount) { updateFormValid() }
        formValidLiveData.addSource(nomination) { updateFormValid() }
        formValidLiveData.addSource(recipientName) { updateFormValid() }
        formValidLiveData.addSource(dispatchTypeLiveData) { updateFormValid() }
        formValidLiveData.addSource(selectedCommissionAccountLiveData) { updateFormValid() }
        formValidLiveData.addSource(commissionAmountLiveData) { updateFormValid() }

        // The form details must carry the source account, or construction throws.
        val sourceAccount = requireNotNull(form.details.selectedAccount)
        selectedAccountLiveData.value = sourceAccount
        // Without input rules (the settings lookup failed) no field checks are attached.
        form.statusInfo?.let { inputValidationsLiveData.value = it }
        transferStateLiveData.value = payload
        headerLiveData.value = TransferHeaderViewData(
            sourceAccountName = sourceAccount.mainAccountName ?: "",
            sourceAccountAmount = amountFormatter.format(
                sourceAccount.currencyAccountAmount?.toString() ?: "",
                suffix = sourceAccount.currencyAccountCurrency.normalizeText()
            ),
            recipientAccountName = form.details.recipientAccountNumber ?: "",
            recipientAccountBankIcon = payload.icon
        )
        // Restores the commission account saved in the form data, if a key was stored.
        selectCommissionAccountByKey(form.formData?.commissionAccountKey)
        templateLiveData.value = form.rules
        formDataLiveData.value = form.formData
    }

    private fun updateFormValid() {
        // With dispatch types offered one must be chosen; nomination, amount and recipient name
        // are required. A commission account is needed only when the source account cannot pay
        // a non-zero commission (see checkCommissionAccount).
        var valid = payload.dispatchTypes.isNullOrEmpty() || selectedDispatchType != null
        if (valid) valid = amount.value?.toBigDecimalOrNull()?.let { it > BigDecimal.ZERO } == true
        if (valid) valid = nomination.value.isNullOrEmpty().not()
        if (valid) valid = recipientName.value.isNullOrEmpty().not()
        if (valid) valid = checkCommissionAccount(false)
        formValidLiveData.value = valid
    }

    fun canCreate(): Boolean = formValidLiveData.value == true

    /**
     * True while the commission answer says the source account pays the commission itself
     * (isValidForCommission), so no other commission account is chosen.
     */
    fun isCommissionAccountLocked(): Boolean = commissionEnabled.value == true

    /** A name the recipient step returned (an account of this bank) is kept; otherwise it is typed. */
    fun isRecipientNameEditable(): Boolean = payload.recipientParameters.recipientName.isNullOrEmpty()

    /** An identification number the recipient step returned is kept; otherwise it is typed. */
    fun isRecipientAccountEditable(): Boolean = payload.recipientParameters.inn.isNullOrEmpty()

    fun setAmount(text: String) {
        amount.value = text
    }

    fun setNomination(text: String) {
        nomination.value = text
    }

    fun setAdditionalInfo(text: String) {
        additionalInfo.value = text
    }

    fun setRecipientName(text: String) {
        recipientName.value = text
    }

    /** The recipient's identification number, the second recipient field of the form. */
    fun setRecipientAccount(text: String) {
        recipientInn.value = text
    }

    fun setDispatchType(type: DispatchType?) {
        dispatchTypeLiveData.value = type
    }

    /**
     * Asks the commission for the current amount and dispatch type. A chosen dispatch type whose
     * maxAmount the amount exceeds is dropped first, so its key is not sent.
     */
    fun revalidate() {
        val value = amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (selectedDispatchType?.maxAmount?.let { value > it } == true) setDispatchType(null)
        val sourceAccount = selectedAccountLiveData.value ?: return
        val accountKey = sourceAccount.currencyAccountKey ?: return
        submitCommissionRequest(
            CommissionRequest(
                accountKey,
                value,
                sourceAccount.currencyAccountCurrency ?: "",
                payload.accountParameters.bicCode ?: "",
                selectedDispatchType?.dispatchTypeKey,
                transferType
            )
        )
        updateFormValid()
    }

    /**
     * Validators for one field from the transfer type's input rules, read when this is called.
     */
    fun validateField(errorStrings: Tuple3<String, String, String?>, inputType: PaymentField): CompositeValidator =
        TransferInputViewModelImpl.buildValidators(form.statusInfo, errorStrings, inputType, MatcherType.BY_CHARACTER, false)

    /** Checks the form again on the create button; a valid form is then sent through [proceedAfterValidation]. */
    fun createTransfer() {
        updateFormValid()
        validationPassedLiveData.value = canCreate()
    }

    /** Sends the transfer; the result arrives through getTransferResultLiveData. */
    fun proceedAfterValidation() {
        // Cleared first, so a later observer does not send the same transfer again.
        validationPassedLiveData.value = false
        val sourceAccount = selectedAccountLiveData.value
        val commissionAccount = selectedCommissionAccount
        submitTransfer(
            LocalTransferRequest(
                category = transferType,
                templateId = form.rules?.templateId,
                currency = sourceAccount?.currencyAccountCurrency,
                sourceAccountKey = sourceAccount?.currencyAccountKey,
                sourceAccountNumber = sourceAccount?.currencyAccountNumber,
                accountNumber = form.details.recipientAccountNumber,
                recipientName = recipientName.value,
                beneficiaryInn = recipientInn.value,
                beneficiaryBankCode = payload.accountParameters.bicCode,
                commissionAccountKey = commissionAccount?.currencyAccountKey,
                commissionAccountNumber = commissionAccount?.currencyAccountNumber,
                dispatchType = selectedDispatchType?.dispatchTypeKey,
                amount = amount.value?.toBigDecimalOrNull(),
                nomination = nomination.value,
                additionalInfo = additionalInfo.value,
                attachmentIds = uploadedUrls
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The current field values are written back to the store, so reopening the form restores
        // them through form.formData. Nothing is saved when the store has no form.
        transferFormStore.getTransferForm()?.let {
            transferFormStore.saveTransferForm(
                it.withFormData(
                    TransferToOtherLocalForm.LocalFormData(
                        amount = amount.value,
                        description = nomination.value,
                        additionalInfo = additionalInfo.value,
                        recipientName = recipientName.value,
                        recipientInn = recipientInn.value,
                        commissionAccount = selectedCommissionAccount,
                        dispatchType = selectedDispatchType,
                        documents = completedDocuments
                    )
                )
            )
        }
    }
}
