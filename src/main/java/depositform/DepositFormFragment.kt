/*
 * Runs a deposit application form screen. It builds its view model from a parcelled input stored
 * in the arguments, then renders currency chips, maturity dates, period types and interest terms
 * from the view model's LiveData streams. Each user choice (currency, period, maturity date,
 * amount) is pushed back into the view model. Observation starts in onViewCreated after
 * setupViews, and every observer writes to the binding, which exists only between onCreateView and
 * onDestroyView. The continue button takes its enabled and loading state from several streams;
 * tapping it logs an analytics event and asks the view model for checkout, and a successful
 * checkout opens the next form through the host.
 */
package depositform

import analytics.AnalyticsHelper
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.FormConfig
import app.common.FormHost
import app.common.MinValueRule
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.daterange.DateRangeUtils
import app.deposit3.DepositCard
import app.deposit3.DepositCurrency
import app.deposit3.DepositGoal
import app.deposit3.DepositInterestTerm
import app.deposit3.DepositMaturity
import app.deposit3.DepositPeriodType
import app.ui.binding4.ChipFormBinding
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.deselectAllChips
import app.ui.ext.hasSingleItem
import app.ui.ext.hideKeyboard
import app.ui.ext.normalizeText
import app.ui.ext.observeKeyboardVisibility
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.showErrorDialog
import app.ui.ext.showFragmentErrorDialog
import app.validation.withMessage
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import deposit.interest.view.DepositInterestBinder
import deposits.R
import deposits.checkout.DepositCheckoutFragment
import ge.bog.deposits.presentation.application.depositForm.EmptyAccountListException
import ge.bog.deposits.presentation.application.depositForm.InvalidFormInputException
import ge.bog.designsystem.components.chips.Chip
import ge.bog.shared.ViewResult
import ge.bog.shared.RequestResult
import ge.bog.shared.isLoaded
import ge.bog.shared.isLoading
import android.text.InputFilter
import inputfilter.AmountInputFilter
import text.format.AmountFormatConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import toast.showToast
import util.FormatDelegates

/**
 * Deposit form screen.
 *
 * ## UI state driven by [DepositFormViewModel]
 *
 *   formLiveData         → currencies and maturity dates
 *   periodTypesLiveData  → period types
 *   interestTermLiveData → interest terms
 *   formValidLiveData    → continue button enabled/disabled
 *   checkoutLiveData     → navigate to DepositCheckoutFragment
 */
class DepositFormFragment : Hilt_DepositFormFragment(), FormConfig.FormPage {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView
     * so the view hierarchy is not kept after the view is gone.
     */
    private var _binding: ChipFormBinding? = null
    /**
     * Throws if read outside the view lifetime; all observers use getViewLifecycleOwner, so they
     * stop receiving values when the view is destroyed.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var factory: DepositFormViewModel.DepositFormViewModelFactory

    /**
     * The factory reads the DepositFormInput that newInstance stores under this same key. A
     * missing argument, or one of another type, makes the cast yield null, and requireNotNull then
     * fails with "input == null" on first access to viewModel.
     */
    private val viewModel: DepositFormViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                    requireNotNull(
                            requireArguments().getParcelable<Parcelable>(
                                    "ge.bog.deposits.intent.extra.application.depositForm.INPUT"
                            ) as? DepositFormInput
                    ) { "input == null" }
            )
        }
    )

    /**
     * Handle returned by observeKeyboardVisibility in setupViews; detached in onDestroyView.
     */
    private var sheet: GlobalLayoutRemover? = null
    /**
     * Created only when the host exposes a toolbar, so every use goes through a null-safe call.
     */
    private var scrollHelper: ToolbarScrollBinder? = null

    /**
     * Supplies the page title required by FormConfig.FormPage, using the same string as the form
     * opened after checkout.
     */
    override val title: String get() = getString(R.string.deposit_application_form_title)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ChipFormBinding.inflate(getLayoutInflater(), container, false)
        return binding.root
    }

    /**
     * Detaches the scroll and keyboard helpers that were bound to this view so they do not keep
     * acting on it after destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollHelper?.detach()
        scrollHelper = null
        _binding = null
        sheet?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Re-syncs the toolbar with the current scroll position when the page is shown; nothing
     * happens if no scroll binder was created.
     */
    override fun onPageShown() {
        scrollHelper?.syncInitialState()
    }
    // -------------------------------------------------------------------------
    // LiveData observation
    // -------------------------------------------------------------------------

    private fun observeViewModel() = viewModel.run {
        // Observers are registered against the view lifecycle, so a recreated view registers them
        // again and receives each stream's latest value.
        getFormLiveData().observe(getViewLifecycleOwner(), ::handleContentState)
        getPeriodTypesLiveData().observe(getViewLifecycleOwner(), ::handlePeriodState)
        getInterestTermLiveData().observe(getViewLifecycleOwner(), ::handleInterestTermsState)
        getFormValidLiveData().observe(getViewLifecycleOwner(), ::updateContinueButton)
        getCheckoutLiveData().observe(getViewLifecycleOwner(), ::handleNavigationEvent)
    }

    /**
     * Success fills the currency and maturity sections before revealing the content, Error swaps
     * to the empty page with a retry action, and Loading shows the skeleton.
     */
    private fun handleContentState(state: RequestResult<DepositForm>) {
        when (state) {
            is RequestResult.Success -> {
                renderCurrencies(state.data.currencies)
                renderMaturity(state.data.maturities)
                binding.loader.showContent()
            }
            is RequestResult.Error -> {
                showEmptyState()
            }
            is RequestResult.Loading -> {
                binding.loader.showSkeleton()
            }
        }
    }

    private fun handlePeriodState(state: RequestResult<List<DepositPeriodType>>) {
        // The footer is hidden on every emission and shown again only on Success, so loading and
        // error states leave the period section hidden.
        binding.footer.visibility = View.GONE
        // Only emissions tagged with request code 100 drive the continue button spinner; the
        // spinner stays on until the state reports isLoaded.
        if (state.requestCode == 100) {
            setContinueLoading(isLoading = !state.isLoaded())
        }

        when {
            state is RequestResult.Success -> {
                binding.footer.visibility = View.VISIBLE
                renderPeriodTypes(state.data)
            }
            // Errors of type InvalidFormInputException fall through to the empty branch and show
            // nothing; all other errors open a dialog.
            state is RequestResult.Error &&
                    state.error !is InvalidFormInputException -> {
                showFragmentErrorDialog(state)
            }
            else -> {}
        }
    }

    private fun handleInterestTermsState(state: RequestResult<DepositInterestTerm>) {
        // The interest section is hidden on each emission and becomes visible again only after a
        // Success whose operation succeeded.
        binding.chipContainer.visibility = View.GONE
        // Same gating as for periods, but keyed on request code 101.
        if (state.requestCode == 101) {
            setContinueLoading(isLoading = !state.isLoaded())
        }
        when {
            state is RequestResult.Success -> {
                // A Success can still carry a failed operation; a null operationResult also counts
                // as failure here.
                val ok = state.data.operationResult?.isSuccess == true
                if (ok) {
                    DepositInterestBinder.bind(
                            binding.chipContainer,
                            state.data,
                            viewModel.getDepositType(),
                            viewModel.getCurrency()
                    )
                } else {
                    // On failure the server message is shown, or a generic error string when that
                    // message is null.
                    showToast(
                            requireActivity(),
                            state.data.operationResult?.message
                                    ?: getString(R.string.common_unknown_error_occurred)
                    )
                }
                binding.chipContainer.visibility = if (ok) View.VISIBLE else View.GONE
            }
            state is RequestResult.Error &&
                    state.error !is InvalidFormInputException -> {
                showFragmentErrorDialog(state)
            }
            else -> {}
        }
    }

    /**
     * The form-validity stream alone decides whether the continue button can be tapped.
     */
    private fun updateContinueButton(isFormValid: Boolean) {
        binding.fixedButton.setButtonEnabled(isFormValid)
    }

    private fun handleNavigationEvent(state: ViewResult<*>) {
        // The button spinner follows the checkout request for every state, including Success and
        // Error.
        binding.fixedButton.setButtonLoading(state.isLoading)

        when {
            state is ViewResult.Success -> {
                // If FormHost.from returns null, a successful checkout does not navigate anywhere.
                FormHost.from(requireActivity())?.showForm(
                        FormConfig(R.string.deposit_application_form_title) { createNextFragment() }
                )
            }
            state is ViewResult.Error -> {
                // An empty source-account list gets a short toast; any other checkout error opens
                // the activity-level error dialog.
                when (state.error) {
                    is EmptyAccountListException ->
                            showToast(
                                    requireActivity(),
                                    getString(R.string.error_no_source_accounts)
                            )
                    else -> requireActivity().showErrorDialog(state)
                }
            }
            else -> {}
        }
    }

    // -------------------------------------------------------------------------
    // UI rendering
    // -------------------------------------------------------------------------

    private fun renderPeriodTypes(periodTypes: List<DepositPeriodType>) {
        // An empty list skips both branches and only hides the footer at the end.
        binding.footer.run {
            if (periodTypes.isNotEmpty()) {
                // With exactly one period there is nothing to choose, so it is shown as a text
                // notice and written straight into the view model.
                if (periodTypes.hasSingleItem) {
                    // ── Single period: show as notice feedback, hide label + chip group ──
                    binding.emptyWidget.visibility = View.GONE
                    binding.tertiaryChipGroup.visibility = View.GONE
                    binding.feedback.run {
                        visibility = View.VISIBLE
                        setTitleText(
                                "${getString(R.string.deposit_period_duration)}: ${periodTypes.single().periodDescription}"
                        )
                    }
                    viewModel.setPeriodType(periodTypes.single())
                } else {
                    // ── Many periods: show chip group for selection ──
                    binding.emptyWidget.visibility = View.VISIBLE
                    binding.tertiaryChipGroup.visibility = View.VISIBLE
                    binding.feedback.visibility = View.GONE

                    binding.tertiaryChipGroup.run {
                        // Existing chips are cleared first because each Success emission calls
                        // this again; without it chips would pile up.
                        removeAllChips()
                        periodTypes.forEach { periodType ->
                            val selected = periodType.isSamePeriod(viewModel.getPreviousPeriodType())
                            if (selected) {
                                viewModel.setPeriodType(periodType)
                            }
                            Chip(requireContext()).apply {
                                setChipTitle(periodType.periodDescription)
                                isActivated = selected
                                addChip(this)
                            }
                        }
                        // The listener's index is used against periodTypes, which works because
                        // the chips were added in list order.
                        setOnChipActivatedChangedListener { _, index ->
                            onPeriodChipChanged(periodTypes, index)
                        }
                    }
                }
            }
            visibility = if (periodTypes.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onPeriodChipChanged(periodTypes: List<DepositPeriodType>, index: Int) {
        // Hides the keyboard before storing the chosen period, which also brings the fixed button
        // back through the keyboard observer.
        requireActivity().hideKeyboard()
        viewModel.setPeriodType(periodTypes[index])
    }

    private fun setupViews() = with(binding) {

        // The continue button is hidden while the soft keyboard is visible and shown again when it
        // closes.
        sheet = requireActivity().observeKeyboardVisibility(root) { isVisible ->
            binding.fixedButton.visibility = if (isVisible) View.GONE else View.VISIBLE
        }

        FormHost.from(requireActivity())?.toolbar?.let { toolbarView ->
            scrollHelper = ToolbarScrollBinder(toolbarView, scrollView).also { it.attach() }
        }

        // The minimum amount is read once at setup; the hint and validator do not follow later
        // changes.
        setupAmountInput(viewModel.getMinAmount())

        // Hides the keyboard, logs the continue tap with the deposit type as label, then starts
        // checkout; the result arrives through the checkout stream.
        fixedButton.button.setOnClickListener {
            requireActivity().hideKeyboard()
            analyticsHelper.logUiEvent(
                    event = "open_new_deposit",
                    action = "click_on_continue_on_deposit_terms_page",
                    label = viewModel.getDepositType()?.value
            )
            viewModel.requestCheckout()
        }
    }

    private fun createNextFragment(): Fragment {
        return DepositCheckoutFragment.newInstance()
    }

    /**
     * Validity is read again here so the button's enabled state is correct once the spinner stops.
     */
    private fun setContinueLoading(isLoading: Boolean) {
        with(binding.fixedButton) {
            setButtonLoading(isLoading)
            setButtonEnabled(viewModel.isFormValid())
        }
    }

    /**
     * Shows a no-data message with a retry button that calls reload on the view model.
     */
    private fun showEmptyState() {
        binding.placeholder.run {
            description.run {
                visibility = View.VISIBLE
                text = getString(R.string.deposit_no_data)
            }
            actionButton.setOnClickListener { viewModel.reload() }
        }
        binding.loader.showEmptyPage()
    }

    private fun renderMaturity(maturity: DepositMaturity?) {
        // Without a maturity or with an empty date list the whole maturity section is hidden;
        // otherwise tapping the input opens the picker and each preset date gets a chip.
        val hasMaturityDates = if (maturity != null && maturity.maturityDates.isNotEmpty()) {
            binding.secondaryInput.run { setOnClickListener { onMaturityClicked(maturity) } }
            binding.secondaryChipGroup.run {
                maturity.maturityDates.forEach {
                    Chip(requireContext()).apply {
                        setChipTitle(it.label)
                        addChip(this)
                    }
                }
                setOnChipActivatedChangedListener { _, index ->
                    onMaturityChipChanged(maturity, index)
                }
            }
            // Fills the input with a date already held by the view model, so a rebuilt view shows
            // the earlier choice.
            viewModel.getDate()?.let { binding.secondaryInput.setInputText(DATE_FORMATTER.format(it)) }
            true
        } else {
            false
        }
        binding.secondaryChipContainer.visibility = if (hasMaturityDates) View.VISIBLE else View.GONE
    }

    private fun onMaturityChipChanged(maturity: DepositMaturity, index: Int) {
        requireActivity().hideKeyboard()
        // Uses the chip index as a position in maturityDates, which matches the order in which the
        // chips were added.
        setMaturityDate(maturity.maturityDates[index].date, fromPicker = false)
    }

    private fun onMaturityClicked(maturity: DepositMaturity) {
        requireActivity().hideKeyboard()
        // The picker opens on the current date if one is set, or on the earliest allowed date if
        // not.
        showMaturityPicker(maturity, viewModel.getDate() ?: maturity.minDate) {
            setMaturityDate(it, fromPicker = true)
        }
    }

    private fun setMaturityDate(date: Date, fromPicker: Boolean) {
        binding.secondaryInput.setInputText(DATE_FORMATTER.format(date))
        // A date from the picker may match no preset, so all chips are deselected; a chip choice
        // keeps its chip active.
        if (fromPicker) binding.secondaryChipGroup.deselectAllChips()
        viewModel.setDate(date)
    }

    private fun showMaturityPicker(
            maturity: DepositMaturity,
            selectedDate: Date,
            onDateSelected: (Date) -> Unit
    ) {
        // Selection, open month and both bounds are truncated to the day, and the two validators
        // are combined with allOf so only days from minDate forward that also pass the maxDate
        // bound can be picked.
        val picker =
                MaterialDatePicker.Builder.datePicker()
                        .setSelection(DateRangeUtils.truncateToDay(selectedDate).time)
                        .setCalendarConstraints(
                                CalendarConstraints.Builder()
                                        .setValidator(
                                                CompositeDateValidator.allOf(
                                                        listOf<CalendarConstraints.DateValidator>(
                                                                DateValidatorPointForward.from(
                                                                        DateRangeUtils.truncateToDay(maturity.minDate)
                                                                                .time
                                                                ),
                                                                DateValidatorPointBackward.before(
                                                                        DateRangeUtils.truncateToDay(maturity.maxDate)
                                                                                .time
                                                                )
                                                        )
                                                )
                                        )
                                        .setOpenAt(DateRangeUtils.truncateToDay(selectedDate).time)
                                        .build()
                        )
                        .build()

        picker.apply {
            // Converts the picker's millisecond selection into a Date and passes it to the caller.
            addOnPositiveButtonClickListener { selection ->
                onDateSelected(Date(selection))
            }
            // Using the child fragment manager ties the dialog to this fragment.
            show(getChildFragmentManager(), null)
        }
    }

    private fun setupAmountInput(minAmount: BigDecimal?) {
        with(binding.input) {
            setFormatter(AmountFormatConfig())
            textInput.filters = arrayOf<InputFilter>(AmountInputFilter())
            if (minAmount != null) {
                // Whole minimums are shown without decimals: 500.00 floors to 500, and compareTo
                // ignores scale so it counts as equal and prints "500"; 500.50 floors to 500,
                // which differs, so "500.50" is kept.
                val message =
                        getString(
                                R.string.deposit_min_amount_with_format_hint,
                                (minAmount.setScale(0, RoundingMode.FLOOR)
                                        .takeIf { calculated -> calculated.compareTo(minAmount) == 0 }
                                        ?: minAmount).toString()
                        )
                setInfoText(message)
                // The same message serves as the hint and as the error shown when the entered
                // amount is below the minimum.
                addValidator(MinValueRule(minAmount, true).withMessage(message), true, false, false)
            } else {
                setInfoText(getString(R.string.deposit_amount_hint))
            }
            // After 500 ms without typing, the raw text is sent only when the field passes its
            // validators; an invalid or unparsable amount sets the view model's amount to null.
            textInput.addDebouncedTextListener(500L, { rawText }) { inputText ->
                viewModel.setAmount(if (isValid()) inputText.toBigDecimalOrNull() else null)
            }
        }
    }

    private fun renderCurrencies(currencies: List<DepositCurrency>?) {
        with(binding.chipGroup) {
            // A null or empty currency list hides the chip group and adds no listener.
            val availableCurrencies = currencies?.isNotEmpty() == true
            if (availableCurrencies) {
                currencies!!.forEach {
                    Chip(requireContext()).apply {
                        setChipTitle(it.ccy.normalizeText())
                        addChip(this)
                    }
                }
                // The listener maps the chip index back into the same currency list the chips were
                // built from.
                setOnChipActivatedChangedListener { _, index -> onCurrencySelected(currencies!!, index) }
            }
            visibility = if (availableCurrencies) View.VISIBLE else View.GONE
        }
    }

    private fun onCurrencySelected(currencies: List<DepositCurrency>, index: Int) {
        requireActivity().hideKeyboard()
        // Hides the keyboard, then stores the currency chosen by its chip position.
        viewModel.setCurrency(currencies[index])
    }

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    companion object {
        /**
         * One day.month.four-digit-year format is used for every maturity date shown in the input.
         */
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")

        /**
         * Stores the input under the same key that the view model factory reads; both strings must
         * stay identical.
         */
        @JvmStatic
        fun newInstance(
                depositCard: DepositCard,
                depositGoal: DepositGoal?,
        ): DepositFormFragment = DepositFormFragment().apply {
            setArguments(
                    bundleOf(
                            "ge.bog.deposits.intent.extra.application.depositForm.INPUT" to
                                    DepositFormInput(depositCard, depositGoal)
                    )
            )
        }
    }
}
