/*
 * Shows a swipeable header of loans, with tabs for info, payments and history and a list of loan
 * actions beneath it. The activity reads a LoanDetailsInfo from its launch intent and hands it to
 * a factory-built view model. It then observes three LiveData streams: the loan list with an
 * optional position feeds the header slider, the selected loan's load state drives the skeleton
 * and loaders, and the action list fills the RecyclerView. Swiping the header calls selectLoan.
 * Tapping an action opens a payment, prepayment or credit-line screen for whichever loan
 * getSelectedLoan returns.
 */
package ge.bog.loans.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.ItemSpacing
import app.common.SpacingItemDecoration
import app.common.ToolbarScrollBinder
import adapter.BaseBindingAdapter
import app.common.viewModelFactory
import ge.bog.loans.databinding.ItemLoanDetailsHeaderBinding
import app.ui.binding6.TabsScreenBinding
import dialogs.ConfirmationDialog
import app.ui.ext.showDialogDismissingExisting
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.buttons.Button
import ge.bog.loans.presentation.creditline.CreditLineActivity
import ge.bog.loans.presentation.payment.LoanPaymentActivity
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentActivity
import ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseFragmentOwner
import ge.bog.shared.valueOr
import ge.bog.sharedui.headerslider.HeaderSliderView
import app.loan.history.LoanDetailsHistoryFragment
import app.loans.details.LoanDetailsFragment
import javax.inject.Inject
import app.loan7.LoanDetails
import payments.PaymentsFragment
import resources.R

class LoanDetailsActivity : LoanDetailsActivityBase(), BaseFragmentOwner<LoanDetailsViewModel> {
    private lateinit var binding: TabsScreenBinding
    @Inject
    lateinit var factory: LoanDetailsViewModel.LoanDetailsViewModelFactory
    /**
     * The JVM name is changed because the property's default getter would have the same JVM
     * signature as the overridden getViewModel() below.
     */
    @get:JvmName("loanDetailsViewModel")
    private val viewModel: LoanDetailsViewModel by viewModels(
        factoryProducer = viewModelFactory {
            // This runs on the first access to viewModel, which is in onCreate through setupViews.
            // If the intent has no "loan_details" extra, requireNotNull throws and the activity
            // fails to start. The typed getParcelableExtra overload is only available from API 33,
            // so older versions use the deprecated one.
            factory.create(
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableExtra(
                        "loan_details",
                        LoanDetailsInfo::class.java
                    ) else intent?.getParcelableExtra<LoanDetailsInfo>("loan_details")
                )
            )
        }
    )
    override fun getViewModel(): LoanDetailsViewModel = viewModel

    /**
     * This flag is set to false by the first Loading state and is never reset. Later reloads
     * therefore skip the full-screen skeleton.
     */
    private var firstLoad = true
    private val actionsAdapter: LoanActionsAdapter by lazy { LoanActionsAdapter() }
    private val sliderAdapter = LoanDetailsHeaderDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    private fun renderLoadState(loadState: ViewResult<LoanDetails>) {
        when (loadState) {
            is ViewResult.Loading -> {
                binding.firstLoader.showLoading()
                binding.secondLoader.showLoading()
                binding.thirdLoader.showLoading()
                // On the first Loading state, firstLoad is still true, so firstLoader is hidden
                // while the skeleton covers the screen. On later refreshes it stays visible,
                // showing its own loading state.
                binding.firstLoader.isVisible = !firstLoad
                // The full-screen skeleton is shown only for the very first load
                if (firstLoad) {
                    binding.skeletonLoader.showSkeleton()
                    firstLoad = false
                }
            }

            is ViewResult.Success -> {
                binding.skeletonLoader.showContent()
                binding.firstLoader.showContent()
                binding.secondLoader.showContent()
                binding.thirdLoader.showContent()
                binding.firstLoader.isVisible = true
            }

            is ViewResult.Error -> {
                // The first loader is hidden rather than put into an error state. The skeleton is
                // dismissed so that the error states of the second and third loaders can be seen.
                binding.secondLoader.showError()
                binding.thirdLoader.showError()
                binding.skeletonLoader.showContent()
                binding.firstLoader.isVisible = false
            }
        }
    }

    private fun renderActions(actions: List<LoanAction>) {
        // When the list is empty, the adapter keeps its previous items and only the section is
        // hidden. A later non-empty list replaces them.
        if (actions.isNotEmpty()) {
            actionsAdapter.setLoanActions(actions)
        }
        binding.thirdLoader.isVisible = actions.isNotEmpty()
    }

    /**
     * This casts the generic header slider from the binding to the loan-specific item binding and
     * data types that LoanDetailsHeaderDelegate works with.
     */
    private val TabsScreenBinding.loansHeaderSliderView: HeaderSliderView<ItemLoanDetailsHeaderBinding, LoanDetails>
        get() = headerSlider as HeaderSliderView<ItemLoanDetailsHeaderBinding, LoanDetails>

    private fun setupViews() {
        binding.contentView.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, ::applyInsets)
        }
        binding.swipeRefresh.apply {
            setProgressViewOffset(
                false, 0,
                resources.getDimensionPixelSize(R.dimen.preference_fragment_padding_top)
            )
            setOnRefreshListener { onRefresh(binding.swipeRefresh) }
        }
        binding.toolbar.run {
            ToolbarScrollBinder(this, binding.appBar).attach()
            setFillViews(listOf(binding.divider))
            setupContactMenu()
            setNavigationOnClickListener { onNavigationClick(it) }
        }
        binding.pager.run {
            // Swiping is turned off, so the pages can be changed only by tapping a tab.
            isUserInputEnabled = false
            adapter = TabsAdapter(this@LoanDetailsActivity)
        }
        binding.loansHeaderSliderView.apply {
            setAdapter(sliderAdapter)
            // Each page change in the header asks the view model to select the loan at that index.
            // The view model then pushes new details and actions through the observed LiveData.
            setOnPageChangeListener { position: Int -> viewModel.selectLoan(position) }
        }
        // The mediator pairs tabs and pages by position, so the titles from bindTabTitle and the
        // fragments from TabsAdapter both follow the order of TABS.
        TabLayoutMediator(binding.tabs, binding.pager, this::bindTabTitle).attach()
        setupList()
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
        // The insets are consumed here, so child views of contentView do not receive the system
        // bar insets again; only the toolbar margin accounts for them.
        return WindowInsetsCompat.CONSUMED
    }

    private fun onRefresh(swipeRefresh: SwipeRefreshLayout) {
        viewModel.refresh()
        // The refresh spinner is cleared on the next frame instead of waiting for the reload.
        // Loading progress is then shown by the loaders through renderLoadState.
        swipeRefresh.post { stopRefreshing(swipeRefresh) }
    }

    private fun stopRefreshing(swipeRefresh: SwipeRefreshLayout) {
        swipeRefresh.isRefreshing = false
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // The position comes from TabLayoutMediator and indexes TABS directly. This relies on TABS
        // having exactly as many entries as TabsAdapter reports.
        tab.text = getString(TABS[position].title)
    }

    private fun showConfirmDialog(onContinue: () -> Unit) {
        val dialog = ConfirmationDialog()
        dialog.isCancelable = true
        dialog.setTitle(getString(R.string.loan_dialog_confirmation_before_title))
        dialog.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
        dialog.setPositiveButtonText(getString(R.string.loan_dialog_confirmation_before_yes))
        dialog.setNegativeButtonText(getString(R.string.loan_dialog_confirmation_before_no))
        // Any dialog already shown is dismissed first. The button listeners are attached after the
        // dialog is shown.
        dialog.showDialogDismissingExisting(supportFragmentManager)
        dialog.setOnPositiveButtonClick { onDialogCancel(dialog, it) }
        dialog.setOnNegativeButtonClick { onDialogConfirm(onContinue, dialog, it) }
    }

    private fun onDialogCancel(dialog: ConfirmationDialog, button: Button) {
        dialog.dismiss()
    }

    private fun onDialogConfirm(onContinue: () -> Unit, dialog: ConfirmationDialog, button: Button) {
        onContinue()
        dialog.dismiss()
    }

    private fun openCreditLine() {
        // If no loan is selected, nothing is launched.
        CreditLineActivity.launch(this, viewModel.getSelectedLoan() ?: return)
    }

    private fun openPayment() {
        val detail = viewModel.getSelectedLoan() ?: return
        LoanPaymentActivity.start(
            this,
            detail.loanId,
            detail.ccy
        )
    }

    private fun openPrepayment() {
        val detail = viewModel.getSelectedLoan() ?: return
        // isCreditLineActive is nullable. Both null and false go to the business-loan prepayment screen.
        if (detail.isCreditLineActive == true) {
            LoanCreditLinePrepaymentActivity.start(
                this,
                detail.loanId,
                detail.ccy
            )
        } else {
            BusinessLoanPrepaymentActivity.start(
                this,
                detail.loanId,
                detail.ccy
            )
        }
    }

    private fun setupList() {
        binding.recyclerView.apply {
            adapter = actionsAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    ItemSpacing.create(this@LoanDetailsActivity)
                )
            )
        }
        actionsAdapter.setLoanActionClickListener { handleAction(it) }
    }

    private fun handleAction(action: LoanAction) {
        when (action) {
            is LoanAction.LoanCreditLine -> {
                openCreditLine()
            }

            is LoanAction.LoanPaymentInAdvance -> {
                // An advance payment flagged as the current payment asks for confirmation and then
                // opens the regular payment screen. Otherwise it goes straight to the prepayment
                // flow.
                if (action.isCurrentPayment) {
                    showConfirmDialog(this::openPayment)
                } else {
                    openPrepayment()
                }
            }

            is LoanAction.LoanPayment -> {
                openPayment()
            }
        }
    }

    private fun showLoanDetails(
        loanDetailsList: List<ViewResult<LoanDetails>>,
        position: Int?
    ) {
        // Each header item wraps the loan value, or null for entries that are not a success, so
        // every loan keeps its slot in the slider even while it is loading or has failed.
        val details = loanDetailsList.map {
            BaseBindingAdapter.HeaderDetails<LoanDetails>(
                it.valueOr(
                    null
                )
            )
        }
        binding.loansHeaderSliderView.run {
            setItems(details)
            // A null position leaves the slider on its current page, for example when only the
            // item contents changed.
            if (position != null) {
                setPosition(position)
            }
        }
    }

    private fun observeViewModel(): Unit = viewModel.run {
        // All three observers are bound to this activity's lifecycle, so updates arrive only while
        // it is at least started.
        getLoanListState().observe(this@LoanDetailsActivity, this@LoanDetailsActivity::onLoanDetailsChanged)
        getLoanDetailsLiveData().observe(this@LoanDetailsActivity, this@LoanDetailsActivity::renderLoadState)
        getLoanActionsLiveData().observe(this@LoanDetailsActivity, this@LoanDetailsActivity::renderActions)
    }

    private fun onLoanDetailsChanged(
        it: Pair<List<ViewResult<LoanDetails>>, Int?>
    ) {
        showLoanDetails(it.first, it.second)
    }

    private enum class TabType(
        val title: Int,
        val fragmentFactory: FragmentFactory
    ) {
        /**
         * Each tab holds its title resource and a factory lambda. FragmentStateAdapter calls the
         * factory to get a new fragment whenever it needs that page.
         */
        INFO(R.string.loan_tab_info, { createInfoFragment() }),
        PAYMENTS(R.string.loan_tab_payments, { createPaymentsFragment() }),
        HISTORY(R.string.loan_tab_history, { createHistoryFragment() });

        companion object {
            private fun createInfoFragment(): Fragment {
                return LoanDetailsFragment.createFragment()
            }

            private fun createPaymentsFragment(): Fragment {
                return PaymentsFragment.newInstance()
            }

            private fun createHistoryFragment(): Fragment {
                return LoanDetailsHistoryFragment.newInstance()
            }
        }
    }

    private fun interface FragmentFactory {
        fun createFragment(): Fragment
    }

    private class TabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = TABS.size

        override fun createFragment(position: Int): Fragment {
            return TABS[position].fragmentFactory.createFragment()
        }
    }

    companion object {
        /**
         * The order here sets both the tab order and the page order.
         */
        private val TABS = listOf(
            TabType.INFO,
            TabType.PAYMENTS,
            TabType.HISTORY
        )

        /**
         * This packs the selected key and the full key list under the same "loan_details" extra
         * that the view model factory reads back when the activity is created.
         */
        fun start(context: Context, selectedLoanKey: Long, loanKeys: List<Long>) {
            Intent(context, LoanDetailsActivity::class.java)
                .apply {
                    putExtra(
                        "loan_details",
                        LoanDetailsInfo(selectedLoanKey, loanKeys)
                    )
                }
                .also { context.startActivity(it) }
        }
    }
}
