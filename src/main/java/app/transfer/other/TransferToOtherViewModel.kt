/*
 * Holds the state of a screen for transferring to another account, combining delegated
 * source-account selection, template or copied-document details and permission loading with its
 * own recipient-account input. The constructor runs its init blocks in order: it wires the enable
 * and validity LiveData, binds the permission delegate, adds the source-account and template
 * delegates, picks a details source from the arguments and sets the transfer types.
 * publishAccountAndCcy feeds a pipeline that calls getBalance and then the transfer settings,
 * writing into validationResults. The draft form lives in TransferFormStore and is cleared with
 * the ViewModel.
 */
package app.transfer.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import accountpicker.model.Account
import app.template.TemplateSource
import app.template.TransferDetails
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferDetailsViewModel
import app.transfer3.TransferCategory
import app.transfer3.TransferForm
import app.transfer3.TransferValidationResult
import app.transfer3.toModelType
import app.transfers.model.InputValidations
import app.transfers2.GetAccountBalanceUseCase
import app.transfers2.GetTransferSettingsUseCase
import app.transfers2.TransferFormStore
import app.templates.delete.LoadingView
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.validation.TextValidator
import app.common.LiveDataMerger
import app.common.Tuple2
import app.common.tuple2

internal class TransferToOtherViewModel(
    private val validationTransferParametersUseCase: GetAccountBalanceUseCase,
    private val getInputValidationsUseCase: GetTransferSettingsUseCase,
    private val transferToOtherAccountFormUseCase: TransferFormStore,
    private val sourceAccountsDelegate: TransferAccountSelection,
    private val templatesDelegate: TransferDetailsViewModel,
    private val transactionPermissionsDelegate: LoadingView,
    private val transferToOtherArguments: TransferToOtherArguments?
) : BaseViewModel(),
    TransferAccountSelection by sourceAccountsDelegate,
    TransferDetailsViewModel by templatesDelegate,
    LoadingView by transactionPermissionsDelegate {

    companion object {
        /**
         * These three categories are passed to the permission delegate, the source-account
         * delegate and setTransferTypes.
         */
        private val transferTypes = listOf(
            TransferCategory.FOREIGN,
            TransferCategory.WITHIN_GEORGIA,
            TransferCategory.WITHIN_BANK
        )
    }

    interface Factory {
        fun create(transferToOtherArguments: TransferToOtherArguments?): TransferToOtherViewModel
    }

    private val transferEnabled: MediatorLiveData<Boolean>
    private val accountNumber = MutableLiveData<String>()

    // Inputs shorter than four characters are not flagged as invalid yet
    private val accountNumberValid = MediatorLiveData<Boolean>().apply {
        setValue(true)
        // For example, "12" stays valid only because it is short, while a five-character text that
        // TextValidator rejects becomes invalid.
        addSource(accountNumber) { s -> setValue(TextValidator.isAccountNumber(s) || s.length < 4) }
    }

    init {
        // Starts disabled and is recomputed whenever the typed account or the selected source
        // account changes.
        transferEnabled = MediatorLiveData<Boolean>().apply {
            setValue(false)
            addSource(accountNumber) { setValue(isTransferValid()) }
            addSource(sourceAccountLive) { setValue(isTransferValid()) }
        }
    }

    private val validationResults = MutableLiveData<ViewResult<Pair<TransferValidationResult, InputValidations?>>>()
    private val accountAndCcySubject = PublishSubject.create<Tuple2<String, String>>()

    private val accountChanged: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Compares against the account selected when this initializer runs, before the
        // source-account delegate is added later in the constructor. It only ever emits true,
        // never false, and only when the selected account differs from the previous one.
        var previousSelectedAccount = selectedAccount

        addSource(sourceAccountLive) {
            if (previousSelectedAccount != it) {
                setValue(true)
            }

            previousSelectedAccount = it
        }
    }

    private val validationDetails: LiveData<ViewResult<Pair<List<Account>?, TransferDetails?>>>

    init {
        // With neither a template id nor a copied document there are no details to load, so null
        // is passed as the second source of zipResults.
        validationDetails =
            LiveDataMerger.zipResults(
                sourceAccountsState,
                when {
                    transferToOtherArguments?.templateId != null -> getTransferDetailsLiveData()
                    transferToOtherArguments?.copyDetailParams != null -> getTransferDetailsLiveData()
                    else -> null
                }
            )
    }

    init {
        bindDelegate(transactionPermissionsDelegate, transferTypes.map { it.toModelType() })
    }

    init {
        addDelegate(initSourceAccountDelegate(transferTypes, transferToOtherArguments?.sourceAccountKey))
    }

    init {
        addDelegate(templatesDelegate)
    }

    init {
        // A template id wins over a copied document when both are present.
        when {
            transferToOtherArguments?.templateId != null -> setDetailsType(TemplateSource.TemplateId(transferToOtherArguments.templateId))
            transferToOtherArguments?.copyDetailParams != null -> setDetailsType(TemplateSource.CopyDocumentSource(transferToOtherArguments.copyDetailParams))
        }
    }

    init {
        setTransferTypes(transferTypes)
    }

    init {
        // switchMap discards a validation still running when newer account and currency values are
        // published, so validationResults reflects the latest pair. The result of getBalance feeds
        // validateTransferWithCcy with the same currency.
        val result = accountAndCcySubject
            .switchMap { (accountNumber, ccy) ->
                validationTransferParametersUseCase
                    .getBalance(accountNumber, ccy)
                    .flatMap { validateTransferWithCcy(it, ccy) }
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(validationResults)
                    .catchIntoResource(validationResults)
            }
            .subscribeWithCallbacks(validationResults)

        addDisposable(result)
    }

    /**
     * The recipient must have at least four characters, whether typed or taken from the arguments,
     * and a source account must be selected.
     */
    private fun isTransferValid(): Boolean {
        return getRecipientAccountNumber() != null
                && getRecipientAccountNumber()!!.length >= 4
                && selectedAccount != null
    }

    // Falls back to the validation result without input validations on error
    @Suppress("UNCHECKED_CAST")
    private fun validateTransferWithCcy(
        transferValidation: TransferValidationResult,
        ccy: String
    ): Single<Pair<TransferValidationResult, InputValidations?>> {
        // Pairs the validation result with the settings for its operation type and currency. The
        // cast only restores the pair's generic type, which map already produced.
        return getInputValidationsUseCase
            .getSettings(transferValidation.operationType, ccy)
            .map { transferValidation to it }
            .cast(Pair::class.java as Class<Pair<TransferValidationResult, InputValidations?>>)
            .onErrorReturnItem(transferValidation to null)
    }

    fun saveTransferForm(transferForm: TransferForm) {
        // A stored draft is reused only for the same recipient account. Switching recipients
        // discards it and saves the new form alone, while the same recipient merges the new form
        // into the stored one with withForm.
        var storedForm = transferToOtherAccountFormUseCase.getTransferForm()
        if (storedForm?.details?.recipientAccountNumber != transferForm.details.recipientAccountNumber) {
            transferToOtherAccountFormUseCase.clearTransferForm()
            storedForm = null
        }

        val result = storedForm
            ?.withForm(transferForm)
            ?: transferForm

        transferToOtherAccountFormUseCase.saveTransferForm(result)
    }

    fun setAccountNumber(account: String) {
        accountNumber.setValue(account)
    }

    fun publishAccountAndCcy() {
        accountAndCcySubject.onNext(
            tuple2(getRecipientAccountNumber().toString(), selectedAccount?.currencyAccountCurrency.toString())
        )
    }

    fun getRecipientAccountNumber(): String? {
        // A value typed by the user takes precedence over the recipient passed in the arguments.
        // The result is null if neither exists.
        return accountNumber.value
            ?: transferToOtherArguments?.recipientAccount
    }

    fun getTransferEnabled(): LiveData<Boolean> {
        return transferEnabled
    }

    fun getAccountChanged(): LiveData<Boolean> {
        return accountChanged
    }

    fun getAccountNumberValid(): MediatorLiveData<Boolean> {
        return accountNumberValid
    }

    fun getValidationDetails(): LiveData<ViewResult<Pair<Pair<List<Account>?, TransferDetails?>?, Boolean?>>> {
        // Each call builds a new merged LiveData that combines the details with the permission
        // loading state.
        return LiveDataMerger.zipResults(validationDetails, loading)
    }

    fun getValidationResults(): LiveData<ViewResult<Pair<TransferValidationResult, InputValidations?>>> {
        return validationResults
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the saved draft so it does not outlive this ViewModel.
        transferToOtherAccountFormUseCase.clearTransferForm()
    }
}
