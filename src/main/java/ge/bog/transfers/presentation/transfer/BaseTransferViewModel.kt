/*
 * Shared view model for the transfer screens: it exposes its four delegates through interface
 * delegation and binds the input-validation, transfer-execution and permission delegates in init,
 * while the source-account delegate is bound only when selectAccounts runs. The permission
 * delegate gets the model types of transferTypes, or only TREASURY when isTreasury is set. The
 * class keeps the chosen destination account and clears it when a newly loaded destination list no
 * longer contains it, or when loading fails. Submission is enabled only if the caller enables it
 * and the commission flag is true.
 */
package ge.bog.transfers.presentation.transfer

import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import accountpicker.model.Account
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.transfer3.TransferCategory
import app.transfer3.toModelType
import app.common.LiveDataMerger
import ge.bog.shared.LiveDataMapper
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferInputViewModel
import app.payment.TemplateDetails
import app.template.TemplateSource
import app.template.TransferDetails
import app.templates.delete.LoadingView
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetTransferDetailsUseCase
import app.transfers.model.InputValidations

open class BaseTransferViewModel(
    protected val getTransferTemplateDetailsUseCase: GetTransferDetailsUseCase,
    private val inputValidationsDelegate: TransferInputViewModel,
    transferUseCase: CreateTransferUseCase,
    private val sourceAccountsDelegate: TransferAccountSelection,
    private val transactionPermissionsDelegate: LoadingView,
    private val executeTransferDelegate: TransferViewModel,
    val transferTypes: List<TransferCategory>,
    val isTreasury: Boolean = false,
) : BaseViewModel(), TransferInputViewModel by inputValidationsDelegate,
    TransferAccountSelection by sourceAccountsDelegate,
    TransferViewModel by executeTransferDelegate, LoadingView by transactionPermissionsDelegate {
    protected var lastAccountKey: Long? = null

    private var enabled = false
    /**
     * Set by onDetailsTypeSelected and never reset here; once true, a successful destination load
     * no longer drops the current selection.
     */
    private var detailsTypeSelected = false

    private val _visibility = MutableLiveData<Int>()
    val visibilityLiveData: MutableLiveData<Int>
        get() = _visibility

    private val detailsResult = MutableLiveData<ViewResult<InputValidations>>()
    /**
     * Starts false, so submission stays disabled until setTransferEnabled is called.
     */
    private val _canSubmit = MutableLiveData(false)
    val transferEnabledState: LiveData<Boolean>
        get() = _canSubmit

    /**
     * Pairs the optional template details with the payment details; templateDetailsLiveData
     * exposes only the first element.
     */
    protected val templateDetailsState =
        MutableLiveData<ViewResult<Pair<TemplateDetails?, TransferDetails.PaymentDetails>>>()

    val templateDetailsLiveData =
        LiveDataMapper.mapLiveData(templateDetailsState) { (templateDetails, _) -> templateDetails }

    protected val destinationAccountsState = MutableLiveData<ViewResult<List<Account>>>()
    /**
     * Transformations.map runs this lambda only while destinationAccounts has an active observer,
     * so the clearing side effects happen only then. For example, if the selected key is 5 and the
     * loaded accounts have main keys 3 and 7, the selection is cleared; an error clears it even
     * after a details type was chosen.
     */
    val destinationAccounts: LiveData<ViewResult<List<Account>>> = Transformations.map(destinationAccountsState) { result ->
        // Drop the selected destination once it is no longer among the loaded accounts
        if (result is ViewResult.Success) {
            if (!detailsTypeSelected) {
                destinationAccountState.value?.let { selectedAccount ->
                    if (result.data.none { account -> account.mainAccountKey == selectedAccount.selectedAccountKey }) {
                        setDestinationAccount(null)
                    }
                }
            }
        }
        if (result is ViewResult.Error) {
            setDestinationAccount(null)
        }
        result
    }

    /**
     * Written through postValue, so a read right after setDestinationAccount can still return the
     * previous account.
     */
    protected val destinationAccountState = MutableLiveData<SelectedAccount?>()
    val destinationAccountLiveData: LiveData<SelectedAccount?>
        get() = destinationAccountState

    open fun onDetailsTypeSelected(detailsType: TemplateSource) {
        detailsTypeSelected = true
    }

    val selectedDestinationAccount: SelectedAccount?
        get() = destinationAccountState.value
    /**
     * The default false keeps transferEnabledState false no matter what setTransferEnabled
     * receives, unless a subclass overrides this.
     */
    protected open val isCommissionRequired: Boolean get() = false

    init {
        bindDelegate(inputValidationsDelegate)
        // Each emission of the source account is passed to onDestinationAccountSelected, which
        // does nothing here and is meant for subclasses to override.
        sourceAccountLive.observeForever(::onDestinationAccountSelected)

        bindDelegate(executeTransferDelegate)
        val accountPermissionItems = transferTypes.let { transferTypes ->
            if (isTreasury) listOf(TransferCategory.TREASURY) else transferTypes
        }.map { it.toModelType() }

        bindDelegate(transactionPermissionsDelegate, accountPermissionItems)
    }

    open fun onDestinationAccountSelected(account: SelectedAccount?) {}
    protected fun buildAccountSelection(accountKey: Long, accounts: List<Account>): SelectedAccount? {
        // Finds the first account whose currency amounts include the key; null currencyAmounts
        // counts as no match. Because find already checked that the key is present, the later
        // first call cannot fail. For example, an account holding keys 10 and 11 with key 11
        // yields that account with its key-11 amount; a key held by no account returns null.
        accounts.find { account -> account.currencyAmounts?.map { it?.accountKey }?.contains(accountKey) ?: false }
            ?.let { mainAccount ->
                val selectedAccountPair = mainAccount.currencyAmounts?.first { it?.accountKey == accountKey }
                return mainAccount.toSelectedAccount(selectedAccountPair, selectedAccountPair?.amount)
            }
        return null
    }

    /**
     * Returns this. A default source account is chosen only when no destination is passed in, and
     * the destination is set after the source delegate is bound.
     */
    fun selectAccounts(selectedSourceAccountKey: Long?, selectedDestinationAccount: SelectedAccount?) = apply {
        bindDelegate(
            initSourceAccountDelegate(
                transferTypes = transferTypes,
                selectedAccountKey = selectedSourceAccountKey,
                isTreasury = isTreasury,
                setDefaultSourceAccount = selectedDestinationAccount == null
            )
        )

        selectedDestinationAccount?.let { setDestinationAccount(it) }
    }

    open fun setDestinationAccount(value: SelectedAccount?) {
        destinationAccountState.postValue(value)
    }

    fun setTransferEnabled(value: Boolean) {
        // For example, value true with isCommissionRequired false gives false, while enabled still
        // records true.
        _canSubmit.value = value && isCommissionRequired
        enabled = value
    }

    fun setVisibility(it: Int) {
        _visibility.postValue(it)
    }

    fun getSourceAccountsWithPermissions(): LiveData<ViewResult<Pair<List<Account>, Boolean>>> =
        LiveDataMerger.combineWithResultSource(sourceAccountsState, loading)

    companion object
}
