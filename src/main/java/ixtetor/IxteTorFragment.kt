/*
 * A form screen where the user picks an account, chooses a segment from a dialog, optionally types
 * an e-mail note, and submits an application. onCreateView inflates the binding, then
 * onViewCreated runs setupViews before observeActions. Each input change stores its value in
 * IxteTorViewModel and calls updateSubmitState, whose LiveData switches the submit button on or
 * off. The submission result goes through an ScaOperationObserver: an SCA confirmation is handed
 * back to viewModel.confirmSca, and a success goes to handleResult. The ScaListenerManager
 * overrides forward everything to listenerRegistry.
 */
package ixtetor

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import accountpicker2.AccountPickerFragment
import analytics.AnalyticsHelper
import app.loan3.ApplicationCreateOperationResult
import applications.R
import app.common.BlankTolerantValidator
import app.common.FormHost
import app.common.ToolbarScrollBinder
import ui.binding4.AccountPickerScreenBinding
import app.flags.ReturnToListFlag
import ge.bog.applications.presentation.newapplication.ApplicationResult
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity
import ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel
import javax.inject.Inject
import app.ui.ext.hideKeyboard
import app.model.operation.OperationResult
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import app.ui.ScrollListenerRegistry
import segment.Segment
import app.fragment.SegmentSelectedListener
import app.fragment.SegmentsFragment
import signing.ConfirmationModel
import toast.ToastUtils
import app.validation.Validator

class IxteTorFragment : Hilt_IxteTorFragment(), SegmentSelectedListener, ScaListenerManager {
    /**
     * Holds the SCA listeners; every ScaListenerManager override at the bottom forwards to it
     * unchanged.
     */
    private val listenerRegistry = ScaListenerManager.ScaListenerRegistry()

    /**
     * Scoped to the fragment, so the selected account, segment, note and submit state outlive a
     * recreated view.
     */
    private val viewModel by viewModels<IxteTorViewModel>()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! below assumes it runs
     * in that window.
     */
    private var binding: AccountPickerScreenBinding? = null

    private fun formHost(): FormHost? = FormHost[this]

    /**
     * Result callback registered with AccountPickerFragment.show in setupViews; the currency
     * argument is passed along but applyAccount never reads it.
     */
    private fun onAccountSelected(account: Account, currency: CurrencyAmount) {
        applyAccount(account, currency)
    }

    /**
     * Shows the account's name and available amount on the picker, stores the account in the view
     * model, then recomputes whether the form can be submitted.
     */
    private fun applyAccount(account: Account, currency: CurrencyAmount) {
        binding!!.accountPicker.apply {
            setCollapsedHint(account.accountName)
            // The third argument is false for a blocked account.
            setAmount(account.availableAmount, account.ccy, !account.isBlocked)
        }
        viewModel.selectedAccount = account
        viewModel.updateSubmitState(isFormValid())
    }

    /**
     * The current selection is preselected; before any account is chosen both the key and the
     * currency are null.
     */
    private fun showAccountPicker() {
        val model = AccountSelection.SingleSelection(viewModel.accounts)
        AccountPickerFragment.newInstance(
            accounts = model,
            selectedAccountKey = viewModel.selectedAccount?.mainAccountKey,
            selectedCurrency = viewModel.selectedAccount?.ccy
        ).show(childFragmentManager, null)
    }

    /**
     * Called only from the submit-enabled LiveData observer in observeActions.
     */
    private fun updateButtonState(isEnabled: Boolean) {
        binding!!.revealButton.fixedButton.button.isEnabled = isEnabled
    }

    // A segment is required; the e-mail is optional but must be valid once entered.
    private fun isFormValid(): Boolean {
        val binding = binding!!
        // secondInput is filled only by onSegmentSelected, so empty text means no segment has been
        // chosen yet.
        if (binding.secondInput.rawText.isEmpty()) {
            return false
        }
        // Example: a blank e-mail yields true at once, while a non-blank one yields whatever the
        // field's validator reports.
        return binding.firstInput.rawText.isBlank() || binding.firstInput.isValid()
    }

    private fun setupViews() {
        binding!!.apply {
            // This local shadows the SCA listenerRegistry field; it tracks scrollView, and both
            // the button animation and the toolbar binder share it.
            val listenerRegistry = ScrollListenerRegistry(scrollView)
            val toolbar = formHost()?.toolbar

            revealButton.animationHelper.bindScroll(listenerRegistry)
            revealButton.fixedButton.button.setButtonText(getString(R.string.submit_application))
            // Without a FormHost there is no toolbar, and only the button animation follows the
            // scroll.
            toolbar?.let {
                ToolbarScrollBinder(it, listenerRegistry).attach()
            }

            accountPicker.setOnClickListener(::onAccountClick)
            // The segment field opens a selection dialog rather than taking typed text.
            secondInput.setOnClickListener(::onInfoClick)

            // The validator runs after every text change, while isFormValid separately accepts a
            // blank field.
            firstInput.setValidator(
                BlankTolerantValidator(Validator.EmailValidator),
                afterTextChanged = true,
                shouldValidateLastFocusState = true,
                isValidOnEmptyText = false
            )

            firstInput.textInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            firstInput.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Blank or whitespace-only text clears any shown error and stores a null note.
                    // Any other text is stored as typed, without trimming.
                    if (s.isNullOrBlank()) {
                        firstInput.clearError()
                        viewModel.setApplicationNote(null)
                    } else {
                        viewModel.setApplicationNote(s.toString())
                    }
                    viewModel.updateSubmitState(isFormValid())
                }
            })
            revealButton.fixedButton.button.setOnClickListener(::onSubmitClick)
            // Ties the picker's result listener to the fragment's lifecycle rather than the
            // view's.
            AccountPickerFragment.show(
                fragmentManager = childFragmentManager,
                lifecycleOwner = this@IxteTorFragment,
                listener = ::onAccountSelected
            )
        }
    }

    private fun onAccountClick(view: View?) {
        requireActivity().hideKeyboard()
        showAccountPicker()
    }

    private fun onInfoClick(view: View?) {
        requireActivity().hideKeyboard()
        // Passing this makes onSegmentSelected the receiver of the chosen segment.
        SegmentsFragment.create(this).show(childFragmentManager, null)
    }

    private fun onSubmitClick(view: View?) {
        requireActivity().hideKeyboard()
        // Only starts the request; the outcome arrives through the application result LiveData
        // observed in observeActions.
        viewModel.startPosApplication()
    }

    private fun handleResult(result: ApplicationCreateOperationResult) {
        // Any status other than SUCCESS is shown as an error toast, using the server message or a
        // fallback string.
        val status = result.operationResult.resultStatus
        if (status == OperationResult.OperationResultStatus.SUCCESS) {
            analyticsHelper.logUiEvent(
                event = "pos_terminal",
                label = "order_pos"
            )

            NewApplicationResultActivity.start(
                context = requireContext(),
                result = ApplicationResult.PosApplication(
                    operationStatus = status,
                    operationMessage = getString(R.string.pos_phone_own_success),
                    playStoreAppPkg = "com.provisionpay.softpos.bog",
                ),
                returnToApplicationsList = ReturnToListFlag.readReturnToListFlag(requireActivity())
            )
            // Finishing the host activity keeps this form from staying underneath the result
            // screen.
            requireActivity().finish()
        } else {
            ToastUtils.showError(
                requireActivity(),
                result.operationResult.message ?: getString(R.string.application_error_occurred)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {


        // Inflates with the fragment's layoutInflater property rather than the inflater parameter.
        binding = AccountPickerScreenBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold it after the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews has to run first, so the views are in place before the observers deliver
        // their current values.
        setupViews()
        observeActions()
    }

    private fun observeActions() {
        // The button's enabled state comes only from this LiveData, which updateSubmitState feeds.
        viewModel.getSubmitEnabledLiveData().observe(viewLifecycleOwner, ::updateButtonState)
        // The builder receives this fragment, which implements ScaListenerManager. A confirmed
        // authentication is sent to viewModel.confirmSca, and a successful operation goes to
        // handleResult.
        viewModel.getApplicationResultLiveData().observe(
            viewLifecycleOwner,
            ScaOperationObserver.ScaOperationObserverBuilder<ApplicationCreateOperationResult>(this)
                .withButton(binding!!.revealButton.fixedButton.button)
                .withAuthenticationSuccess { confirmation, _ -> viewModel.confirmSca(confirmation) }
                .withSuccess { result, _ -> handleResult(result) }
                .build()
        )
    }

    override fun onSegmentSelected(segment: Segment) {
        // Writing the segment name into secondInput is what lets isFormValid pass its emptiness
        // check.
        binding!!.secondInput.setInputText(segment.segmentName)
        viewModel.setSelectedSegment(segment)
        viewModel.updateSubmitState(isFormValid())
    }

    companion object {
        /**
         * Takes no arguments; all state starts in the view model.
         */
        @JvmStatic
        fun create(): IxteTorFragment = IxteTorFragment()
    }

    override fun onLoading(isLoading: Boolean) {
        listenerRegistry.onLoading(isLoading)
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        listenerRegistry.addListener(listener, tag)
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        token: Any?,
        tag: String?,
    ) {
        listenerRegistry.runOperation(
            operationId,
            operationReference,
            scaAuthCode,
            token,
            tag
        )
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        listenerRegistry.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        listenerRegistry.onMessage(message, tag)
    }
}
