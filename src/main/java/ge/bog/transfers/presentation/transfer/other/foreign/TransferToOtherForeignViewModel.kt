/*
 * Holds the state of a form for a transfer to a foreign account, keeping each input in its own
 * LiveData. The state is filled from a form read once from the form store at construction and
 * written back to that store in onCleared. Commission, code availability, document upload and
 * transfer execution come from four delegates bound in init, and their LiveData feed the submit
 * check. canSubmitLiveData is recomputed by updateSubmitEnabled whenever any of its fifteen
 * sources changes. createTransfer re-runs that check and raises the confirmation flag, after which
 * confirmTransfer builds the request and passes it to submitTransfer.
 */
package ge.bog.transfers.presentation.transfer.other.foreign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import commission.CommissionRequest
import app.common.MatcherType
import app.common.Tuple3
import app.transfer.other.CodesAvailability
import transferinfo.DispatchType
import app.uri.UploadRepository
import text.format.AmountFormatConfig
import text.format.TextFormatter
import app.transfer3.TransferCategory
import app.transfer3.TransferCountry
import app.transfer3.TransferToOtherForeignForm
import app.transfer3.TransferValidationResult
import app.transfer3.filterDispatchTypesAbove
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.TransferCommissionView
import ge.bog.transfers.presentation.transfer.TransferViewModel
import app.transfer2.TransferHeaderViewData
import app.transfers.model.InputValidations
import io.reactivex.Observable
import app.account2.PaymentField
import app.account2.SelectedAccount
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.transfer.model.TorveFenRequest
import app.payment.TemplateDetails
import app.ui.ext.normalizeText
import app.transfers2.GetCurrenciesUseCase
import app.transfers2.TransferFormStore
import app.validation.CompositeValidator
import app.transfer.input.TransferInputViewModelImpl
import java.math.BigDecimal

/**
 * Kotlin `by` delegation forwards every member of the four interfaces to the matching constructor
 * argument, so calls such as submitTransfer, checkReportingCodes or uploadedUrls reach those
 * objects rather than code in this class.
 */
class TransferToOtherForeignViewModel(
    private val getTransferCountriesUseCase: GetCurrenciesUseCase,
    private val transferToOtherAccountFormUseCase: TransferFormStore,
    commissionDelegate: TransferCommissionView,
    descriptionsDelegate: CodesAvailability,
    documentsUploaderDelegate: UploadRepository,
    executeTransferDelegate: TransferViewModel
) : BaseViewModel(),
    TransferCommissionView by commissionDelegate,
    CodesAvailability by descriptionsDelegate,
    UploadRepository by documentsUploaderDelegate,
    TransferViewModel by executeTransferDelegate {

    /**
     * Reading the form throws if the store holds no form, and the cast throws if the form is of
     * another type. It is read only once, so later changes in the store are not seen here until
     * onCleared reads the store again.
     */
    private val form: TransferToOtherForeignForm =
        requireNotNull(transferToOtherAccountFormUseCase.getTransferForm()) as TransferToOtherForeignForm
    private val templateLiveData = MutableLiveData<TemplateDetails>()
    private val commissionAccountLiveData = MutableLiveData<SelectedAccount>()
    private val feeLiveData = MutableLiveData<InputValidations>()
    private val canSubmitLiveData = MediatorLiveData<Boolean>()
    private val accountsLiveData = MutableLiveData<TransferValidationResult>()
    private val summaryLiveData = MutableLiveData<TransferHeaderViewData>()
    private val dispatchTypeLiveData = MutableLiveData<DispatchType>()
    private val amount = MutableLiveData<String>()
    private val description = MutableLiveData<String>()
    private val purpose = MutableLiveData<String>()
    private val currency = MutableLiveData<String>()
    private val reference = MutableLiveData<String>()
    private val recipientName = MutableLiveData<String>()
    private val recipientAddress = MutableLiveData<String>()
    private val swiftCode = MutableLiveData<String>()
    private val recipientAccount = MutableLiveData<String>()
    private val bankName = MutableLiveData<String>()
    private val reportingCodeLiveData = MutableLiveData<String>()
    private val intermediaryBank = MutableLiveData<String>()
    private val recipientCity = MutableLiveData<String>()
    private val confirmationLiveData = MutableLiveData<Boolean>()
    private val selectedCountryLiveData = MediatorLiveData<TransferCountry>()
    /**
     * Starts as true. The restore path in selectDefaultCountry passes false, so a saved city
     * survives when the saved country is reselected.
     */
    private val cityClearedLiveData = MutableLiveData<Boolean>(true)
    private val formStateLiveData = MutableLiveData<TransferToOtherForeignForm.ForeignFormData>()
    /**
     * The pattern is in DecimalFormat notation, with thousands grouping and always two decimals.
     * The formatter is built lazily on first use, which is the summary header in init.
     */
    val amountFormatter: TextFormatter by lazy { AmountFormatConfig().apply { pattern = "###,##0.00" } }

    // Becomes true when the last transfer attempt failed with error code 668
    private val submitEnabledLiveData = MediatorLiveData<Boolean>().apply {
        // Stays false until the first transfer result arrives, and every later result replaces the
        // value.
        value = false
        addSource(getTransferResultLiveData()) { result ->
            value = ((result as? ViewResult.Error)?.error as? TransferResultError)?.errorCode == 668
        }
    }
    private val transferCountriesLiveData = MutableLiveData<ViewResult<List<TransferCountry>>>()

    private fun getFeeValue() = feeLiveData.value

    private fun getTransferCountriesLiveData(): LiveData<ViewResult<List<TransferCountry>>> {
        return transferCountriesLiveData
    }

    private fun getSelectedAccount() = commissionAccountLiveData.value

    /**
     * Returns null when the list has not loaded or the last load ended in an error, and then calls
     * onRefresh, which is also one of the triggers the country pipeline in init merges.
     */
    fun getCountries(): List<TransferCountry>? {
        val countries = transferCountriesLiveData.value?.valueOr(null)
        if (countries == null) onRefresh()
        return countries
    }

    fun getFormStateLiveData(): LiveData<TransferToOtherForeignForm.ForeignFormData> {
        return formStateLiveData
    }

    fun getSummaryLiveData(): LiveData<TransferHeaderViewData> {
        return summaryLiveData
    }

    fun getCountry(): TransferCountry? {
        return selectedCountryLiveData.value
    }

    fun getTransferFormUseCase(): TransferFormStore {
        return transferToOtherAccountFormUseCase
    }

    /**
     * Null unless the latest transfer result is an Error whose error is a TransferResultError.
     */
    val requestError: TransferResultError?
        get() = (getTransferResultLiveData().value as? ViewResult.Error)?.error as? TransferResultError

    fun setDispatchType(dispatchType: DispatchType?) {
        dispatchTypeLiveData.value = dispatchType
    }

    fun isCanSubmit() = canSubmitLiveData.value == true

    fun getCanSubmitLiveData(): LiveData<Boolean> {
        return canSubmitLiveData
    }

    fun getDispatchType(): DispatchType? {
        return dispatchTypeLiveData.value
    }

    fun requestCommission() {
        // A missing or non-numeric amount counts as zero, so "abc" gives 0 and can never exceed a
        // dispatch type's limit.
        val amment = amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // For example, with maxAmount 1000 and an amount of 1500, the chosen dispatch type is
        // cleared. The request below then goes out with a null dispatch key, and the cleared value
        // also re-runs the submit check.
        if (getDispatchType()?.maxAmount?.let { amment > it } == true) setDispatchType(null)
        val sourceAccount = commissionAccountLiveData.value?.currencyAccountKey
        val swift = getAccountsLiveData().value?.foreignIbanInfo?.swiftCode
        // No commission request is sent while the commission account has no key. A missing
        // currency or SWIFT code is sent as an empty string.
        sourceAccount?.let {
            submitCommissionRequest(
                CommissionRequest(
                    it,
                    amment,
                    getCommissionAccountLiveData().value?.currencyAccountCurrency ?: "",
                    swift ?: "",
                    getDispatchType()?.dispatchTypeKey,
                    TransferCategory.FOREIGN
                )
            )
        }
    }

    fun getDispatchTypeLiveData(): LiveData<DispatchType> = dispatchTypeLiveData

    init {
        // Each delegate is bound before any of its LiveData are added as sources below.
        bindDelegate(commissionDelegate)
        bindDelegate(descriptionsDelegate)
        bindDelegate(documentsUploaderDelegate)
        bindDelegate(executeTransferDelegate)

        canSubmitLiveData.addSource(recipientName) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(recipientAddress) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(swiftCode) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(selectedCountryLiveData) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(recipientAccount) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(amount) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(description) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(purpose) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(reportingCodeLiveData) { updateSubmitEnabled() }
        // These two sources come from the CodesAvailability delegate. When availability changes,
        // the reporting or purpose code becomes required or optional in updateSubmitEnabled.
        canSubmitLiveData.addSource(getReportingCodesAvailable()) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(getPurposeCodesAvailable()) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(currency) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(dispatchTypeLiveData) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(selectedCommissionAccountLiveData) { updateSubmitEnabled() }
        canSubmitLiveData.addSource(commissionAmountLiveData) { updateSubmitEnabled() }

        // The first load and each refresh both start a fetch through flatMap. The fetch runs on
        // the IO scheduler, and its result is posted to transferCountriesLiveData on the main
        // thread.
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .flatMap {
                    getTransferCountriesUseCase
                        .getCurrencies()
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(transferCountriesLiveData)
                        .catchIntoResource(transferCountriesLiveData)
                }
                .subscribeWithCallbacks(transferCountriesLiveData)
        )

        // Throws when the saved form has no selected account. This account is both the transfer's
        // source and the starting commission account, and it is never reassigned afterwards.
        commissionAccountLiveData.value = requireNotNull(form.details?.selectedAccount)
        feeLiveData.value = form.statusInfo
        form.payload?.let { payload ->
            accountsLiveData.value = payload
        }
        // The header is built once from the saved form. A missing name, amount or recipient number
        // shows as an empty string.
        summaryLiveData.value = TransferHeaderViewData(
            sourceAccountName = form.details?.selectedAccount?.mainAccountName ?: "",
            sourceAccountAmount = amountFormatter.format(form.details?.selectedAccount?.currencyAccountAmount?.toString()
                ?: "", suffix = form.details?.selectedAccount?.currencyAccountCurrency.normalizeText()),
            recipientAccountName = form.details?.recipientAccountNumber ?: "",
            recipientAccountBankIcon = form.payload?.icon
        )
        // The saved commission account key may be null, and handling that case is left to the
        // commission delegate.
        selectCommissionAccountByKey(form.formData?.commissionAccountKey)
        // The recipient account is the one the recipient step validated, unless saved form data
        // holds another.
        recipientAccount.value = form.formData?.recipientAccount ?: form.details?.recipientAccountNumber
        formStateLiveData.value = form.formData
        templateLiveData.value = form.rules
        // Runs after the commission account is set above, because getCurrency reads that account.
        checkPurposeCodes(getCurrency())
        // Added last, so that selectDefaultCountry runs whenever the country list changes while
        // the mediator is observed, including the first successful load.
        selectedCountryLiveData.addSource(transferCountriesLiveData) { selectDefaultCountry() }
    }

    // Preselects the country stored in the saved form data
    private fun selectDefaultCountry() {
        // Returns without a selection while the list is missing or ended in an error.
        val countries = getTransferCountriesLiveData().value?.valueOr(null) ?: return
        // If the saved country code matches no entry, nothing is selected. The country stays null,
        // which keeps the submit check false.
        val country = countries.firstOrNull { it.country == form.formData?.recipientCountryCode } ?: return
        selectCountry(country, false)
    }

    private fun updateSubmitEnabled() {
        // A dispatch type is required only when the validation payload lists some. With a null or
        // empty list this starts as true, even though no type has been chosen.
        var canSubmit = getDispatchTypes().isNullOrEmpty() || getDispatchType() != null

        // The reporting code is required only when reporting codes are available.
        if (canSubmit && isReportingCodesAvailable()) {
            canSubmit = reportingCodeLiveData.value.isNullOrEmpty().not()
        }

        // The purpose code is required only when purpose codes are available.
        if (canSubmit && isPurposeCodesAvailable()) {
            canSubmit = purpose.value.isNullOrEmpty().not()
        }

        if (canSubmit) {
            // checkCommissionAccount comes from the commission delegate. A country must also be
            // selected at this point.
            canSubmit = checkCommissionAccount(true) && selectedCountryLiveData.value != null
        }

        // Each following step runs only while the result is still true, so the first empty field
        // decides the outcome. swiftCode and currency are sources too, but they are not tested
        // here, and their changes only re-run the check.
        if (canSubmit) {
            canSubmit = amount.value.isNullOrEmpty().not()
        }
        if (canSubmit) {
            canSubmit = description.value.isNullOrEmpty().not()
        }
        if (canSubmit) {
            canSubmit = recipientName.value.isNullOrEmpty().not()
        }
        if (canSubmit) {
            canSubmit = recipientAddress.value.isNullOrEmpty().not()
        }
        if (canSubmit) {
            canSubmit = recipientAccount.value.isNullOrEmpty().not()
        }

        canSubmitLiveData.value = canSubmit
    }

    /**
     * Reads the store again rather than using form, and skips saving when the store is empty. The
     * saved data includes values the UI set through the delegates, such as the selected commission
     * account and the completed documents.
     */
    override fun onCleared() {
        super.onCleared()
        // The recipient country is saved as the whole TransferCountry object, while
        // selectDefaultCountry restores it by matching recipientCountryCode against the loaded
        // list.
        transferToOtherAccountFormUseCase.getTransferForm()?.let {
            getTransferFormUseCase().saveTransferForm(
                it.withFormData(
                    TransferToOtherForeignForm.ForeignFormData(
                        amount = amount.value,
                        description = description.value,
                        descriptionCode = reportingCodeLiveData.value,
                        purposeCode = purpose.value,
                        additionalInfo = reference.value,
                        recipientName = recipientName.value,
                        recipientIntermediaryBank = intermediaryBank.value,
                        recipientBank = bankName.value,
                        recipientCity = recipientCity.value,
                        recipientAddress = recipientAddress.value,
                        recipientCountry = selectedCountryLiveData.value,
                        commissionAccount = selectedCommissionAccount,
                        dispatchType = getDispatchType(),
                        documents = completedDocuments,
                        purposeCurrency = currency.value,
                        swiftCode = swiftCode.value,
                        recipientAccount = recipientAccount.value
                    )
                )
            )
        }
    }

    /**
     * The validators use the fee value as it is at the time of the call. By default they match by
     * character and the field is optional.
     */
    fun createInputValidator(
        errorStrings: Tuple3<String, String, String?>,
        inputType: PaymentField,
        validatorType: MatcherType = MatcherType.BY_CHARACTER,
        required: Boolean = false
    ): CompositeValidator {
        return TransferInputViewModelImpl.buildValidators(getFeeValue(), errorStrings, inputType, validatorType, required)
    }

    /**
     * The currency is that of the account set in init, not the currency the user picks with
     * setCurrency.
     */
    fun getCurrency() = getCommissionAccountLiveData().value?.currencyAccountCurrency

    fun getCurrencyOrEmpty() = getCurrency()?.normalizeText().orEmpty()

    fun getDispatchTypes(): List<DispatchType>? = getAccountsLiveData().value?.dispatchTypes

    /**
     * Returns the payload's dispatch types as filtered by filterDispatchTypesAbove for the current
     * amount. A non-numeric amount counts as zero, and the result is null before a payload exists.
     */
    fun getFilteredAccounts(): List<DispatchType>? {
        val accounts = getAccountsLiveData().value ?: return null
        val text = amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return accounts.filterDispatchTypesAbove(text)
    }

    /**
     * Exposes the mutable mediator itself, so callers can also add sources to it.
     */
    fun getSubmitEnabledLiveData(): MediatorLiveData<Boolean> {
        return submitEnabledLiveData
    }

    fun getCommissionAccountLiveData(): LiveData<SelectedAccount> {
        return commissionAccountLiveData
    }

    fun getSelectedCountryLiveData(): LiveData<TransferCountry> {
        return selectedCountryLiveData
    }

    fun getFeeLiveData(): LiveData<InputValidations> {
        return feeLiveData
    }

    fun getAccountsLiveData(): LiveData<TransferValidationResult> {
        return accountsLiveData
    }

    /**
     * Returns the recipient country code from the saved form, not the country currently selected.
     */
    fun getFormSourceId(): String? {
        return form.formData?.recipientCountryCode
    }

    fun getRecipientAddress(): String? {
        return recipientAddress.value
    }

    fun getTemplateDetails(): TemplateDetails? {
        return templateLiveData.value
    }

    fun getTemplateLiveData(): LiveData<TemplateDetails> {
        return templateLiveData
    }

    /**
     * Adds the commission to the amount using BigDecimal scale rules. For example, an amount of
     * "100.50" and a commission of 2 give "102.50", and a missing commission counts as zero.
     */
    val totalAmount: String
        get() {
            val value = amount.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val commission = commissionAmount ?: BigDecimal.ZERO
            return value.add(commission).toString()
        }

    /**
     * clearCity is published so the screen can decide whether to empty the city input. Selecting
     * null also turns the submit check false.
     */
    fun selectCountry(country: TransferCountry?, clearCity: Boolean) {
        selectedCountryLiveData.value = country
        cityClearedLiveData.value = clearCity
    }

    fun getCityClearedLiveData(): LiveData<Boolean> {
        return cityClearedLiveData
    }

    /**
     * The !! relies on init having set this account from a value that requireNotNull checked.
     */
    fun resetCommissionAccount() {
        selectCommissionAccount(getSelectedAccount()!!)
    }

    fun setAdditionalInfo(text: String) {
        reference.value = text
    }

    fun setAmount(amount: String) {
        this.amount.value = amount
    }

    fun setDescription(description: String) {
        this.description.value = description
    }

    fun setPurposeCode(text: String) {
        purpose.value = text
    }

    fun setCurrency(text: String) {
        currency.value = text
    }

    fun setRecipientBankCode(text: String) {
        bankName.value = text
    }

    fun setRecipientAddress(text: String) {
        recipientAddress.value = text
    }

    fun setRecipientAccount(text: String) {
        recipientAccount.value = text
    }

    /**
     * The recipient bank's SWIFT code; whether reporting codes apply is asked again for it.
     */
    fun setRecipientSwiftCode(text: String?) {
        swiftCode.value = text
        checkReportingCodes(text)
    }

    val recipientSwiftCode: String? get() = swiftCode.value

    val purposeCode: String? get() = purpose.value

    val reportingCode: String? get() = reportingCodeLiveData.value

    fun setReportingCode(code: String) {
        reportingCodeLiveData.value = code
    }

    fun setIntermediaryBankCode(text: String) {
        intermediaryBank.value = text
    }

    fun setRecipientCity(text: String) {
        recipientCity.value = text
    }

    /** True once a create request has passed the checks; the form then calls [confirmTransfer]. */
    val isConfirmationValid: LiveData<Boolean> get() = confirmationLiveData

    /** Checks the form again on the create button; a valid form is then sent through [confirmTransfer]. */
    fun createTransfer() {
        // Recomputed here so the decision reflects the current inputs, even if no source has
        // changed since the last check.
        updateSubmitEnabled()
        confirmationLiveData.value = isCanSubmit()
    }

    fun setRecipientName(recipientName: String) {
        this.recipientName.value = recipientName
    }

    fun getRecipientAccountName(): String? {
        return form.details?.recipientAccountNumber
    }

    fun confirmTransfer() {
        // Cleared first, so a later observer does not send the same transfer again.
        confirmationLiveData.value = false
        // The source currency, IBAN and key come from the account set in init, while
        // purposeCurrency is the value chosen with setCurrency.
        submitTransfer(
            TorveFenRequest(
                category = TransferCategory.FOREIGN,
                templateId = getTemplateDetails()?.templateId,
                dispatchTypeKey = getDispatchType()?.dispatchTypeKey,
                commissionAccountKey = selectedCommissionAccount?.currencyAccountKey,
                commissionAccountIban = selectedCommissionAccount?.currencyAccountNumber,
                recipientAddress = recipientAddress.value,
                currency = getSelectedAccount()?.currencyAccountCurrency,
                swiftCode = swiftCode.value,
                description = description.value,
                countryCode = selectedCountryLiveData.value?.country,
                countryName = selectedCountryLiveData.value?.countryDesc,
                bankName = bankName.value,
                recipientAccount = recipientAccount.value,
                correspondentBank = intermediaryBank.value,
                purpose = purpose.value,
                purposeCurrency = currency.value,
                amount = amount.value?.let { it.toBigDecimalOrNull() ?: return },
                sourceAccountIban = getSelectedAccount()?.currencyAccountNumber,
                recipientAccountNumber = form.details?.recipientAccountNumber,
                recipientName = recipientName.value,
                reference = reference.value,
                sourceAccountKey = getSelectedAccount()?.currencyAccountKey,
                documents = uploadedUrls,
                recipientCity = recipientCity.value,
                reportingCode = reportingCodeLiveData.value
            )
        )
    }

    companion object
}
