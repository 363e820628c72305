/*
 * Shows one other-bank account's transaction list. The account arrives as a Parcelable extra
 * through start, and the injected factory uses it to build the view model; the adapter renders
 * whatever the view model's LiveData emits. User actions call into the view model: pull to
 * refresh, a confirmed refresh menu item, scrolling near the end, or closing a transaction's
 * details. The single observer in onCreate maps each RequestResult, by its request code, to a
 * skeleton, list, empty or error state.
 */
package ge.bog.openbanking.presentation.otherbanks.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.common.LoadMoreScrollListener
import app.common.viewModelFactory
import app.databinding.RecyclerRefreshLayoutBinding
import analytics.AnalyticsHelper
import app.ui.ext.showErrorDialog
import ge.bog.contact.presentation.ContactActivity
import ge.bog.openbanking.domain.model.NoTransactionsFoundException
import ge.bog.shared.RequestResult
import javax.inject.Inject
import dialogs.ConfirmationDialog
import transactions.details.TransactionDetailsFragment
import app.res.Ids
import app.res.MenuResources
import app.res.StringResources

class OtherBankAccountDetailsActivity : BaseOtherBankAccountDetailsActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so requireBinding throws if it is read outside
     * that span.
     */
    private var binding: RecyclerRefreshLayoutBinding? = null
    private val requireBinding: RecyclerRefreshLayoutBinding get() = binding!!

    private val account by lazy {
        // Fails fast with an IllegalArgumentException when the activity was opened without the
        // extra, for example not through start.
        requireNotNull(intent?.getParcelableExtra<OtherBankAccount>(EXTRA_ACCOUNT)) { "Can't find account" }
    }

    /**
     * The factory lambda runs only when the view model is first created, so the injected factory
     * must already be set by then. The same instance then survives configuration changes.
     */
    private val viewModel: AccountTransactionsViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(account) }
    )

    private val adapter: AccountDetailsAdapter by lazy {
        AccountDetailsAdapter(account, object : TransactionActionListener {
            override fun onTransactionSelected(transaction: OtherBankAccountTransactions.Transaction) {
                TransactionDetailsFragment.newInstance(transaction).show(supportFragmentManager, null)
                analyticsHelper.logUiEvent(event = "open_banking", action = "click_other_bank_transaction_details")
            }

            // Reloads with request code 6, which the observer treats like a fresh load: the
            // skeleton shows first, then the list is replaced.
            override fun onDismissed() {
                viewModel.reload(6)
            }
        })
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var factory: AccountTransactionsViewModel.Factory

    /**
     * The dialog can't be cancelled, so the user must pick a button. Only the positive button runs
     * onConfirmed, and it does so after dismissing the dialog.
     */
    private fun showConfirmationDialog(onConfirmed: () -> Unit) {
        ConfirmationDialog()
            .apply {
                isCancelable = false
                setTitle(this@OtherBankAccountDetailsActivity.getString(StringResources.confirmation_title))
                setMessage(this@OtherBankAccountDetailsActivity.getString(StringResources.confirmation_message))
                setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
                setPositiveButtonText(this@OtherBankAccountDetailsActivity.getString(StringResources.confirmation_positive))
                setOnPositiveButtonClick {
                    dismiss()
                    onConfirmed()
                }
                setNegativeButtonText(this@OtherBankAccountDetailsActivity.getString(StringResources.confirmation_negative))
                setOnNegativeButtonClick {
                    dismiss()
                }
            }.show(supportFragmentManager, null)
    }

    /**
     * Uses the display name or IBAN only when it is non-blank and the account has no amount. A
     * blank name falls back to the generic title, and so does any account that has an amount.
     */
    private fun screenTitle(): String {
        val displayNameOrIban = account.getDisplayNameOrIban()
        return when {
            !displayNameOrIban.isNullOrBlank() && !account.hasAmount() -> displayNameOrIban
            else -> getString(StringResources.account_details_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerRefreshLayoutBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        requireBinding.toolbar.apply {
            title = screenTitle()
            inflateMenu(MenuResources.account_details)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    Ids.action_refresh -> {
                        showConfirmationDialog { viewModel.refresh() }
                    }
                    Ids.action_contact -> {
                        ContactActivity.start(context)
                    }
                }
                // Returns true for every item, which marks the click as handled even for ids not
                // matched above.
                true
            }
            setNavigationOnClickListener { onBackPressed() }
        }

        requireBinding.refreshLayout.apply {
            setOnRefreshListener {
                viewModel.reload()
                // Hides the pull spinner as soon as the posted runnable runs, leaving progress
                // display to the adapter's states.
                post { isRefreshing = false }
            }
        }

        requireBinding.recyclerView.apply {
            // The animator is off so that replacing the whole list does not animate item changes.
            itemAnimator = null
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    viewModel.loadNextPage()
                }
            })
            adapter = this@OtherBankAccountDetailsActivity.adapter
        }

        // Request codes 1, 2 and 6 load the list from the start, 3 loads the next page
        viewModel.getTransactionsLiveData().observe(this) {
            when (it) {
                is RequestResult.Loading -> {
                    when (it.requestCode) {
                        1, 2, 6 -> {
                            adapter.showSkeleton()
                        }
                    }
                }
                is RequestResult.Success -> {
                    when (it.requestCode) {
                        1, 2, 6 -> {
                            (it.data as OtherBankAccountTransactions).also { data ->
                                if (data.transactions.isEmpty()) {
                                    adapter.showEmpty()
                                } else {
                                    adapter.showTransactions(
                                        data.transactions, clear = true, hasMore = data.callNextPage
                                    )
                                }
                            }
                        }
                        // Appends without clearing, so earlier pages stay in the list.
                        3 -> {
                            (it.data as OtherBankAccountTransactions).also { data ->
                                adapter.showTransactions(
                                    data.transactions, clear = false, hasMore = data.callNextPage
                                )
                            }
                        }
                    }
                }
                is RequestResult.Error -> {
                    when (it.requestCode) {
                        1, 2, 6 -> {
                            // An account with no transactions, reported as an error, still shows
                            // the empty state rather than the error state.
                            if (it.error is NoTransactionsFoundException) {
                                adapter.showEmpty()
                            } else {
                                adapter.showError()
                            }
                        }
                        3 -> {
                            // A failed page keeps the rows already loaded: a dialog is shown, and
                            // an empty append with hasMore false stops further paging.
                            showErrorDialog(it)
                            adapter.showTransactions(emptyList(), clear = false, hasMore = false)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so the destroyed view hierarchy is no longer held.
        binding = null
    }

    companion object {
        private const val EXTRA_ACCOUNT = "other_bank_account"

        @JvmStatic
        fun start(context: Context, account: OtherBankAccount) {
            context.startActivity(
                Intent(context, OtherBankAccountDetailsActivity::class.java)
                    .putExtra(EXTRA_ACCOUNT, account)
            )
        }
    }
}
