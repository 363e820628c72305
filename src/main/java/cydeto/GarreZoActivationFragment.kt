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
import app.validation.validate
import accountpicker.model.AccountSelection
import app.resources.ids.R
import accountpicker2.AccountPickerFragment
import analytics.AnalyticsHelper
import app.ui.binding6.FormSkeletonBinding
import xl.showErrorMessage
import app.loan7.GarreZoActivationTerm
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.deselectAllChips
import app.ui.ext.currencyBadge
import app.ui.ext.hasSingleElement
import app.ui.ext.hideKeyboard
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setVisible
import app.ui.ext.showDialogSafely
import app.ui.ext.showError
import app.common.FormHost
import app.common.FormPage
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory

class GarreZoActivationFragment :
    CydeTo(),
    FormPage.IndexedFormPage {

    @Inject
    lateinit var factory: SelveViaViewModel.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val viewModel by viewModels<SelveViaViewModel>(
        factoryProducer = viewModelFactory {
            val arguments = requireArguments()
            // On API 33 and above the typed getParcelable overload is used; older versions only
            // have the untyped call, which is deprecated from 33.
            val input: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("extraGarreZoActivationInput", OfferInput::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("extraGarreZoActivationInput")
            }
            // Creating the view model requires the input bundled by newInstance under the same
            // key. Without it, requireNotNull throws IllegalArgumentException("Input == null")
            // when the view model is first accessed.
            factory.create(requireNotNull(input) { "Input == null" } as OfferInput)
        }
    )

    private var _binding: FormSkeletonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException, so observers use viewLifecycleOwner rather than the fragment.
     */
    private val binding get() = _binding!!

    private var toolbarScrollHelper: ToolbarScrollBinder? = null

    private val screenPosition = 3

    private val screenHost: FormHost?
        get() = FormHost.from(activity)

    private fun setupViews() {
        screenHost?.onPageShown()
        screenHost?.toolbar?.let {
            toolbarScrollHelper = ToolbarScrollBinder(it, binding.scrollView).apply { bind() }
        }
        // Two fixed decimals with grouping, for example 1234.5 is shown as "1,234.50".
        binding.secondInput.formatter = AmountFormatConfig(decimalMode = "###,##0.00")
    }

    private fun showAmountRange(minAmount: BigDecimal?, maxAmount: BigDecimal?) {
        with(binding.secondInput) {
            currencyBadge.setBadgeTitle(viewModel.currency.orEmpty())
            // Both bounds are shown with forced decimals and the view model's currency, joined by
            // " - ".
            infoText = "%s - %s".format(
                minAmount?.formattable()?.forceDecimal()?.withCurrency(viewModel.currency.orEmpty())?.render(),
                maxAmount?.formattable()?.forceDecimal()?.withCurrency(viewModel.currency.orEmpty())?.render()
            )
        }
    }

    private fun bindViewModelObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) { result ->
            setLoading(result.isLoading())
            if (result is ViewResult.Error) {
                showError(result)
            }
        }
        viewModel.selectedAccountLiveData.observe(viewLifecycleOwner) { account ->
            binding.firstInput.inputText = account?.name.orEmpty()
        }
        viewModel.calculationResult.observe(viewLifecycleOwner) { result ->
            setLoading(result.isLoading())
            if (result is ViewResult.Success) {
                // The next page is built lazily from the successful calculation, so the request
                // reflects the data returned by this calculation.
                screenHost?.openPage(
                    FormPage(R.string.digital_loan_activation_title) {
                        SelveViaFragment.newInstance(viewModel.createRequest(result.data))
                    }
                )
            } else if (result is ViewResult.Error) {
                // Calculation-specific failures show their own message, falling back to the
                // generic unknown-error text when the message is null. Other errors go through the
                // shared error handling.
                if (result.throwable is SelveViaCalculationException) {
                    requireActivity().showErrorMessage(
                        result.throwable.message ?: getString(R.string.common_unknown_error_occurred)
                    )
                } else {
                    showError(result)
                }
            }
        }
        viewModel.activationDetailsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ViewResult.Success) {
                binding.skeletonLoader.showContent()
                showAmountRange(result.data.minAmount, result.data.maxAmount)
                setupTermInput(result.data.terms)
            } else if (result is ViewResult.Error) {
                // Detail-specific failures show their message on a page with no retry button and
                // no step progress. Any other failure shows the general page with a retry button.
                if (result.throwable is GarreZoActivationDetailsException) {
                    showErrorPage(ErrorPageType.ERROR_PAGE_WITH_DESCRIPTION, result.throwable.message)
                } else {
                    showErrorPage(ErrorPageType.GENERAL_ERROR_PAGE)
                }
            } else if (result == ViewResult.Loading) {
                binding.skeletonLoader.showLoading()
            }
        }
        viewModel.eligibleAccountsLiveData.observe(viewLifecycleOwner) { terms ->
            with(binding.garreZoActivationTermChipGroup) {
                isVisible = terms.isNotEmpty()
                terms.forEach { term ->
                    Chip(requireContext()).apply {
                        chipTitle = term.displayText.asString(requireContext())
                    }
                }
            }
        }
        viewModel.canSubmitLiveData.observe(viewLifecycleOwner) { isValid ->
            binding.garreZoActivationFixedButton.setButtonEnabled(isValid)
        }
        viewModel.validationLiveData.observe(viewLifecycleOwner) { validator ->
            with(binding.secondInput) {
                setError(validator.validate(infoText.toString()), true)
            }
        }
        viewModel.selectedPeriodLiveData.observe(viewLifecycleOwner) { term ->
            binding.garreZoActivationTermInput.inputText = LoanTerm(term).displayText.asString(requireContext())
        }
        viewModel.selectedTermLiveData.observe(viewLifecycleOwner) { paymentDay ->
            binding.thirdInput.inputText = paymentDay.toString()
        }
        viewModel.selectedAccountLiveData2.observe(viewLifecycleOwner) { purpose ->
            binding.fourthInput.inputText = purpose.title
        }
    }

    // With a single available term the picker is hidden and that term is preselected.
    private fun setupTermInput(terms: List<GarreZoActivationTerm>) {
        binding.garreZoActivationTermInput.setVisible(!terms.hasSingleElement())
        // With exactly one term the picker is hidden and that term is selected automatically. With
        // zero or several terms the picker stays visible.
        if (terms.hasSingleElement()) {
            viewModel.selectTerm(terms.first().term)
        }
    }

    private fun trackCalculateClick() {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_activation",
            action = "click_on_calculate_on_activation_calculator_page",
            label = viewModel.activationDetails?.decisionScheme
        )
    }

    private fun setupListeners() {
        with(binding.secondInput) {
            // Amount changes reach the view model at most once per 500 ms pause in typing. Text
            // that fails the field's own validation is sent as null, not as a partial number, and
            // so is text that toBigDecimalOrNull cannot parse.
            getTextInput().addDebouncedTextListener(
                delay = 500L,
                getInput = { rawText },
                action = { inputText ->
                    viewModel.setAmount(if (isInputValid()) inputText.toBigDecimalOrNull() else null)
                }
            )
        }

        binding.firstInput.setOnClickListener {
            requireActivity().hideKeyboard()

            val accounts = viewModel.eligibleAccounts

            // With no cached accounts the picker is not opened. A fetch is started instead, and
            // the user has to tap again once accounts arrive.
            if (accounts.isNullOrEmpty()) {
                viewModel.fetchAccounts()
                return@setOnClickListener
            }

            AccountPickerFragment.newInstance(
                AccountSelection.Single(accounts),
                viewModel.selectedAccountId,
                null
            ).showDialogSafely(childFragmentManager)
        }

        binding.garreZoActivationTermInput.setOnClickListener {
            activity?.hideKeyboard()
            BaseBottomSheetFragment.newInstance(
                context?.getString(R.string.digital_loan_activation_term),
                viewModel.rateOptions,
                "loanTermRequestKey"
            ).showDialogSafely(childFragmentManager)
        }

        binding.thirdInput.setOnClickListener {
            activity?.hideKeyboard()
            BaseBottomSheetFragment.newInstance(
                context?.getString(R.string.digital_loan_activation_payment_day),
                viewModel.paymentDays,
                "loanPaymentDayRequestKey"
            ).showDialogSafely(childFragmentManager)
        }

        binding.fourthInput.setOnClickListener {
            activity?.hideKeyboard()
            BaseBottomSheetFragment.newInstance(
                context?.getString(R.string.digital_loan_activation_purpose),
                viewModel.purposes,
                "loanPurposeRequestKey"
            ).showDialogSafely(childFragmentManager)
        }

        // Retry is only reachable on the general error page, since the other type hides this
        // button.
        binding.emptyPageLayout.emptyPageButton.setOnClickListener { viewModel.retry() }

        binding.garreZoActivationFixedButton.getButton().setOnClickListener {
            viewModel.submit()
            // The click is logged after submit is requested, whatever the later outcome of the
            // calculation.
            trackCalculateClick()
        }

        AccountPickerFragment.show(
            childFragmentManager,
            this,
            { account, _ ->
                viewModel.selectAccount(account)
            }
        )

        // The chip index is used directly as a position in termsList, so chips must be laid out in
        // the same order as that list.
        binding.garreZoActivationTermChipGroup.setOnChipActivatedChangedListener { _, index ->
            viewModel.selectTerm(viewModel.termsList[index].term)
        }

        // Picking a term from the sheet clears every chip, so the chips and the sheet never both
        // show a selection. The key must match the one passed when the term sheet is opened.
        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = "loanTermRequestKey",
            action = { loanTerm: LoanTerm ->
                viewModel.selectTerm(loanTerm.term)
                binding.garreZoActivationTermChipGroup.deselectAllChips()
            }
        )

        // The key must match the one passed when the purpose sheet is opened, or the result is
        // never delivered.
        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = "loanPurposeRequestKey",
            action = { purpose: GarreZoPurpose -> viewModel.setSelectedPurpose(purpose) }
        )

        // The key must match the one passed when the payment-day sheet is opened.
        BaseBottomSheetFragment.setResultListener(
            fragmentManager = childFragmentManager,
            owner = viewLifecycleOwner,
            key = "loanPaymentDayRequestKey",
            action = { paymentDay: PaymentDay -> viewModel.setSelectedPaymentDay(paymentDay.paymentDay) }
        )
    }

    private fun showErrorPage(type: ErrorPageType, errorMessage: String? = null) {
        binding.emptyPageLayout.emptyPageDescription.apply {
            title = type.titleRes?.let { context.getString(it) }
            // A type's own text resource wins over the passed message. ERROR_PAGE_WITH_DESCRIPTION
            // has no text resource, so the exception message is shown; GENERAL_ERROR_PAGE always
            // shows its fixed description.
            text = type.textRes?.let { context.getString(it) } ?: errorMessage
            image = type.image
        }

        // Step progress in the host is hidden only for the descriptive error page.
        binding.emptyPageLayout.emptyPageButton.isVisible = type.showButton

        binding.skeletonLoader.showEmptyPage()
        screenHost?.setStepsProgressVisible(type.stepsProgressVisible)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.garreZoActivationFixedButton.apply {
            setButtonLoading(isLoading)
            // After the loading state changes, enablement is restored from the view model's
            // current flag rather than left as setButtonLoading set it.
            setButtonEnabled(viewModel.isCanSubmit)
        }
    }

    /**
     * Fixed index 3 of this page within the host's form flow.
     */
    override fun getPosition(): Int = screenPosition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormSkeletonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTitle(): String? = context?.getString(R.string.digital_loan_activation_title)

    override fun onDestroyView() {
        // The toolbar helper holds the scroll view, so it is unbound and dropped together with the
        // binding to avoid outliving the view.
        super.onDestroyView()
        _binding = null
        toolbarScrollHelper?.unbind()
        toolbarScrollHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        bindViewModelObservers()
    }

    override fun onPageSelected() {
        // Re-syncs the toolbar with the current scroll position whenever the host switches back to
        // this page.
        toolbarScrollHelper?.refresh()
    }

    companion object {
        @JvmStatic
        fun newInstance(input: OfferInput): GarreZoActivationFragment =
            GarreZoActivationFragment().apply {
                // The key must stay identical to the one read in the view model factory above.
                arguments = bundleOf("extraGarreZoActivationInput" to input)
            }
    }

    private enum class ErrorPageType(
        val titleRes: Int?,
        val textRes: Int?,
        val image: ImageSource?,
        val showButton: Boolean,
        val stepsProgressVisible: Boolean
    ) {
        ERROR_PAGE_WITH_DESCRIPTION(null, null, ImageSource.ColorResSource(R.drawable.ic_error_illustration), false, false),
        GENERAL_ERROR_PAGE(R.string.general_error_title, R.string.general_error_description, null, true, true)
    }
}
