/*
 * Shows a form where the user picks an account currency from a bottom sheet, ticks two checkboxes
 * and submits a request to open an account. The submit button is enabled only when both boxes are
 * checked and a currency product has been chosen. The view model's LiveData drives the button's
 * loading state and the outcome: success or warning opens the result screen and logs an analytics
 * event, while an error shows a toast. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated wires the listeners and then starts observing.
 */
package app.openaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import analytics.AnalyticsHelper
import androidx.fragment.app.viewModels
import app.account.currency.AccountCurrencyModel
import app.common.LocaleManager
import app.flags.ReturnToListFlag
import app.loan3.ApplicationCreateOperationResult
import app.model.operation.OperationResult.OperationResultStatus
import app.ui.ext.currencyBadge
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setCurrencyBadgeVisible
import ge.bog.applications.presentation.newapplication.ApplicationResult
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity
import ge.bog.applications.presentation.newapplication.openaccount.OpenAccountViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.data.model.M4BLocaleType
import resources.StringResources
import toast.ToastUtils
import ui.binding4.CheckboxFormBinding
import ui.currencies.CurrenciesFragment
import ui.currencies.CurrencySelectedListener

class OpenAccountFragment : BaseOpenAccountFragment(), CurrencySelectedListener {

    /**
     * Scoped to this fragment; it holds the selected currency product and performs the
     * open-account request.
     */
    private val viewModel by viewModels<OpenAccountViewModel>()
    /**
     * Non-null only while the view exists, so the fragment does not keep views alive after
     * onDestroyView.
     */
    private var _binding: CheckboxFormBinding? = null

    /**
     * Must be assigned before the terms link is tapped, or reading termsUrl throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localeManager: LocaleManager

    /**
     * Must be assigned before a successful result arrives, since handleState logs through it.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleState never reaches the binding after it has been cleared.
        viewModel.getOpenAccountLiveData().observe(viewLifecycleOwner, ::handleState)
    }

    /**
     * Loading turns on the button spinner, while Success and Error both turn it off before showing
     * their outcome.
     */
    private fun handleState(state: ViewResult<*>) {
        when (state) {
            is ViewResult.Success<*> -> {
                binding.submitButton.button.isLoading = false
                // Assumes every success payload is an ApplicationCreateOperationResult; any other
                // type throws ClassCastException here.
                val data = state.data as ApplicationCreateOperationResult
                val resultStatus = data.operationResult.resultStatus
                when (resultStatus) {
                    OperationResultStatus.SUCCESS, OperationResultStatus.WARNING -> {
                        // A null list counts as empty, so the plain "opened" message is used; any
                        // rows mean signatures are still required.
                        val signRows = data.signRows ?: listOf()
                        val message = if (signRows.isEmpty()) {
                            getString(StringResources.accountOpened)
                        } else {
                            getString(StringResources.accountOpenedSignRequired)
                        }
                        // Both SUCCESS and WARNING navigate, and the status is passed on together
                        // with the message and the sign rows.
                        NewApplicationResultActivity.start(
                            requireContext(),
                            ApplicationResult.OpenAccount(
                                resultStatus,
                                message,
                                signRows,
                            ),
                            ReturnToListFlag.readReturnToListFlag(requireActivity()),
                        )
                        // The label is the selected product's currency code, or null if no product
                        // is selected.
                        analyticsHelper.logUiEvent(
                            event = "open_account",
                            action = "open_account_number",
                            label = viewModel.getSelectedProduct()?.ccy,
                        )
                    }

                    OperationResultStatus.ERROR -> {
                        ToastUtils.showToast(
                            requireActivity(),
                            data.operationResult.message ?: getString(StringResources.createErrorOccurred),
                        )
                    }

                    // With no status the spinner is already off and nothing else is shown.
                    null -> Unit
                }
            }

            is ViewResult.Error -> {
                binding.submitButton.button.isLoading = false
                ToastUtils.showToast(requireActivity(), getString(StringResources.createErrorOccurred))
            }

            ViewResult.Loading -> {
                binding.submitButton.button.isLoading = true
            }
        }
    }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val termsUrl
        get() = when (localeManager.languageOrDefault) {
            M4BLocaleType.KA -> "https://lender.example/ge/service-conditions"
            M4BLocaleType.EN -> "https://lender.example/en/service-conditions"
        }

    private fun setupListeners() = binding.run {
        // Runs first so the button starts disabled until both boxes are checked and a currency is
        // chosen.
        updateSubmitButton()
        input.run {
            // The badge stays hidden until onCurrencySelected shows it.
            setCurrencyBadgeVisible(false)
            setOnClickListener(::openInfoSheet)
        }
        firstCheckbox.run {
            setTextWithLink(getString(StringResources.accountAgreementPrefix), getString(StringResources.accountAgreementLink))
            // Taps on the text open the terms page in the browser.
            setTextClickListener(::openTermsLink)
            // Each checkbox change recomputes whether submit is allowed.
            setOnCheckedStateChangeListener(::onAgreementChecked)
        }
        secondCheckbox.run {
            setOnCheckedStateChangeListener(::onSecondCheckboxChanged)
        }
        submitButton.button.run {
            setOnClickListener(::onSubmitClicked)
        }
    }

    private fun openInfoSheet(@Suppress("UNUSED_PARAMETER") view: View) {
        // Passes this fragment as the listener, so the chosen currency comes back through
        // onCurrencySelected.
        CurrenciesFragment.newInstance(this).show(getChildFragmentManager(), null)
    }

    private fun openTermsLink() {
        requireActivity().openUrlInBrowser(termsUrl)
    }

    private fun onAgreementChecked(@Suppress("UNUSED_PARAMETER") button: CompoundButton, @Suppress("UNUSED_PARAMETER") isChecked: Boolean, @Suppress("UNUSED_PARAMETER") fromUser: Boolean) {
        updateSubmitButton()
    }

    private fun onSecondCheckboxChanged(button: CompoundButton, isChecked: Boolean, fromUser: Boolean) {
        updateSubmitButton()
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The result is not returned here; it arrives through the LiveData observed in
        // observeViewModel.
        viewModel.requestOpenAccount()
    }

    /**
     * Example: both boxes checked but no currency picked yet gives false, and the button stays
     * disabled.
     */
    private fun updateSubmitButton() {
        binding.submitButton.button.isEnabled =
            binding.firstCheckbox.isChecked && binding.secondCheckbox.isChecked &&
                viewModel.getSelectedProduct() != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        _binding = CheckboxFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use the binding, which exists only after onCreateView has run.
        setupListeners()
        observeViewModel()
    }

    override fun onCurrencySelected(currencyModel: AccountCurrencyModel) {
        binding.input.run {
            // The input shows the footer text, and the badge shows the secondary text, both
            // resolved against the current context.
            setInputText(currencyModel.getFooterAction().resolve(requireContext()))
            setCurrencyBadgeVisible(true)
            currencyBadge.setBadgeTitle(currencyModel.getSecondaryAction().resolve(requireContext()))
        }
        // Stores the product before recomputing the button, so this selection can enable submit.
        viewModel.setSelectedProduct(currencyModel)
        updateSubmitButton()
    }

    companion object {
        /**
         * Lets Java callers use OpenAccountFragment.create() without going through Companion.
         */
        @JvmStatic
        fun create() = OpenAccountFragment()
    }
}
