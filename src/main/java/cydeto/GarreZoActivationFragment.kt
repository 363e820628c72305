/*
 * Runs one step of a multi-page loan activation form, where the user picks an account, amount,
 * term, payment day and purpose and then asks for a calculation. Input flows one way and display
 * the other: view listeners and bottom-sheet results push choices into SelveViaViewModel through
 * its setters, and its LiveData streams write the chosen values, validation and loading state back
 * into the views. A successful calculation makes the FormHost show the next page, a
 * SelveViaFragment built from the result. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated wires views, then listeners, then observers.
 */
package cydeto

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ge.bog.designsystem.components.chips.Chip
import ge.bog.loans.domain.model.GarreZoActivationDetailsException
import ge.bog.loans.domain.model.SelveViaCalculationException
import ge.bog.shared.ViewResult
import ge.bog.shared.formattable
import ge.bog.shared.isLoading
import ge.bog.shared.withCurrency
import java.math.BigDecimal
import javax.inject.Inject
import text.format.AmountFormatConfig
import ui.loan.LoanTerm
import app.offer.OfferInput
import bottomsheet.BaseBottomSheetFragment
import app.tint.ImageSource
import selvevia.SelveViaFragment
import accountpicker.model.AccountSelection
import app.resources.ids.R
import accountpicker2.AccountPickerFragment
import analytics.AnalyticsHelper
import app.ui.binding6.FormSkeletonBinding
import xl.showError
import app.loan7.GarreZoActivationTerm
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.deselectAllChips
import app.ui.ext.currencyBadge
import app.ui.ext.hasSingleItem
import app.ui.ext.hideKeyboard
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setVisible
import app.ui.ext.showDialogSafely
import app.ui.ext.showFragmentErrorDialog
import app.common.FormHost
import app.common.FormConfig
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory

/**
 * Acts as an indexed form page, giving the host its position, its title and an onPageShown hook.
 */
class GarreZoActivationFragment :
    Hilt_GarreZoActivationFragment(),
    FormConfig.IndexedFormPage {

    @Inject
    lateinit var factory: SelveViaViewModel.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * The factory runs lazily on first use of viewModel, so arguments must already be set, as
     * newInstance does. Missing arguments make requireArguments throw, and a missing input fails
     * with "Input == null".
     */
    private val viewModel by viewModels<SelveViaViewModel>(
        factoryProducer = viewModelFactory {
            val arguments = requireArguments()
            // From API 33 the typed getParcelable overload is used. Older versions fall back to
            // the deprecated untyped one under the same key.
            val input: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("extraGarreZoActivationInput", OfferInput::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("extraGarreZoActivationInput")
            }
            factory.create(requireNotNull(input) { "Input == null" } as OfferInput)
        }
    )

    /**
     * Non-null only from onCreateView to onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FormSkeletonBinding? = null
    private val binding get() = _binding!!

    /**
     * Created only when the host has a toolbar, and detached and cleared in onDestroyView.
     */
    private var toolbarScrollHelper: ToolbarScrollBinder? = null

    /**
     * Returned as this page's position in the form.
     */
    private val screenPosition = 3

    /**
     * Null once the fragment has no activity, so every call through it is skipped then.
     */
    private val screenHost: FormHost?
        get() = activity?.let { FormHost.from(it) }

    private fun setupViews() {
        screenHost?.setFormVisible(true)
        screenHost?.toolbar?.let {
            toolbarScrollHelper = ToolbarScrollBinder(it, binding.scrollView).apply { attach() }
        }
        // The amount field is formatted with thousands grouping and two fixed decimal places.
        binding.secondInput.setFormatter(AmountFormatConfig(pattern = "###,##0.00"))
    }

    private fun showAmountRange(minAmount: BigDecimal?, maxAmount: BigDecimal?) {
        with(binding.secondInput) {
            // A missing currency becomes an empty badge title and an empty currency suffix on both
            // bounds.
            currencyBadge.setBadgeTitle(viewModel.currency.orEmpty())
            infoText = "%s - %s".format(
                minAmount?.formattable?.forceDecimal()?.withCurrency(viewModel.currency.orEmpty())?.render(),
                maxAmount?.formattable?.forceDecimal()?.withCurrency(viewModel.currency.orEmpty())?.render()
            )
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so none of them fires after the view is
     * destroyed.
     */
    private fun bindViewModelObservers() {
        viewModel.accountsLiveData.observe(viewLifecycleOwner) { result ->
            setLoading(result.isLoading)
            if (result is ViewResult.Error) {
                showFragmentErrorDialog(result)
            }
        }
        viewModel.selectedAccountLiveData.observe(viewLifecycleOwner) { account ->
            binding.firstInput.inputText = account?.accountName.orEmpty()
        }
        viewModel.calculationResultLiveData.observe(viewLifecycleOwner) { result ->
            setLoading(result.isLoading)
            if (result is ViewResult.Success) {
                // The next page is passed as a lambda, so the request is built from the
                // calculation data only when the host creates that page.
                screenHost?.showForm(
                    FormConfig(R.string.digital_loan_activation_title) {
                        SelveViaFragment.newInstance(viewModel.createRequest(result.data))
                    }
                )
            } else if (result is ViewResult.Error) {
                // Calculation errors carry a message for the user, falling back to a generic
                // string. Any other failure opens the standard error dialog.
                if (result.error is SelveViaCalculationException) {
                    requireActivity().showError(
                        result.error.message ?: getString(R.string.common_unknown_error_occurred)
                    )
                } else {
                    showFragmentErrorDialog(result)
                }
            }
        }
        // The details result drives the skeleton: Loading shows placeholders, Success reveals the
        // content with amount range and terms, and Error replaces everything with an error page.
        viewModel.activationDetailsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ViewResult.Success) {
                binding.skeletonLoaderView.showContent()
                showAmountRange(result.data.minAmount, result.data.maxAmount)
                setupTermInput(result.data.loanTerms)
            } else if (result is ViewResult.Error) {
                if (result.error is GarreZoActivationDetailsException) {
                    // This page type has no text resource, so the exception message becomes the
                    // description text.
                    showErrorPage(ErrorPageType.ERROR_PAGE_WITH_DESCRIPTION, result.error.message)
                } else {
                    showErrorPage(ErrorPageType.GENERAL_ERROR_PAGE)
                }
            } else if (result == ViewResult.Loading) {
                binding.skeletonLoaderView.showSkeleton()
            }
        }
        viewModel.eligibleAccountsLiveData.observe(viewLifecycleOwner) { terms ->
            with(binding.firstChipsGroup) {
                // An empty term list hides the chip group; otherwise one chip is added per term,
                // in list order.
                isVisible = terms.isNotEmpty()
                terms.forEach { term ->
                    addChip(Chip(requireContext()).apply {
                        chipTitle = term.getFooterAction().resolve(requireContext())
                    })
                }
            }
        }
        viewModel.canSubmitLiveData.observe(viewLifecycleOwner) { isValid ->
            binding.button.setButtonEnabled(isValid)
        }
        viewModel.summaryLiveData.observe(viewLifecycleOwner) { validator ->
            with(binding.secondInput) {
                // The amount field's validity, used by the debounced listener through isValid(),
                // follows the validator emitted here.
                setValidator(validator, true)
            }
        }
        viewModel.selectedPeriodLiveData.observe(viewLifecycleOwner) { term ->
            binding.firstDropdownInput.inputText = LoanTerm(term).getFooterAction().resolve(requireContext())
        }
        viewModel.selectedTermLiveData.observe(viewLifecycleOwner) { paymentDay ->
            binding.firstDropdownInput2.inputText = paymentDay.toString()
        }
        viewModel.selectedPurposeLiveData.observe(viewLifecycleOwner) { purpose ->
            binding.secondDropdownInput.inputText = purpose.description
        }
    }

    // With a single available term the picker is hidden and that term is preselected.
    private fun setupTermInput(terms: List<GarreZoActivationTerm>) {
        binding.firstDropdownInput.setVisible(!terms.hasSingleItem)
        if (terms.hasSingleItem) {
            viewModel.setSelectedPeriod(terms.first().period)
        }
    }

    /**
     * The label is null while activation details have not been loaded.
     */
    private fun trackCalculateClick() {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_activation",
            action = "click_on_calculate_on_activation_calculator_page",
            label = viewModel.activationDetails?.decisionScheme
        )
    }

    private fun setupListeners() {
        with(binding.secondInput) {
            // The amount reaches the view model only after typing pauses for 500 ms. Invalid or
            // unparseable text such as "12a" sends null, while "1500.00" sends 1500.00.
            textInput.addDebouncedTextListener(
                debounceMillis = 500L,
                getText = { rawText },
                onChanged = { inputText ->
                    viewModel.setAmount(if (isValid()) inputText.toBigDecimalOrNull() else null)
                }
            )
        }

        binding.firstInput.setOnClickListener {
            requireActivity().hideKeyboard()

            val accounts = viewModel.loanAccounts

            // With no loan accounts the picker is skipped and the view model is told to apply the
            // currency instead.
            if (accounts.isNullOrEmpty()) {
                viewModel.applyCurrency()
                return@setOnClickListener
            }

            // Opens a single-choice picker with the current account preselected; the choice comes
            // back through the callback registered below.
            AccountPickerFragment.newInstance(
                AccountSelection.SingleSelection(accounts),
                viewModel.selectedAccountId,
                null
            ).showDialogSafely(childFragmentManager, null)
        }

        binding.firstDropdownInput.setOnClickListener {
            activity?.hideKeyboard()
            // Each bottom sheet's request key must match one of the setResultListener keys further
            // down, or its result is never delivered.
            BaseBottomSheetFragment.newInstance(
                context?.getString(R.string.digital_loan_activation_term),
                viewModel.getAccountOptions(),
                "loanTermRequestKey"
            ).showDialogSafely(childFragmentManager, null)
        }

        binding.firstDropdownInput2.setOnClickListener {
            activity?.hideKeyboard()
            BaseBottomSheetFragment.newInstance(
                context?.getString(R.string.digital_loan_activation_payment_day),
                viewModel.getPaymentDays(),
                "loanPaymentDayRequestKey"
            ).showDialogSafely(childFragmentManager, null)
        }

        binding.secondDropdownInput.setOnClickListener {
            activity?.hideKeyboard()
            BaseBottomSheetFragment.newInstance(
                context?.getString(R.string.digital_loan_activation_purpose),
                viewModel.getRateOptions(),
                "loanPurposeRequestKey"
            ).showDialogSafely(childFragmentManager, null)
        }

        // Only the general error page shows this button, and it asks the view model to retry.
        binding.contentBinding.actionButton.setOnClickListener { viewModel.retry() }

        binding.button.getButton().setOnClickListener {
            // Submission runs before the analytics event is logged.
            viewModel.submit()
            trackCalculateClick()
        }

        // Registers the picker result callback on childFragmentManager, the same manager the
        // picker is shown with.
        AccountPickerFragment.show(
            childFragmentManager,
            this,
            { account, _ ->
                viewModel.selectAccount(account)
            }
        )

        // The chip index is used directly as a position in eligibleAccounts, so chips must be laid out in
        // the same order as that list.
        binding.firstChipsGroup.setOnChipActivatedChangedListener { _, index ->
            viewModel.setSelectedPeriod(viewModel.eligibleAccounts[index].term)
        }

        // A term picked from the sheet clears all chips, so a chip never stays highlighted for a
        // term other than the one selected.
        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = "loanTermRequestKey",
            action = { loanTerm: LoanTerm ->
                viewModel.setSelectedPeriod(loanTerm.term)
                binding.firstChipsGroup.deselectAllChips()
            }
        )

        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = "loanPurposeRequestKey",
            action = { purpose: GarreZoPurpose -> viewModel.setSelectedPurpose(purpose) }
        )

        // The payment day goes through selectTerm, and selectedTermLiveData then writes it into
        // the second dropdown.
        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = "loanPaymentDayRequestKey",
            action = { paymentDay: GarreZoPaymentDay -> viewModel.selectTerm(paymentDay.paymentDay) }
        )
    }

    /**
     * Resource strings take priority: errorMessage is shown only when the type has no text
     * resource, and the title is cleared when titleRes is null.
     */
    private fun showErrorPage(type: ErrorPageType, errorMessage: String? = null) {
        binding.contentBinding.description.apply {
            title = type.titleRes?.let { context.getString(it) }
            text = type.textRes?.let { context.getString(it) } ?: errorMessage
            setImage(type.image)
        }

        binding.contentBinding.actionButton.isVisible = type.showButton

        binding.skeletonLoaderView.showEmptyPage()
        // The description page hides the host's form steps; the general page keeps them visible.
        screenHost?.setFormVisible(type.stepsProgressVisible)
    }

    /**
     * After loading ends, the button's enabled state comes back from isCanSubmit rather than
     * staying as the loading state left it.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.button.apply {
            setButtonLoading(isLoading)
            setButtonEnabled(viewModel.isCanSubmit)
        }
    }

    override val position: Int
        get() = screenPosition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormSkeletonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val title: String
        get() = getString(R.string.digital_loan_activation_title)

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released first, then the toolbar binder is detached and dropped so a new
        // view gets a fresh one.
        _binding = null
        toolbarScrollHelper?.detach()
        toolbarScrollHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews creates the toolbar binder and formatter before listeners and observers start
        // using the views.
        setupViews()
        setupListeners()
        bindViewModelObservers()
    }

    override fun onPageShown() {
        // Does nothing when no toolbar binder was attached.
        toolbarScrollHelper?.syncInitialState()
    }

    companion object {
        @JvmStatic
        fun newInstance(input: OfferInput): GarreZoActivationFragment =
            GarreZoActivationFragment().apply {
                // Stores the input under the key the view-model factory reads.
                arguments = bundleOf("extraGarreZoActivationInput" to input)
            }
    }

    /**
     * Each error page type sets its title and text resources, illustration, retry button
     * visibility and whether the host's steps progress stays shown.
     */
    private enum class ErrorPageType(
        val titleRes: Int?,
        val textRes: Int?,
        val image: ImageSource?,
        val showButton: Boolean,
        val stepsProgressVisible: Boolean
    ) {
        /**
         * Shows only the illustration plus the caller's message, with no retry button and the
         * steps progress hidden.
         */
        ERROR_PAGE_WITH_DESCRIPTION(null, null, ImageSource.ColorResSource(R.drawable.ic_error_illustration), false, false),
        /**
         * Uses fixed title and description strings, offers retry, and keeps the steps progress
         * visible.
         */
        GENERAL_ERROR_PAGE(R.string.general_error_title, R.string.general_error_description, null, true, true)
    }
}
