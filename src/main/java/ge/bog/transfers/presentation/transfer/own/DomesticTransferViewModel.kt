/*
 * Runs transfers between the user's own accounts on top of the shared transfer-type base class.
 * Picking a details source loads the template details and the source accounts together, then loads
 * the destination accounts using the template's source account and currency. It then publishes
 * both lists, preselects any accounts the template names and posts the combined details. At submit
 * time, whether the selected destination is personal decides between an internal transfer request
 * and a payment draft, both built from the current selections and lastAccountKey.
 */
package ge.bog.transfers.presentation.transfer.own

import app.transfers.fetch.TransferAccountsLoader
import app.transfers.fetch.TransferTypeAccountsFetcher
import androidx.lifecycle.LiveData
import app.transfer3.TransferCategory
import app.transfer3.toTransferType
import app.transfer3.toTransferTypes
import app.common.tuple4
import ge.bog.shared.LiveDataMapper
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.transfer.TransferTypeViewModel
import ge.bog.transfers.presentation.transfer.TransferViewModel
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferInputViewModel
import java.math.BigDecimal
import app.payment.TemplateDetails
import app.templates.delete.LoadingView
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import jy.observeOnMain
import jy.subscribeOnIo
import app.account2.SelectedAccount
import app.template.TemplateSource
import app.template.TransferDetails
import app.transfer.model.InternalTransferRequest
import app.transfer.model.PaymentDraft
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetTransferDetailsUseCase

class DomesticTransferViewModel(
    getTransferTemplateDetailsUseCase: GetTransferDetailsUseCase,
    getTransferSourceAccountsUseCase: TransferTypeAccountsFetcher,
    getTransferDestinationAccountsUseCase: TransferAccountsLoader,
    transferBetweenDomesticAccountsUseCase: CreateTransferUseCase,
    getInputValidationsUseCase: TransferInputViewModel,
    sourceAccountsDelegate: TransferAccountSelection,
    executeTransferDelegate: TransferViewModel,
    transactionPermissionsDelegate: LoadingView
) : TransferTypeViewModel(
    getTransferTemplateDetailsUseCase,
    getTransferDestinationAccountsUseCase,
    getInputValidationsUseCase,
    sourceAccountsDelegate,
    transferBetweenDomesticAccountsUseCase,
    executeTransferDelegate,
    transactionPermissionsDelegate,
    TransferCategory.BETWEEN_MY_ACCOUNTS
) {

    private val sourceAccountsUseCase: TransferTypeAccountsFetcher =
        getTransferSourceAccountsUseCase

    private val destinationAccountsUseCase: TransferAccountsLoader =
        getTransferDestinationAccountsUseCase

    /**
     * Derived from templateDetailsState by taking the payment-details half of each posted pair and
     * keeping only its details, so it updates whenever onDetailsTypeSelected posts.
     */
    private val paymentDetails: LiveData<ViewResult<TransferDetails.Details>> =
        LiveDataMapper.mapLiveData(templateDetailsState) { (_, paymentDetails): Pair<TemplateDetails?, TransferDetails.PaymentDetails> ->
            paymentDetails.details
        }

    fun getPaymentDetails(): LiveData<ViewResult<TransferDetails.Details>> {
        return paymentDetails
    }

    /**
     * Returns false when no destination is selected. Otherwise it returns the destination's
     * isPersonal flag, which is what submitTransfer branches on.
     */
    fun isSourceAccountEligible(): Boolean {
        val destinationAccount = destinationAccountLiveData.value
        return destinationAccount != null && destinationAccount.isPersonal
    }

    /**
     * After the base handling, a non-null account with a currency resets the transfer type to that
     * currency. A null account or null currency leaves the transfer type as it was.
     */
    override fun onDestinationAccountSelected(account: SelectedAccount?) {
        super.onDestinationAccountSelected(account)
        account?.currencyAccountCurrency?.let {
            setTransferType(TransferCategory.BETWEEN_MY_ACCOUNTS, it)
        }
    }

    /**
     * Reads the current selections without null checks, so any missing account fields are passed
     * as null into the request.
     */
    fun submitTransfer(amount: BigDecimal, nomination: String) {
        val lastAccountKey: Long? = lastAccountKey
        val sourceAccount = sourceAccountLive.value
        val destinationAccount = destinationAccountLiveData.value

        // For example, a selected destination with isPersonal false builds a PaymentDraft, which
        // carries only the beneficiary account number and no destination key or currency.
        if (isSourceAccountEligible()) {
            val request = InternalTransferRequest(
                templateId = lastAccountKey,
                currency = sourceAccount?.currencyAccountCurrency,
                sourceAccountKey = sourceAccount?.currencyAccountKey,
                sourceAccountNumber = sourceAccount?.currencyAccountNumber,
                destinationAccountKey = destinationAccount?.currencyAccountKey,
                destinationAccountNumber = destinationAccount?.currencyAccountNumber,
                destinationCurrency = null,
                amount = amount,
                nomination = nomination
            )

            submitTransfer(request)
        } else {
            val payment = PaymentDraft(
                templateId = lastAccountKey,
                currency = sourceAccount?.currencyAccountCurrency,
                sourceAccountKey = sourceAccount?.currencyAccountKey,
                sourceAccountNumber = sourceAccount?.currencyAccountNumber,
                beneficiaryAccountNumber = destinationAccount?.currencyAccountNumber,
                amount = amount,
                nomination = nomination
            )

            submitTransfer(payment)
        }
    }

    /**
     * Each call adds a new subscription. Earlier ones stay active until the base class disposes
     * them, so results from several calls may arrive in any order.
     */
    override fun onDetailsTypeSelected(detailsType: TemplateSource) {
        super.onDetailsTypeSelected(detailsType)

        // zip waits for both the template details and the source accounts and fails if either one
        // fails. If the destination fetch fails, the whole chain fails too.
        val zipped = Singles.zip(
            getTransferTemplateDetailsUseCase.getTransferDetails(detailsType),
            sourceAccountsUseCase.fetchByTransferTypes(
                listOf(TransferCategory.BETWEEN_MY_ACCOUNTS).toTransferTypes(),
                false
            )
        )
            // Destination accounts depend on the source account of the loaded template
            .flatMap { (transferDetails, sourceAccounts) ->
                val paymentDetails = transferDetails.paymentDetails

                // A template without a source account key or currency is still looked up, with 0 and
                // an empty currency passed in place of the missing values.
                destinationAccountsUseCase.fetchTransferAccounts(
                    paymentDetails.sourceAccountKey ?: 0L,
                    TransferCategory.BETWEEN_MY_ACCOUNTS.toTransferType(),
                    paymentDetails.currency ?: "",
                    true
                )
                    .map { destinationAccounts ->
                        tuple4(
                            transferDetails.template,
                            paymentDetails,
                            sourceAccounts,
                            destinationAccounts
                        )
                    }
            }
            .subscribeOnIo()
            .observeOnMain()
            .doOnSubscribe {
                // Loading is posted on subscription, before any fetch starts, so observers see it
                // ahead of either Success or Error.
                templateDetailsState.postValue(ViewResult.Loading)
            }

        addDisposable(
            zipped.subscribeBy(
                { e ->
                    templateDetailsState.postValue(
                        ViewResult.Error(
                            e
                        )
                    )
                },
                { tuple4 ->
                    val templateDetails = tuple4.first
                    val paymentDetails = tuple4.second

                    // Becomes null when the loaded details have no template, so a later submit
                    // sends a null templateId.
                    lastAccountKey = templateDetails?.templateId

                    val sourceAccounts = tuple4.third
                    // Both account lists are published before the selections below, so each
                    // preselected account is built against the lists just received.
                    setSourceAccounts(ViewResult.Success(sourceAccounts))

                    val destinationAccountList = tuple4.fourth
                    destinationAccountsState.postValue(ViewResult.Success(destinationAccountList))

                    // buildAccountSelection gets the template's key together with the fetched
                    // list. When the template names no source account, the current source
                    // selection is left unchanged.
                    paymentDetails.sourceAccountKey?.let {
                        setSelectedAccount(buildAccountSelection(it, sourceAccounts))
                    }

                    // Posted straight to the destination state, bypassing
                    // onDestinationAccountSelected, so selecting the destination here does not
                    // reset the transfer type.
                    paymentDetails.destinationAccountKey?.let {
                        destinationAccountState.postValue(
                            buildAccountSelection(it, destinationAccountList)
                        )
                    }

                    // Success is posted last, after lastAccountKey, the lists and the selections
                    // have been set. paymentDetails republishes from this value.
                    templateDetailsState.postValue(
                        ViewResult.Success(
                            Pair(templateDetails, paymentDetails)
                        )
                    )
                }
            )
        )
    }
}
