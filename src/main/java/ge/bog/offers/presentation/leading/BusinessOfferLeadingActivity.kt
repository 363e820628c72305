/*
 * Shows a business offer lead form prefilled from the BusinessOfferLeadingRequest in the
 * "offerLeadingRequest" extra and submits the editable contact fields through
 * OfferLeadingViewModel. The injected assisted factory builds the view model lazily on first
 * access, which happens while views are set up in onCreate. Input validation enables or disables
 * the submit button, and the send-state LiveData drives the button's loading state. A SUCCESS or
 * WARNING result replaces this screen with BusinessOfferLeadingResultActivity.
 */
package ge.bog.offers.presentation.leading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.common.ToggleValidator
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.ui.binding2.CheckboxFormBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.InputValidatorCallback
import ge.bog.shared.isLoading
import javax.inject.Inject
import app.business.offer.BusinessOfferLeadingRequest
import app.model.operation.OperationResult
import app.model.operation.OperationResult.OperationResultStatus
import resources.R
import toast.showToast
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.fadeViewsOnKeyboard
import app.ui.ext.hideKeyboard
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setInputEnabled
import app.ui.ext.showErrorDialog
import app.validation.Validator

class BusinessOfferLeadingActivity : BaseBusinessOfferLeadingActivity() {

    @Inject
    lateinit var factory: OfferLeadingViewModel.Factory
    private var layoutHelper: GlobalLayoutRemover? = null
    private var validatorCallback: InputValidatorCallback? = null
    private var _binding: CheckboxFormBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<OfferLeadingViewModel>(
        factoryProducer = viewModelFactory {
            // A missing extra throws here, on first viewModel access during setupViews, so the
            // screen fails at once and never shows an empty form.
            val leadingInfo = intent?.getParcelableExtra<BusinessOfferLeadingRequest>("offerLeadingRequest")
                ?: throw IllegalArgumentException("leadingInfo == null")
            factory.create(leadingInfo)
        }
    )

    companion object {

        @JvmStatic
        fun start(context: Context, offerLeadingRequest: BusinessOfferLeadingRequest) {
            context.startActivity(
                Intent(context, BusinessOfferLeadingActivity::class.java)
                    .putExtra("offerLeadingRequest", offerLeadingRequest)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setupViews and bindListeners, because both read binding.
        _binding = CheckboxFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the layout listener helper created in setupKeyboardHandling so it does not
        // outlive the activity.
        layoutHelper?.detach()
        validatorCallback = null
        _binding = null
    }

    private fun bindListeners() {
        viewModel.getSendLeadInfoLiveData().observe(this, ::handleSendState)
        binding.submitButton.button.setOnClickListener(::onSendClicked)
    }

    /**
     * Every state first updates the button's loading flag. Only Success and Error get further
     * handling; any other state leaves the form as it is.
     */
    private fun handleSendState(viewResult: ViewResult<OperationResult>) {
        binding.submitButton.setButtonLoading(viewResult.isLoading)
        if (viewResult is ViewResult.Success) {
            handleOperationResult(viewResult.data)
        } else if (viewResult is ViewResult.Error) {
            showErrorDialog(viewResult)
        }
    }

    /**
     * Sends only the three editable fields. The view model takes the organization name and
     * identification code from the original lead info, not from the disabled inputs.
     */
    private fun onSendClicked(view: View) {
        viewModel.submitLeadInfo(
            binding.thirdInput.inputText,
            binding.fourthInput.inputText,
            binding.fifthInput.inputText,
        )
    }

    /**
     * The first and second inputs are not registered here, so their contents never affect whether
     * the submit button is enabled.
     */
    private fun setupValidation() {
        val builder =
            InputValidatorCallback.Builder { valid: Boolean, skipChecked: Boolean, message: String? ->
                onValidityChanged(valid, skipChecked, message)
            }
        validatorCallback = builder
            .addInput(binding.thirdInput, Validator.NotBlankValidator, true)
            .addInput(binding.fourthInput, Validator.NotBlankValidator, true)
            .addInput(binding.fifthInput, Validator.EmailValidator, true)
            .addCheckbox(binding.checkbox, ToggleValidator(false), true)
            .build()
    }

    /**
     * Only valid is used. skipChecked and message are ignored, so no validation text is shown from
     * here.
     */
    private fun onValidityChanged(
        valid: Boolean,
        skipChecked: Boolean,
        message: String?,
    ) {
        binding.submitButton.setButtonEnabled(valid)
    }

    private fun setupViews() {
        val toolbar = binding.toolbar
        toolbar.setupContactMenu()
        toolbar.setNavigationOnClickListener(::onNavigateBack)
        ToolbarScrollBinder(toolbar, binding.scrollView).attach()
        setupKeyboardHandling()
        setupValidation()
        // Organization name and identification code are shown read-only, and a null value shows as
        // empty text.
        binding.firstInput.setInputEnabled(false)
        binding.firstInput.inputText = viewModel.getOfferLeadInfo().organizationName ?: ""
        binding.secondInput.setInputEnabled(false)
        binding.secondInput.inputText = viewModel.getOfferLeadInfo().identificationCode ?: ""
        binding.thirdInput.inputText =
            viewModel.getOfferLeadInfo().fullName ?: ""
        // The phone field gets a phone keyboard, and the email field gets a text keyboard with the
        // email variation.
        binding.fourthInput.textInput.inputType = EditorInfo.TYPE_CLASS_PHONE
        binding.fourthInput.inputText = viewModel.getOfferLeadInfo().phone ?: ""
        binding.fifthInput.textInput.inputType =
            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.fifthInput.inputText = viewModel.getOfferLeadInfo().email ?: ""
        binding.checkbox.text = viewModel.getOfferLeadInfo().termsAndConditions ?: ""
        // Validates once after prefilling, so the button already reflects the prefilled values
        // before any edit. It must follow setupValidation, or validatorCallback would still be
        // null and the safe call would skip it.
        validatorCallback?.validate()
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    private fun handleOperationResult(operationResult: OperationResult) {
        when (operationResult.resultStatus) {
            // SUCCESS and WARNING are both treated as done. The result screen opens with the
            // server message, and this form finishes so back navigation does not return to it.
            OperationResultStatus.SUCCESS, OperationResultStatus.WARNING -> {
                BusinessOfferLeadingResultActivity.start(this, operationResult.message)
                finish()
            }

            // On ERROR the form stays open for another try, and a generic string is shown when the
            // result carries no message.
            OperationResultStatus.ERROR -> {
                showToast(
                    operationResult.message
                        ?: getString(R.string.common_unknown_error_occurred)
                )
            }

            // A result without a status does nothing and leaves the form as it was.
            null -> Unit
        }
    }

    private fun setupKeyboardHandling() {
        val contentContainer = binding.container
        // Hide the send button while the keyboard is shown
        layoutHelper = fadeViewsOnKeyboard(
            contentContainer,
            true,
            binding.submitButton
        )
        // Tapping the checkbox closes the keyboard, which lets the submit button hidden during
        // typing reappear.
        binding.checkbox.setOnClickListener(::onTermsClicked)
    }

    private fun onTermsClicked(view: View) {
        hideKeyboard()
    }
}
