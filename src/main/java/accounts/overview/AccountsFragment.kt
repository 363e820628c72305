/*
 * Shows the user's accounts as a swipe-to-refresh list fed by AccountsViewModel's LiveData.
 * onViewCreated wires the retry button, pull-to-refresh and the adapter, then observes results,
 * and handleState turns each Success, Loading or Error into changes to the skeleton loader, the
 * open-account banner and the error header. The binding exists only between onCreateView and
 * onDestroyView, so every callback that touches it must run inside that window. Both retry and
 * pull-to-refresh lead to viewModel.reload().
 */
package accounts.overview

import account.model.Account
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ThemeController
import app.databinding2.SwipeRecyclerBinding
import app.zalbetia.ZalbetiaHelper
import analytics.AnalyticsHelper
import ge.bog.designsystem.components.productcards.basecard.BaseCardView.CardTheme
import ge.bog.products.presentation.accounts.AccountsViewModel
import ge.bog.products.presentation.accounts.details.AccountDetailsActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.domain.model.LauncherType
import javax.inject.Inject
import navigation.events.NavigationRouter
import resources.AccountDetailsStrings

class AccountsFragment : LoadState() {

    companion object {
        fun create(): AccountsFragment {
            return AccountsFragment()
        }
    }

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var navigationController: NavigationRouter


    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!
    private var _binding: SwipeRecyclerBinding? = null
    private val viewModel: AccountsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        zalbetiaHelper.trackFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = SwipeRecyclerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so clearing the field drops references to the
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerBinding.actionButton.setOnClickListener(::onRetryClick)

        binding.refreshLayout.apply {
            isRefreshing = false
            setOnRefreshListener(::onRefresh)
            // SwipeRefreshLayout starts a refresh only when this returns false, so the pull
            // gesture scrolls the list until it is at the top.
            setOnChildScrollUpCallback(::canChildScrollUp)
        }

        // Card theme is the inverse of the night setting: night mode gives WHITE cards, day mode
        // gives BLACK.
        val accountsAdapter = AccountsAdapter(resolveCardTheme()).apply {
            // The details screen gets the tapped account's key plus every id the view model holds.
            onAccountClick = {
                AccountDetailsActivity.start(requireActivity(), it.accountKey, viewModel.accountIds)
            }
        }

        binding.recyclerList.adapter = accountsAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and the
        // binding is null.
        viewModel.accountsLiveData.observe(viewLifecycleOwner) {
            handleState(accountsAdapter, it)
        }
    }

    private fun resolveCardTheme(): CardTheme {
        return if (ThemeController.isNightMode(requireContext())) CardTheme.WHITE else CardTheme.BLACK
    }

    private fun onRetryClick(view: View) {
        viewModel.reload()
    }

    private fun onRefresh() {
        viewModel.reload()
    }

    private fun canChildScrollUp(
        refreshLayout: SwipeRefreshLayout,
        view: View?
    ): Boolean = binding.recyclerList.canScrollVertically(-1)

    /**
     * The cast checks only that data is a Pair. The list element types are not verified at
     * runtime. The first value fills the list and the second decides whether the banner shows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleState(
        accountsAdapter: AccountsAdapter,
        requestResult: RequestResult<*>
    ) {
        when (requestResult) {
            is RequestResult.Success<*> -> {
                val pair: Pair<List<Account>, Boolean> =
                    requestResult.data as Pair<List<Account>, Boolean>
                val accounts = pair.first
                showOpenAccountBanner(pair.second)
                binding.refreshLayout.isRefreshing = false
                binding.skeletonLoader.showContent()
                accountsAdapter.submitList(accounts)
            }
            is RequestResult.Loading -> {
                // Loading swaps in the skeleton but leaves the refresh spinner as it is.
                binding.skeletonLoader.showSkeleton()
            }
            is RequestResult.Error -> {
                // The spinner is stopped before the error page appears, so a failed
                // pull-to-refresh does not keep spinning.
                binding.refreshLayout.isRefreshing = false
                showError()
            }
        }
    }

    /**
     * Runs on every Success, so the banner text and click listener are reassigned each time.
     */
    private fun showOpenAccountBanner(canOpenNewAccount: Boolean) = binding.listBinding.run {
        root.setVisibility(if (canOpenNewAccount) View.VISIBLE else View.GONE)
        button.setButtonText(getString(AccountDetailsStrings.openAccountButton))
        button.setOnClickListener(::onOpenAccountClick)
    }

    private fun onOpenAccountClick(view: View) {
        navigationController.launch(requireContext(), LauncherType.NEW_APPLICATIONS_OPEN_ACCOUNT)

        // The event is logged after the launch call, with a fixed event and action pair.
        analyticsHelper.logUiEvent(
            event = "open_account_number",
            action = "click_open_account",
        )
    }

    private fun showError() {
        binding.headerBinding.description.text = getString(AccountDetailsStrings.errorMessage)
        binding.headerBinding.actionButton.isVisible = true
        binding.skeletonLoader.showEmptyPage()
    }
}
