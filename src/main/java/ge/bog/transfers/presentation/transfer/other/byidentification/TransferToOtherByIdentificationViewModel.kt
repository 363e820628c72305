/*
 * Runs a transfer to another customer who is found by identification number. searchBeneficiary
 * pushes the number and the selected source account key into a subject. A switchMap chain runs the
 * lookup off the main thread and publishes the result to a LiveData the screen observes. The
 * screen stores the chosen beneficiary and account through the setters. sendTransfer then builds a
 * request from that state and the form values and passes it to the base class.
 */
package ge.bog.transfers.presentation.transfer.other.byidentification

import app.account2.SelectedAccount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOr
import ge.bog.transfers.presentation.transfer.RecipientAccountViewModel
import ge.bog.transfers.presentation.transfer.TransferViewModel
import ge.bog.transfers.presentation.transfer.BaseTransferViewModel
import app.templates.delete.LoadingView
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMain
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.subscribeWithCallbacks
import jy.subscribeOnIo
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferInputViewModel
import transferinfo.BeneficiaryAccount
import transferinfo.BeneficiaryInfoByIdentification
import transferrequest.ExternalTransferRequest
import app.transfer3.TransferCategory
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetAccountsByIdentificationUseCase
import app.transfers2.GetTransferDetailsUseCase
import java.math.BigDecimal

class TransferToOtherByIdentificationViewModel(
    getTransferTemplateDetailsUseCase: GetTransferDetailsUseCase,
    private val getBeneficiaryInfoByIdentificationUseCase: GetAccountsByIdentificationUseCase,
    transferToOtherAccountUseCase: CreateTransferUseCase,
    getInputValidationsUseCase: TransferInputViewModel,
    accountParamsDelegate: RecipientAccountViewModel,
    sourceAccountsDelegate: TransferAccountSelection,
    executeTransferDelegate: TransferViewModel,
    transactionPermissionsDelegate: LoadingView
) : BaseTransferViewModel(
    getTransferTemplateDetailsUseCase = getTransferTemplateDetailsUseCase,
    inputValidationsDelegate = getInputValidationsUseCase,
    transferUseCase = transferToOtherAccountUseCase,
    sourceAccountsDelegate = sourceAccountsDelegate,
    transactionPermissionsDelegate = transactionPermissionsDelegate,
    executeTransferDelegate = executeTransferDelegate,
    transferTypes = listOf(TransferCategory.WITHIN_BANK)
),
    RecipientAccountViewModel by accountParamsDelegate {

    /**
     * Starts as WITHIN_BANK, the same single type given to the base constructor. getTransferType
     * falls back to that value whenever this LiveData holds null.
     */
    private val transferTypeLiveData: MutableLiveData<TransferCategory> = MutableLiveData(TransferCategory.WITHIN_BANK)
    private val beneficiaryInfoListLiveData: MutableLiveData<ViewResult<List<BeneficiaryInfoByIdentification>>> = MutableLiveData()
    /**
     * Holds the latest pair of identification number and source account key. Each onNext starts a
     * new lookup in the chain built in init.
     */
    private val identificationSubject = BehaviorSubject.create<Pair<String, Long>>()

    private var selectedBeneficiary: BeneficiaryInfoByIdentification? = null

    private var recipientAccount: BeneficiaryAccount? = null

    init {
        addDelegate(accountParamsDelegate)

        addDisposable(
            identificationSubject
                .switchMap {
                    getBeneficiaryInfoByIdentificationUseCase
                        .getAccountsByIdentification(identificationNumber = it.first, sourceAccountKey = it.second)
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(beneficiaryInfoListLiveData)
                        .catchIntoResource(beneficiaryInfoListLiveData)
                }
                .subscribeWithCallbacks(beneficiaryInfoListLiveData)
        )
    }

    fun sendTransfer(
        beneficiaryName: String?,
        beneficiaryInn: String?,
        amount: BigDecimal?,
        nomination: String?,
        additionalInfo: String?
    ) {
        // Anything not yet selected goes into the request as null. For example, with no source
        // account, sourceAccountKey, sourceAccountNumber and currency are all null, and with no
        // recipient account, destinationAccountKey is null.
        val requestData = ExternalTransferRequest(
            accountKey = lastAccountKey,
            transferType = getTransferType(),
            sourceAccountKey = sourceAccountLive.value?.currencyAccountKey,
            sourceAccountNumber = sourceAccountLive.value?.currencyAccountNumber,
            destinationAccountKey = recipientAccount?.accountKey,
            swiftCode = "",
            beneficiaryName = beneficiaryName,
            beneficiaryInn = beneficiaryInn,
            amount = amount,
            currency = sourceAccountLive.value?.currencyAccountCurrency,
            additionalInfo = additionalInfo,
            nomination = nomination
        )

        submitTransfer(requestData)
    }

    fun searchBeneficiary(identificationNumber: String) {
        val accountId = sourceAccountLive.value?.currencyAccountKey
        // Throws IllegalArgumentException when no source account is selected, before anything is
        // emitted. hasSourceAccount reports the same condition.
        requireNotNull(accountId)
        identificationSubject.onNext(identificationNumber to accountId)
    }

    fun getBeneficiaries(): List<BeneficiaryInfoByIdentification>? {
        // Reads the LiveData value at the moment of the call. The result is null before any search
        // has produced a value, or when valueOr falls back to its null default.
        return getBeneficiaryInfoLiveData().value?.valueOr(null)
    }

    fun getBeneficiaryInfoLiveData(): LiveData<ViewResult<List<BeneficiaryInfoByIdentification>>> {
        return beneficiaryInfoListLiveData
    }

    /**
     * Returns the source account's number, or null when no source account is selected.
     */
    fun getSelectedAccountNumber(): String? {
        return sourceAccountLive.value?.currencyAccountNumber
    }

    fun getSelectedBeneficiary(): BeneficiaryInfoByIdentification? {
        return selectedBeneficiary
    }

    fun getRecipientAccount(): BeneficiaryAccount? = recipientAccount

    fun hasSourceAccount() = sourceAccountLive.value != null

    fun getTransferType() = transferTypeLiveData.value ?: TransferCategory.WITHIN_BANK

    fun getTransferTypeLiveData(): LiveData<TransferCategory> {
        return transferTypeLiveData
    }

    fun setSelectedBeneficiary(beneficiary: BeneficiaryInfoByIdentification?) {
        selectedBeneficiary = beneficiary
    }

    fun setRecipientAccount(account: BeneficiaryAccount?) {
        recipientAccount = account
    }

    override fun onDestinationAccountSelected(account: SelectedAccount?) {
        // The base class handles the selection first. Then, only when both the account and its
        // currency are non-null, the current transfer type is re-applied together with that
        // currency.
        super.onDestinationAccountSelected(account)
        account?.currencyAccountCurrency?.let {
            setTransferType(type = getTransferType(), ccy = it)
        }
    }

    /**
     * Commission is required only while selectedAccount, which is not declared in this class, is
     * non-null.
     */
    override val isCommissionRequired: Boolean
        get() = selectedAccount != null

}
