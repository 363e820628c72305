/*
 * Lists the accounts a user holds at another bank under one consent, reading the bank id, consent
 * id and bank name from a parcelable launch extra. The view model, built from those ids, publishes
 * RequestResult values, and a single observer turns them into a skeleton, a pull-to-refresh
 * spinner, the list or an empty state. Pull-to-refresh and the empty-state button both call back
 * into the view model to fetch again. Tapping an account opens its details screen and logs an
 * analytics event. start writes the extra under the same key the arguments are read from.
 */
package ge.bog.openbanking.presentation.otherbanks.accounts

import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.ThemeColorMapper
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.databinding.SkeletonRecyclerLayoutBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsActivity
import ge.bog.shared.RequestResult
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import resources.StringResources

class OtherBankAccountsActivity : BaseOtherBankAccountsActivity() {

    @Inject
    lateinit var factory: OtherBankAccountsViewModel.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var _binding: SkeletonRecyclerLayoutBinding? = null
    /**
     * Throws if used before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val arguments by lazy {
        // Fails with "Can't find arguments" when the activity is started without the extra; it is
        // first read when onCreate sets the toolbar title.
        requireNotNull(intent?.getParcelableExtra<OtherBankAccountsArguments>("other_bank_accounts_args")) {
            "Can't find arguments"
        }
    }
    private val viewModel: OtherBankAccountsViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(arguments.bankId, arguments.bankConsentId) }
    )
    private val adapter by lazy {
        AccountsAdapter(ThemeColorMapper.getProductCardTheme(this)).apply {
            onItemClick = { account ->
                OtherBankAccountDetailsActivity.start(this@OtherBankAccountsActivity, account)
                analyticsHelper.logUiEvent(
                    event = "open_banking",
                    action = "click_other_bank_account_details"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SkeletonRecyclerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            title = arguments.bankName
            setupContactMenu()
        }.setNavigationOnClickListener { onBackPressed() }

        binding.refreshLayout.apply {
            isRefreshing = false
            setOnRefreshListener { viewModel.refresh() }
            // Lets the swipe gesture start a refresh only when the list is already scrolled to its
            // top.
            setOnChildScrollUpCallback { _, _ -> binding.recyclerView.canScrollVertically(-1) }
        }

        ToolbarScrollBinder(binding.toolbar, binding.recyclerView).attach()

        binding.recyclerView.adapter = adapter

        // Observe accounts (RequestResult)
        viewModel.accountsLiveData.observe(this) { result ->
            when (result) {
                is RequestResult.Loading -> {
                    // Codes 1 and 6 show the skeleton and stop any spinner, and 2 shows only the
                    // pull-to-refresh spinner. Any other code leaves the screen as it is.
                    when (result.requestCode) {
                        1, 6 -> {
                            binding.skeletonLoader.showSkeleton()
                            binding.refreshLayout.isRefreshing = false
                        }
                        2 -> {
                            binding.refreshLayout.isRefreshing = true
                        }
                        else -> {}
                    }
                }
                is RequestResult.Success -> {
                    binding.refreshLayout.isRefreshing = false
                    val accounts = result.data
                    // An empty list shows the empty state without submitting anything, so the
                    // adapter keeps whatever list it held before.
                    if (accounts.isEmpty()) {
                        showEmptyState()
                    } else {
                        adapter.submitList(accounts)
                        binding.skeletonLoader.showContent()
                    }
                }
                is RequestResult.Error -> {
                    binding.refreshLayout.isRefreshing = false
                    showEmptyState()
                }
            }
        }

        analyticsHelper.logUiEvent(
            event = "open_banking",
            action = "open_other_bank_accounts_list"
        )
    }

    private fun showEmptyState() {
        binding.includedLayout.description.setText(getString(StringResources.emptyStateMessage))
        binding.includedLayout.actionButton.isVisible = true
        // Retries with code 6, which the Loading branch above treats like code 1 by showing the
        // skeleton.
        binding.includedLayout.actionButton.setOnClickListener { viewModel.reload(6) }
        binding.skeletonLoader.showEmptyPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the superclass call so the binding isn't held past the end of the
        // activity.
        _binding = null
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, bankId: Int, bankConsentId: String, bankName: String) {
            Intent(context, OtherBankAccountsActivity::class.java)
                .putExtra("other_bank_accounts_args", OtherBankAccountsArguments(bankId, bankConsentId, bankName))
                .let { context.startActivity(it) }
        }
    }

    @Parcelize
    private data class OtherBankAccountsArguments(val bankId: Int, val bankConsentId: String, val bankName: String) : Parcelable
}
