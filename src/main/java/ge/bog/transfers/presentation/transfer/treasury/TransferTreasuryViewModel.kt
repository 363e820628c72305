/*
 * Drives a transfer screen in which a treasury code and amount are turned into a commission
 * request and a transfer request of the WITHIN_GEORGIA category. Commission and recipient-account
 * calls go to two delegates through Kotlin interface delegation. The rest of the flow runs through
 * state inherited from BaseTransferViewModel, such as selectedAccount, selectedDispatchType,
 * lastAccountKey and templateDetailsState. Picking a treasury code does two things: it requests
 * recipient account params at once and feeds a debounced lookup whose description is kept for
 * submitPayment. Choosing a template loads its details together with the source accounts, then
 * preselects accounts before publishing the details.
 */
package ge.bog.transfers.presentation.transfer.treasury

import app.account2.SelectedAccount
import androidx.lifecycle.LiveData
import commission.CommissionRequest
import ge.bog.shared.LiveDataMapper
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOr
import ge.bog.transfers.presentation.transfer.RecipientAccountViewModel
import ge.bog.transfers.presentation.transfer.TransferCommissionView
import ge.bog.transfers.presentation.transfer.TransferViewModel
import ge.bog.transfers.presentation.transfer.BaseTransferViewModel
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import app.templates.delete.LoadingView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMain
import jy.observeOnMainDelayError
import jy.subscribeOnIo
import jy.subscribeOnIoSingle
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.template.TemplateSource
import app.template.TransferDetails
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferInputViewModel
import app.transfer.model.TreasuryTransferRequest
import app.transfer3.TransferCategory
import app.transfer3.toTransferTypes
import app.common.tuple3
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetBankByCodeUseCase
import app.transfers2.GetTransferDetailsUseCase
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Calls to TransferCommissionView and RecipientAccountViewModel members are forwarded to
 * commissionDelegate and accountParamsDelegate, while the base receives the single WITHIN_GEORGIA
 * category.
 */
class TransferTreasuryViewModel(
    getTransferDetailsUseCase: GetTransferDetailsUseCase,
    private val getTransferSourceAccountsUseCase: TransferTypeAccountsFetcher,
    getInputValidationsUseCase: TransferInputViewModel,
    getTreasuryCodeDetailsUseCase: GetBankByCodeUseCase,
    commissionDelegate: TransferCommissionView,
    accountParamsDelegate: RecipientAccountViewModel,
    transferUseCase: CreateTransferUseCase,
    sourceAccountsDelegate: TransferAccountSelection,
    executeTransferDelegate: TransferViewModel,
    transactionPermissionsDelegate: LoadingView,
) : BaseTransferViewModel(
    getTransferDetailsUseCase,
    getInputValidationsUseCase,
    transferUseCase,
    sourceAccountsDelegate,
    transactionPermissionsDelegate,
    executeTransferDelegate,
    listOf(TransferCategory.WITHIN_GEORGIA),
    true,
),
    TransferCommissionView by commissionDelegate,
    RecipientAccountViewModel by accountParamsDelegate {

    /**
     * Only the lookup chain in init writes this. It is null until a lookup succeeds and is cleared
     * each time a new lookup starts, so a payment submitted in that gap sends a null
     * destinationAccountName.
     */
    private var treasuryDescription: String? = null

    /**
     * selectTreasuryCode pushes codes into this subject, and the chain built in init consumes
     * them.
     */
    private val treasuryCodeDetailsSubject = BehaviorSubject.create<String>()

    /**
     * The lambda keeps only the second element, the payment details, of each pair that
     * onDetailsTypeSelected publishes into templateDetailsState.
     */
    val paymentDetails: LiveData<ViewResult<TransferDetails.PaymentDetails>> =
        LiveDataMapper.mapLiveData(templateDetailsState) { resultPair ->
            resultPair.second
        }

    init {
        addDelegate(commissionDelegate)
        addDelegate(accountParamsDelegate)

        // Loads the description of each entered treasury code, waiting 500 ms after the last input
        treasuryCodeDetailsSubject.debounce(500, TimeUnit.MILLISECONDS)
            .switchMap { code ->
                getTreasuryCodeDetailsUseCase.getBank(code).toObservable()
                    .subscribeOnIo()
                    .observeOnMainDelayError()
                    // A failed lookup ends only its own request and leaves the description null.
                    .onErrorResumeNext(Observable.empty())
                    .doOnSubscribe {
                        // switchMap disposes the previous code's request before this runs, so a
                        // late answer for an old code can never overwrite the description of the
                        // newest one.
                        treasuryDescription = null
                    }
            }
            .subscribe(
                {
                    // The lookup result may be null, in which case the description stays null.
                    treasuryDescription = it?.description
                },
                {
                    // An error in the chain itself also leaves the description null; the chain ends
                    // after this, so later codes entered in this view model are no longer looked up.
                    treasuryDescription = null
                },
                {
                    // Do nothing
                })
            .apply { addDisposable(this) }
    }

    /**
     * A null account or an account without a currency leaves the transfer type as it was, after
     * the base has handled the selection.
     */
    override fun onDestinationAccountSelected(account: SelectedAccount?) {
        super.onDestinationAccountSelected(account)
        account?.currencyAccountCurrency?.let {
            setTransferType(TransferCategory.WITHIN_GEORGIA, it)
        }
    }

    fun calculateCommission(transferAmount: BigDecimal) {
        val lastAccountKey = selectedAccount?.currencyAccountKey
        // valueOr(null) gives null while the params are missing or not a success, which blocks the
        // commission request below.
        val treasuryCode = getRecipientAccountParamsLiveData().value?.valueOr(null)?.bicCode

        // The comparison is strict. With maxAmount 1000, an amount of 1500 clears the dispatch
        // type and the request goes out with dispatchType null, while exactly 1000 keeps it.
        selectedDispatchType?.maxAmount?.let { maxAmount ->
            if (transferAmount > maxAmount) {
                setDispatchType(null)
            }
        }

        // No commission is requested until both a source account and loaded recipient params with
        // a bicCode exist.
        if (lastAccountKey != null && treasuryCode != null)
            // ccy falls back to an empty string when sourceAccountLive holds no value.
            submitCommissionRequest(
                CommissionRequest(
                    accountKey = lastAccountKey,
                    amount = transferAmount,
                    ccy = sourceAccountLive.value?.currencyAccountCurrency
                        ?: "",
                    recipientBankCode = treasuryCode,
                    dispatchType = selectedDispatchType?.dispatchTypeKey,
                    operationType = TransferCategory.WITHIN_GEORGIA
                )
            )
    }

    fun submitPayment(
        beneficiaryAccountNumber: String,
        amount: BigDecimal,
        nomination: String,
        additionalInfo: String,
        payerName: String?,
        payerInn: String?
    ) {
        // Every field is read from the current state at call time. lastAccountKey carries the
        // template id when a template was loaded, receiverBIC comes from the delegate's params,
        // and beneficiaryInn is always null.
        submitTransfer(
            TreasuryTransferRequest(
                transferTypeKey = TransferCategory.WITHIN_GEORGIA,
                lastAccountKey = lastAccountKey,
                sourceAccountKey = selectedAccount?.currencyAccountKey,
                sourceAccountNumber = selectedAccount?.currencyAccountNumber,
                destinationAccountNumber = beneficiaryAccountNumber,
                destinationAccountName = treasuryDescription,
                beneficiaryInn = null,
                transferAmount = amount,
                transferCurrency = selectedAccount?.currencyAccountCurrency,
                transferComment = additionalInfo,
                paymentCode = nomination,
                receiverBIC = recipientAccountParams?.bicCode,
                dispatchTypeKey = selectedDispatchType?.dispatchTypeKey,
                commissionAccountKey = selectedCommissionAccount?.currencyAccountKey,
                commissionAccountNumber = selectedCommissionAccount?.currencyAccountNumber,
                payerName = payerName,
                payerInn = payerInn
            )
        )
    }

    fun selectTreasuryCode(treasuryCode: String) {
        // With no source account yet, the params are requested for "GEL".
        val currency = sourceAccountLive.value?.currencyAccountCurrency ?: "GEL"
        // The params request starts at once, so commission can be calculated before the slower,
        // debounced description lookup finishes.
        requestRecipientAccountParams(treasuryCode, currency)
        treasuryCodeDetailsSubject.onNext(treasuryCode)
    }

    /**
     * Commission is required exactly when a source account is selected.
     */
    override val isCommissionRequired: Boolean
        get() = selectedAccount != null

    override fun onDetailsTypeSelected(detailsType: TemplateSource) {
        super.onDetailsTypeSelected(detailsType)
        // Both requests must succeed. If either one fails, the whole result becomes
        // ViewResult.Error and no accounts are preselected.
        Singles.zip(
            getTransferTemplateDetailsUseCase.getTransferDetails(detailsType),
            getTransferSourceAccountsUseCase.fetchByTransferTypes(listOf(TransferCategory.WITHIN_GEORGIA).toTransferTypes(), true)
        ).map { (transferDetails, sourceAccounts) ->
            tuple3(
                transferDetails.template,
                transferDetails.paymentDetails,
                sourceAccounts
            )
        }
            .subscribeOnIoSingle()
            .observeOnMain()
            .doOnSubscribe {
                // Observers of templateDetailsState and paymentDetails see Loading until one of
                // the branches below publishes a result.
                templateDetailsState.setValue(
                    ViewResult.Loading
                )
            }
            .subscribeBy(
                onError = {
                    templateDetailsState.value = ViewResult.Error(it)
                },
                onSuccess = { detailsAndAccounts ->
                    val templateDetails = detailsAndAccounts.first
                    val paymentDetails = detailsAndAccounts.second
                    val sourceAccounts = detailsAndAccounts.third
                    lastAccountKey = templateDetails?.templateId
                    val paymentCode = paymentDetails.destinationAccountNumber

                    setSourceAccounts(ViewResult.Success(sourceAccounts))
                    paymentDetails.sourceAccountKey?.let {
                        // The template's source account key is matched against the freshly loaded
                        // source accounts.
                        setSelectedAccount(buildAccountSelection(it, sourceAccounts))
                    }

                    paymentDetails.commissionAccountKey?.let { commissionAccountKey ->
                        fetchCommissionAccounts {
                            // This runs after fetchCommissionAccounts calls back, so it reads the
                            // commission accounts that call has just stored.
                            commissionAccountsLiveData.value?.let {
                                buildAccountSelection(commissionAccountKey, it)?.let(::selectCommissionAccount)
                            }
                        }
                    }

                    if (paymentCode != null) {
                        // The template's destination account number is used as the code for the
                        // params request. Success is published only after that request completes,
                        // so observers get the details and the recipient params together.
                        requestRecipientAccountParams(
                            paymentCode,
                            paymentDetails.srcCurrency,
                            doOnComplete = {
                                templateDetailsState.value =
                                    (ViewResult.Success(Pair(templateDetails, paymentDetails)))
                            }
                        )
                    } else {
                        // Without a destination number, there are no params to wait for, and the
                        // details are published at once.
                        templateDetailsState.value =
                            ViewResult.Success(Pair(templateDetails, paymentDetails))
                    }
                })
            .apply {
                // Like the lookup chain in init, this subscription is handed to addDisposable.
                addDisposable(this)
            }
    }
}
