/*
 * Shows a loan calculator page where the user enters an amount and picks a term, then shows the
 * payment and rates and opens the next form step. The view model is built from a request read out
 * of the fragment arguments, and the fragment stays mostly reactive. Input listeners push the
 * amount and term into the view model, and observers of its LiveData redraw the amount field, term
 * field, chips, summary and continue button. Loan info must reach Success before the root content
 * is shown. Payment results then only refresh the summary block.
 */
package app.di3

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.FormConfig
import app.common.FormHost
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.resources.ids.ResourceIdGroupSix
import app.loan7.GarreZoPayment
import app.loan7.GarreZoInfo
import bottomsheet.BaseBottomSheetFragment
import garrezo.GarreZoFinancialInfoFragment
import garrezo.GarreZoRequest
import app.ui.binding6.SummaryFormBinding
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.deselectAllChips
import app.ui.ext.currencyBadge
import app.ui.ext.hasSingleItem
import app.ui.ext.hideKeyboard
import app.ui.ext.setButtonEnabled
import app.ui.ext.setInputEnabled
import app.ui.ext.showDialogSafely
import ui.loan.LoanTerm
import app.validation.Validator
import app.validation.withMessage
import analytics.AnalyticsHelper
import text.format.AmountFormatConfig
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.summary.SummaryView
import ge.bog.shared.ViewResult
import ge.bog.shared.formattable
import ge.bog.shared.withCurrency
import ge.bog.shared.withPercent
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.collections.first
import kotlin.text.toBigDecimalOrNull
import kotlin.jvm.JvmStatic

class LoanCalculatorFragment :
    HiltBaseFragment(),
    FormConfig.IndexedFormPage {

    private var _binding: SummaryFormBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so it is only safe while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val toolbarHost get() = activity?.let { FormHost.from(it) }

    /**
     * The factory lambda runs on the first access to viewModel, which happens after injection
     * because it is first touched from view callbacks, so the lateinit factory is already set.
     */
    private val viewModel: GarreZoViewModel by viewModels(
        factoryProducer = viewModelFactory {
            val loanRequest = arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("extra_digital_loan_request", GarreZoRequest::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("extra_digital_loan_request")
                }
            }
            // A fragment created without newInstance has no request and fails here with
            // IllegalArgumentException instead of building a view model without input.
            requireNotNull(loanRequest) { "loan request == null" }

            factory.create(loanRequest)
        }
    )

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var factory: GarreZoViewModel.Factory

    /**
     * Lazy, so the span count is read once on first access; it stays fixed even if loan info
     * arrives later, and falls back to 2 while currentLoanInfo is null.
     */
    override val position by lazy {
        if (viewModel.currentLoanInfo?.isUserDirector == true) 3 else 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = SummaryFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val title: String
        get() = getString(ResourceIdGroupSix.J)

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding a
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before observing, because observers can deliver a current
        // value right away and touch the chips, inputs and summary.
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun setupViews() {
        binding.skeleton.showContent()
        toolbarHost?.toolbar?.let {
            ToolbarScrollBinder(
                toolbarView = it,
                target = binding.scrollView
            )
        }
        // Only the amount field gets this pattern, so for example 12345.5 is shown as 12,345.50.
        binding.firstInput.setFormatter(AmountFormatConfig(
            pattern = "###,##0.00"
        ))
    }

    private fun setupListeners() {
        val loanAmountInput = binding.firstInput
        // Amount is pushed to the view model 300 ms after the last edit
        loanAmountInput.textInput.addDebouncedTextListener(300L, { loanAmountInput.rawText }) { text ->
            viewModel.amount = text.toBigDecimalOrNull()
        }
        // The term field opens a bottom sheet instead of taking typed input.
        binding.secondInput.setOnClickListener(::onCalculatorClick)
        binding.button.getButton().setOnClickListener(::onContinueClick)
        // The result key matches the one handed to the sheet in onCalculatorClick. Registering
        // with viewLifecycleOwner stops delivery once the view is destroyed.
        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = LOAN_TERM_REQUEST_KEY,
            action = { loanTerm: LoanTerm -> onLoanTermSelected(loanTerm) }
        )
        binding.firstGroup.setOnChipActivatedChangedListener { chip, i ->
            onTermChipSelected(chip, i)
        }
        binding.contentBinding.actionButton.setOnClickListener(::onRetryClick)
    }

    private fun onCalculatorClick(view: View) {
        // The keyboard is hidden first so it does not stay over the bottom sheet.
        activity?.hideKeyboard()

        BaseBottomSheetFragment.newInstance(
            context?.getString(ResourceIdGroupSix.p),
            viewModel.loanTermOptionsList,
            LOAN_TERM_REQUEST_KEY
        )
            .showDialogSafely(childFragmentManager, null)
    }

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on the next onViewCreated.
        viewModel.submitEnabledData.observe(viewLifecycleOwner, ::onButtonValidChanged)
        viewModel.amountRangeData.observe(viewLifecycleOwner, ::onValidatorChanged)
        viewModel.loanTermData.observe(viewLifecycleOwner, ::onLoanTermChanged)
        viewModel.loanPaymentData.observe(viewLifecycleOwner, ::onSummaryStateChanged)
        viewModel.loanInfoData.observe(viewLifecycleOwner, ::onLoanInfoStateChanged)
        viewModel.selectedLoanTermsData.observe(viewLifecycleOwner, ::onFeaturedTermsChanged)
    }

    private fun onValidatorChanged(validator: Validator) {
        // The field's current info text, the min and max range line, becomes the validation
        // message. Empty input counts as valid, so a cleared field shows no error.
        binding.firstInput.setValidator(
            validator = validator.withMessage(binding.firstInput.infoText.toString()),
            isValidOnEmptyText = true
        )
    }

    private fun onLoanTermChanged(loanTerm: Int) {
        binding.secondInput.setInputText(
            LoanTerm(loanTerm).getFooterAction().resolve(requireContext())
        )
    }

    private fun onSummaryStateChanged(state: ViewResult<GarreZoPayment>) {
        when (state) {
            is ViewResult.Success -> {
                // A Success with no payment value is shown as zero instead of leaving the previous
                // figure.
                val amount = state.data.loanPayment ?: BigDecimal.ZERO
                updateSummary(amount)
                binding.skeleton.showContent()
            }

            is ViewResult.Loading -> {
                binding.skeleton.showSkeleton()
            }

            is ViewResult.Error -> {
                // On error the skeleton is dropped and the payment row becomes an error row, while
                // any rate rows are still shown.
                binding.skeleton.showContent()
                updateSummary(
                    isError = true
                )
            }
        }
    }

    private fun onLoanInfoStateChanged(state: ViewResult<GarreZoInfo>) {
        when (state) {
            is ViewResult.Success -> {
                // Both bounds are optional. A missing one becomes a null argument to the format
                // string instead of causing a failure.
                binding.firstInput.infoText = binding.firstInput.context?.getString(
                    ResourceIdGroupSix.k,
                    state.data.minAmount?.formattable?.optionalDecimal()?.withCurrency(state.data.ccy)?.render(),
                    state.data.maxAmount?.formattable?.optionalDecimal()?.withCurrency(state.data.ccy)?.render()
                )

                binding.firstInput.currencyBadge.setBadgeTitle(state.data.ccy)

                // With only one available term there is nothing to choose, so the picker is locked
                // and that term's period is applied directly.
                if (state.data.loanTerms.hasSingleItem) {
                    binding.secondInput.setInputEnabled(false)
                    viewModel.setLoanTerm(state.data.loanTerms.first().period)
                }

                // Shows the latest summary result again, or a zero payment until the first one
                // arrives.
                viewModel.loanPaymentData.value?.let(::onSummaryStateChanged) ?: updateSummary()
                // The form is shown and the root content revealed only after loan info succeeds.
                // Loading and Error replace the whole page.
                toolbarHost?.setFormVisible(true)
                binding.root.showContent()
            }

            is ViewResult.Loading -> binding.root.showSkeleton()
            is ViewResult.Error -> binding.root.showEmptyPage()
        }
    }

    private fun onFeaturedTermsChanged(featuredLoanTerms: List<LoanTerm>) {
        // The chip group is hidden when the list is empty. Each non-empty list adds one chip per
        // term, in list order.
        binding.firstGroup.isVisible = featuredLoanTerms.isNotEmpty()
        featuredLoanTerms.forEach { item ->
            binding.firstGroup.addChip(
                Chip(requireContext()).apply {
                    setChipTitle(item.getFooterAction().resolve(requireContext()))
                }
            )
        }
    }

    private fun onButtonValidChanged(isValid: Boolean) {
        binding.button.setButtonEnabled(isValid)
    }

    private fun updateSummary(summary: BigDecimal = BigDecimal.ZERO, isError: Boolean = false) {
        // The old rows are cleared first because the full list is rebuilt on each call.
        binding.summary.clearItems()

        val items = mutableListOf(
            if (isError) {
                SummaryView.SummaryItemModel(
                    title = binding.summary.context?.getString(ResourceIdGroupSix.q),
                    text = binding.summary.context?.getString(ResourceIdGroupSix.n),
                    titleColor = SummaryView.TitleColor.Negative()
                )
            } else {
                SummaryView.SummaryItemModel(
                    title = binding.summary.context?.getString(ResourceIdGroupSix.q),
                    text = summary.formattable.optionalDecimal().render()
                )
            }
        )

        // Rate rows are added only when the loaded info has that value, in the order commission,
        // interest, effective. Commission and interest always show decimals, while effective rate
        // shows them only when needed.
        viewModel.currentLoanInfo?.commissionRate?.let {
            items.add(
                SummaryView.SummaryItemModel(
                    title = binding.summary.context?.getString(ResourceIdGroupSix.l),
                    text = it.formattable.forceDecimal().withPercent().render()
                )
            )
        }

        viewModel.currentLoanInfo?.interestRate?.let {
            items.add(
                SummaryView.SummaryItemModel(
                    title = binding.summary.context?.getString(ResourceIdGroupSix.o),
                    text = it.formattable.forceDecimal().withPercent().render()
                )
            )
        }

        viewModel.currentLoanInfo?.effectiveRate?.let {
            items.add(
                SummaryView.SummaryItemModel(
                    title = binding.summary.context?.getString(ResourceIdGroupSix.m),
                    text = it.formattable.optionalDecimal().withPercent().render()
                )
            )
        }

        binding.summary.setSummaryItems(items)
    }

    private fun onLoanTermSelected(item: LoanTerm) {
        viewModel.setLoanTerm(item.term)
        // A term picked from the sheet may not match any chip, so all chips are cleared to avoid
        // showing a conflicting choice.
        binding.firstGroup.deselectAllChips()
    }

    private fun onTermChipSelected(view: Chip, index: Int) {
        // The chip index is used directly as a position in getSelectedLoanTerms(), so the chips
        // must be added in the same order as that list.
        val term = viewModel.getSelectedLoanTerms()[index]
        viewModel.setLoanTerm(term.term)
    }

    private fun onRetryClick(view: View) {
        viewModel.retry()
    }

    private fun onContinueClick(view: View) {
        trackContinueClick()
        // createResultsFragment is passed as a reference, so the loan request is built only when
        // the host invokes it, not at click time.
        toolbarHost?.showForm(
            FormConfig(
                null,
                ::createResultsFragment
            )
        )
    }

    private fun createResultsFragment(): Fragment = GarreZoFinancialInfoFragment.newInstance(
        viewModel.buildLoanRequest()
    )

    private fun trackContinueClick() {
        // The label carries the view model's loanType so the event can be split by loan type.
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_application",
            action = "click_continue_on_calculator_results_page",
            label = viewModel.loanType
        )
    }

    companion object {

        /**
         * This key is shared by the sheet launch and the result listener. Both must use the same
         * value for the chosen term to arrive.
         */
        private const val LOAN_TERM_REQUEST_KEY = "loanTermRequestKey"

        @JvmStatic
        fun newInstance(loanRequest: GarreZoRequest): LoanCalculatorFragment = LoanCalculatorFragment().also {
            // The key must match the one read in the view model factory, or requireNotNull fails
            // there.
            it.arguments = bundleOf(
                "extra_digital_loan_request" to loanRequest
            )
        }

    }
}
