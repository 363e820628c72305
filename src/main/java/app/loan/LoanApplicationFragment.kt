/*
 * Runs a loan application form where the user enters an amount, picks a currency chip, a city, a
 * district and a branch, writes a comment and ticks an agreement before submitting. Input events
 * go one way into LoanApplicationViewModel setters. LiveData observers bound to the view lifecycle
 * push load results, selections and validity back into the views. A place list with one entry is
 * chosen automatically, and a longer district or branch list opens a PlaceSelectionFragment
 * dialog. A successful submission opens LoanResultActivity and finishes the host activity, and the
 * loan info banner can instead hand off to FinancialLimitLandingActivity.
 */
package app.loan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.common.LocaleManager
import app.common.LocaleResolver
import app.loan7.LoanBankerInfo
import app.loan7.LoanCurrency
import app.loan7.LoanInfo
import app.loan7.LoanPlace
import app.loan.place.PlaceSelectionFragment
import app.loan.place.PlaceType
import app.model.operation.OperationResult
import app.model.operation.OperationResult.OperationResultStatus
import app.resources.R
import app.ui.binding6.FeedbackFormBinding
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.fadeViewsOnKeyboard
import app.ui.ext.hasSingleItem
import app.ui.ext.hideKeyboard
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.showDialogIfAbsent
import app.ui.ext.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.designsystem.components.chips.Chip
import ge.bog.loans.presentation.application.LoanApplicationViewModel
import ge.bog.loans.presentation.financiallimit.LoanBannerRenderer
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResult.ButtonType
import ge.bog.loans.presentation.result.LoanResult.ResultPageState
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import icons.IconStyle
import inputfilter.AmountInputFilter
import javax.inject.Inject
import text.format.AmountFormatConfig
import toast.showToast

@AndroidEntryPoint
class LoanApplicationFragment : Hilt_LoanApplicationFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView, where it is set back
     * to null so the fragment keeps no reference to a destroyed view hierarchy.
     */
    private var binding: FeedbackFormBinding? = null

    private val viewModel: LoanApplicationViewModel by viewModels()

    /**
     * Non-null accessor that throws if binding is null. Callers here run from onCreateView after
     * inflation, from onViewCreated, from observers tied to viewLifecycleOwner, or from listeners
     * set on these views.
     */
    private val fragmentBinding
        get() = binding!!

    /**
     * Set in setupLoader and detached in onDestroyView, so the handle is released together with
     * the view that created it.
     */
    private var loaderHandle: GlobalLayoutRemover? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = FeedbackFormBinding.inflate(layoutInflater, container, false)
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // Runs after binding has been cleared, so nothing on this path may go through
        // fragmentBinding.
        loaderHandle?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three steps need the binding from onCreateView. Observers attached to
        // viewLifecycleOwner deliver values only while the view lifecycle is at least started, and
        // they are removed when the view is destroyed.
        setupInputs()
        bindViewModelObservers()
        setupLoader()
    }

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Registers eleven observers on viewLifecycleOwner. A recreated view registers them again and
     * receives the latest value each LiveData holds.
     */
    private fun bindViewModelObservers() {
        viewModel.formDataLiveData.observe(viewLifecycleOwner) { handleFormData(it) }
        viewModel.citiesLiveData.observe(viewLifecycleOwner) { handleCities(it) }
        viewModel.districtsLiveData.observe(viewLifecycleOwner) { handleDistricts(it) }
        viewModel.branchesLiveData.observe(viewLifecycleOwner) { handleBranches(it) }

        viewModel.selectedCityLiveData.observe(viewLifecycleOwner) { bindCityText(it) }
        viewModel.selectedDistrictLiveData.observe(viewLifecycleOwner) { bindDistrictText(it) }
        viewModel.selectedBranchLiveData.observe(viewLifecycleOwner) { bindBranchText(it) }

        viewModel.refreshLiveData.observe(viewLifecycleOwner) { updateFieldStates() }
        viewModel.formValidLiveData.observe(viewLifecycleOwner) { bindFormValid(it) }
        viewModel.createLoanLiveData.observe(viewLifecycleOwner) { handleCreateLoan(it) }
        viewModel.getLoanInfo().observe(viewLifecycleOwner) { handleLoanInfo(it) }
    }

    /**
     * On success, shows the content and fills the currency chips and the banker block. On error,
     * it replaces the content with the retry page. While loading, it shows the skeleton.
     */
    private fun handleFormData(result: RequestResult<LoanApplicationFormData>) {
        when (result) {
            is RequestResult.Success -> {
                fragmentBinding.skeleton.showContent()
                showCurrencies(result.data.currencies)
                showBankerInfo(result.data.bankerInfo)
            }

            is RequestResult.Error -> showErrorState()
            is RequestResult.Loading -> fragmentBinding.skeleton.showSkeleton()
        }
    }

    // A list with a single option is selected without asking the user.
    private fun handleCities(result: RequestResult<List<LoanPlace>>) {
        when (result) {
            is RequestResult.Success -> {
                if (result.data.hasSingleItem)
                    viewModel.selectCity(result.data.first())
            }

            is RequestResult.Error -> requireActivity().showErrorDialog(result)

            is RequestResult.Loading -> {
            }
        }
    }

    /**
     * One district is selected directly, and two or more open the district picker. An empty list
     * does nothing here, and updateFieldStates hides the district field while viewModel.districts
     * is empty.
     */
    private fun handleDistricts(result: RequestResult<List<LoanPlace>>) {
        when (result) {
            is RequestResult.Success -> {
                when {
                    result.data.hasSingleItem ->
                        viewModel.selectDistrict(result.data.first())

                    result.data.isNotEmpty() ->
                        PlaceSelectionFragment.newInstance(PlaceType.DISTRICT).showDialogIfAbsent(childFragmentManager, null)
                }
            }

            is RequestResult.Error -> requireActivity().showErrorDialog(result)
            is RequestResult.Loading -> {
            }
        }
    }

    /**
     * Follows the same rule as handleDistricts, applied to branches and the BRANCH picker.
     */
    private fun handleBranches(result: RequestResult<List<LoanPlace>>) {
        when (result) {
            is RequestResult.Success -> {
                when {
                    result.data.hasSingleItem ->
                        viewModel.selectBranch(result.data.first())

                    result.data.isNotEmpty() ->
                        PlaceSelectionFragment.newInstance(PlaceType.BRANCH).showDialogIfAbsent(childFragmentManager, null)
                }
            }

            is RequestResult.Error -> requireActivity().showErrorDialog(result)
            is RequestResult.Loading -> {
            }
        }
    }

    /**
     * A null place writes an empty string, which clears the field instead of leaving the previous
     * name shown. The district and branch binders below follow the same rule.
     */
    private fun bindCityText(city: LoanPlace?) {
        fragmentBinding.reserve.textInput.setText(city?.pointDesc ?: "")
    }

    private fun bindDistrictText(district: LoanPlace?) {
        fragmentBinding.textInput.textInput.setText(district?.pointDesc ?: "")
    }

    private fun bindBranchText(branch: LoanPlace?) {
        fragmentBinding.emailInput.textInput.setText(branch?.pointDesc ?: "")
    }

    /**
     * The submit button's enabled state simply mirrors formValidLiveData.
     */
    private fun bindFormValid(isFormValid: Boolean) {
        fragmentBinding.requestButton.setButtonEnabled(isFormValid)
    }

    /**
     * Loading turns on the button spinner. Success and Error both turn it off and restore the
     * enabled state from viewModel.isFormValid instead of assuming true, so the button matches the
     * form's current validity.
     */
    private fun handleCreateLoan(result: ViewResult<OperationResult>) {
        when (result) {
            is ViewResult.Success -> {
                fragmentBinding.requestButton.apply {
                    setButtonLoading(false)
                    setButtonEnabled(viewModel.isFormValid)
                }

                // ERROR shows a toast with the server's message, or a generic one when the message
                // is null. SUCCESS opens the result page. Any other status leaves the screen
                // unchanged.
                when (result.data.resultStatus) {
                    OperationResultStatus.ERROR -> requireActivity().showToast(
                        result.data.message ?: getString(R.string.common_unknown_error_occurred)
                    )

                    OperationResultStatus.SUCCESS -> {
                        LoanResultActivity.start(requireContext(), buildResultPageModel())
                        // Finishing the host activity means that going back from the result page
                        // does not return to the submitted form.
                        requireActivity().finish()
                    }

                    else -> {
                    }
                }
            }

            is ViewResult.Error -> {
                requireActivity().showErrorDialog(result)
                fragmentBinding.requestButton.apply {
                    setButtonLoading(false)
                    setButtonEnabled(viewModel.isFormValid)
                }
            }

            is ViewResult.Loading -> fragmentBinding.requestButton.setButtonLoading(true)
        }
    }

    /**
     * Every branch builds a new renderer over reviewDropdown instead of reusing one. Success binds
     * the data plus a click callback, while Error and Loading only hide or show the banner
     * skeleton.
     */
    private fun handleLoanInfo(result: RequestResult<LoanInfo>) {
        when (result) {
            is RequestResult.Success -> {
                LoanBannerRenderer.createThreeLineRenderer(
                    fragmentBinding.reviewDropdown,
                ).bind(result.data) {
                    // The value the renderer hands to the callback is passed straight to the
                    // landing activity, and then this activity finishes before the click is
                    // logged.
                    FinancialLimitLandingActivity.LAUNCHER.start(
                        requireActivity(),
                        it,
                    )

                    requireActivity().finish()

                    analyticsHelper.logUiEvent(
                        event = "loan_limit",
                        action = "click_on_loan_widget_on_lead_statement_page",
                    )
                }
            }

            is RequestResult.Error -> {
                LoanBannerRenderer
                    .createThreeLineRenderer(fragmentBinding.reviewDropdown)
                    .hideSkeleton()
            }

            is RequestResult.Loading -> {
                LoanBannerRenderer
                    .createThreeLineRenderer(fragmentBinding.reviewDropdown)
                    .showSkeleton()
            }
        }
    }

    /**
     * The city field is enabled only when hasMultipleCities is true. The district and branch
     * fields are hidden while their lists are empty and are enabled only when hasMultipleDistricts
     * or hasMultipleBranches is true.
     */
    private fun updateFieldStates() {
        fragmentBinding.reserve.isEnabled = viewModel.hasMultipleCities

        fragmentBinding.textInput.apply {
            visibility = if (viewModel.districts.isEmpty()) View.GONE else View.VISIBLE
            isEnabled = viewModel.hasMultipleDistricts
        }

        fragmentBinding.emailInput.apply {
            visibility = if (viewModel.branches.isEmpty()) View.GONE else View.VISIBLE
            isEnabled = viewModel.hasMultipleBranches
        }
    }

    /**
     * Uses the banker name when the view model has one, and otherwise the default description
     * string. The two nulls and CLOSE_PAGE fill LoanResult's remaining constructor parameters.
     */
    private fun buildResultPageModel() = LoanResult(
        getString(R.string.loan_success_page_title),
        ResultPageState(
            getString(R.string.loan_success_page_state_title),
            IconStyle.PrimaryStyle(),
            viewModel.bankerName ?: getString(R.string.loan_success_page_state_description_default),
        ),
        null,
        null,
        ButtonType.CLOSE_PAGE,
    )

    private fun setupInputs() {
        // Each change passes firstInput.rawText, not the callback's text argument, through
        // toBigDecimalOrNull. For example, a raw text of 1500.5 sends 1500.5, while an empty or
        // unparsable text sends null to setAmount.
        with(fragmentBinding.firstInput) {
            setFormatter(AmountFormatConfig())
            textInput.filters = arrayOf(AmountInputFilter())

            textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setAmount(rawText.toBigDecimalOrNull())
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        // The checked state goes straight to setFormValid. Tapping the link text opens the
        // conditions URL that LocaleResolver picks for the current locale.
        fragmentBinding.button.apply {
            setTextWithLink(
                getString(R.string.loan_application_agree_text),
                getString(R.string.loan_application_agree_link_text),
            )

            setOnCheckedStateChangeListener { _, isChecked, _ -> viewModel.setFormValid(isChecked) }
            setTextClickListener { requireActivity().openUrlInBrowser(LocaleResolver.getBankConditionsUrl(localeManager)) }
        }

        // Every edit sends the whole comment text to the view model, not just the changed part.
        fragmentBinding.extraInput.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setComment(text.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        fragmentBinding.requestButton.button.setOnClickListener { onCreateClick(it) }

        // Each place field opens PlaceSelectionFragment for its own type. showDialogIfAbsent is
        // the same call the observers use when a list arrives, so both paths share it.
        fragmentBinding.reserve.setOnClickListener { onCityClick(it) }
        fragmentBinding.textInput.setOnClickListener { onDistrictClick(it) }
        fragmentBinding.emailInput.setOnClickListener { onBranchClick(it) }
    }

    /**
     * Hides the keyboard, asks the view model to submit and logs the click. The outcome comes back
     * later through createLoanLiveData to handleCreateLoan.
     */
    private fun onCreateClick(view: View) {
        requireActivity().hideKeyboard()
        viewModel.submit()

        analyticsHelper.logUiEvent(
            event = "loan_lead",
            action = "click_on_create_button_on_lead_statement_page",
        )
    }

    private fun onCityClick(view: View) {
        requireActivity().hideKeyboard()
        PlaceSelectionFragment.newInstance(PlaceType.CITY).showDialogIfAbsent(childFragmentManager, null)
    }

    private fun onDistrictClick(view: View) {
        requireActivity().hideKeyboard()
        PlaceSelectionFragment.newInstance(PlaceType.DISTRICT).showDialogIfAbsent(childFragmentManager, null)
    }

    private fun onBranchClick(view: View) {
        requireActivity().hideKeyboard()
        PlaceSelectionFragment.newInstance(PlaceType.BRANCH).showDialogIfAbsent(childFragmentManager, null)
    }

    /**
     * Passes the skeleton, true and the request button to fadeViewsOnKeyboard, and keeps the
     * returned handle for onDestroyView.
     */
    private fun setupLoader() {
        loaderHandle = requireActivity().fadeViewsOnKeyboard(
            fragmentBinding.skeleton,
            true,
            fragmentBinding.requestButton,
        )
    }

    /**
     * Exactly one of fileLayout and inlineFeedback ends up visible. When there is a banker, a
     * missing loanInfoCard gives an empty title and caption instead of failing.
     */
    private fun showBankerInfo(bankerInfo: LoanBankerInfo) {
        if (bankerInfo.hasBanker) {
            fragmentBinding.fileLayout.isVisible = false

            fragmentBinding.inlineFeedback.apply {
                isVisible = true

                val title = bankerInfo.loanInfoCard?.title.orEmpty()
                val description = bankerInfo.loanInfoCard?.description.orEmpty()

                setTitleText(title)
                setCaptionText(description)
            }
        } else {
            fragmentBinding.inlineFeedback.isVisible = false
            fragmentBinding.fileLayout.isVisible = true
        }
    }

    /**
     * Shows the load error text and wires the retry action, then switches the skeleton to its
     * empty page.
     */
    private fun showErrorState() {
        fragmentBinding.contentBinding.apply {
            description.apply {
                isVisible = true
                text = getString(R.string.loan_application_load_error)
            }

            actionButton.setOnClickListener { onRetryClick(it) }
        }

        fragmentBinding.skeleton.showEmptyPage()
    }

    /**
     * Only calls reload. The screen changes again only when formDataLiveData emits a new result.
     */
    private fun onRetryClick(view: View) {
        viewModel.reload()
    }

    /**
     * Adds one chip per currency in list order, and the activated chip's position is used as an
     * index into the same list. With two currencies, activating the second chip gives position 1
     * and selects currencies[1].
     */
    private fun showCurrencies(currencies: List<LoanCurrency>) {
        fragmentBinding.firstGroup.apply {
            for (currency in currencies)
                addChip(Chip(requireContext()).apply { setChipTitle(currency.ccy) })

            setOnChipActivatedChangedListener { _, position ->
                viewModel.setCurrency(currencies[position])
            }
        }
    }

    /**
     * Returns a fresh fragment with no arguments, since all its data comes from the view model.
     */
    companion object {
        @JvmStatic
        fun create(): LoanApplicationFragment = LoanApplicationFragment()
    }
}
