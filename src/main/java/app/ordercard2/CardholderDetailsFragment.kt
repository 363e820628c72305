/*
 * Runs the cardholder details step of a card order: a read-only client name, an editable name, a
 * phone chosen from a list and, for digital cards only, two agreement checkboxes. The view model's
 * phone LiveData fills the phone field, and an InputValidatorCallback turns the current input into
 * the continue button's enabled state. On continue the application form is filled; digital cards
 * are then submitted and the application LiveData shows a result screen, toast or dialog, while
 * plastic cards go on to the delivery type form. A child picker fragment reports the chosen phone
 * back through a registered listener.
 */
package app.ordercard2

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.cardorder.ServiceConditionsUrlProvider
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity
import ge.bog.applications.presentation.newapplication.ApplicationResult
import ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.InputValidatorCallback
import javax.inject.Inject
import kf.StringResources
import app.ordering.deliverytype.DeliveryTypeFragment
import app.validation.CompositeValidator
import app.validation.Validator.NotBlankValidator
import app.validation.Validator.RegexValidator
import ui.binding4.SkeletonFormBinding
import app.loan3.ApplicationCreateOperationResult
import app.order.PhoneInfo
import app.order.isDigital
import app.elretro.ElreTroSelectionFragment
import app.elretro.ElreTroSelectionListener
import app.model.operation.OperationResult
import analytics.AnalyticsHelper
import toast.ToastUtils
import app.ui.ext.showErrorDialog
import app.ui.ext.hasSingleItem
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setInputEnabled
import app.flags.ReturnToListFlag
import app.common.FormConfig
import app.common.LocaleManager
import app.common.ToggleValidator

/**
 * Collects the cardholder details of a card order. Digital cards are submitted right away,
 * plastic cards continue to the delivery type selection.
 */
@AndroidEntryPoint
class CardholderDetailsFragment : HiltBaseFragment() {

    private val viewModel: OrderCardViewModel by viewModels()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: SkeletonFormBinding? = null
    private val binding: SkeletonFormBinding get() = _binding!!

    /**
     * Built in setupViews and cleared in onDestroyView; handleOrderState uses it to revalidate
     * after the phone is filled in.
     */
    private var inputValidatorCallback: InputValidatorCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SkeletonFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on childFragmentManager, the same manager showPhonePicker shows the picker
        // on, so a picked phone reaches onPhoneSelected.
        ElreTroSelectionFragment.registerListener(
            childFragmentManager,
            this,
            object : ElreTroSelectionListener {
                override fun onPhoneSelected(phone: PhoneInfo) {
                    this@CardholderDetailsFragment.onPhoneSelected(phone)
                }
            }
        )
        // setupViews runs first because the observers' handlers call validate on the callback it
        // builds and touch the views it configures.
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getAmmPhonesLiveData().observe(viewLifecycleOwner) { state ->
            handleOrderState(state)
        }
        viewModel.getApplicationLiveData().observe(viewLifecycleOwner) { state ->
            handleContinueButton(state)
        }
    }

    private fun handleOrderState(state: ViewResult<*>) {
        when (state) {
            is ViewResult.Success -> {
                // The cast is unchecked: the Success payload of this LiveData is taken to be the
                // phone list.
                populatePhones(state.data as List<PhoneInfo>)
                // Setting the phone from code changes the input, so validation runs again to bring
                // the button state up to date before the content is shown.
                inputValidatorCallback?.validate()
                binding.skeletonLoader.showContent()
            }

            is ViewResult.Error -> showError()
            is ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
        }
    }

    private fun handleContinueButton(state: ViewResult<*>) {
        // The spinner shows only while Loading; Success and Error both clear it.
        binding.fixedButton.setButtonLoading(state is ViewResult.Loading)
        when (state) {
            is ViewResult.Success -> {
                val responseResult =
                    state.data as ApplicationCreateOperationResult

                // SUCCESS and WARNING both open the result screen, ERROR shows a toast, and any
                // other status is ignored.
                when (responseResult.operationResult.resultStatus) {
                    OperationResult.OperationResultStatus.SUCCESS,
                    OperationResult.OperationResultStatus.WARNING -> {
                        // A null signRows counts as empty; for example, two sign rows choose the
                        // "sign required" message, and zero rows choose the plain "created"
                        // message.
                        val signRows = responseResult.signRows ?: emptyList()
                        val responseMessage = if (signRows.isEmpty()) {
                            getString(StringResources.application_created)
                        } else {
                            getString(StringResources.application_created_sign_required)
                        }

                        NewApplicationResultActivity.start(
                            requireContext(),
                            ApplicationResult.OrderCard(
                                responseResult.operationResult.resultStatus,
                                responseMessage,
                                signRows,
                                viewModel.applicationForm
                            ),
                            ReturnToListFlag.readReturnToListFlag(requireActivity())
                        )

                        // Labelled digital_card because, in this fragment, submitApplication is
                        // called only from the digital branch of onContinueClick.
                        analyticsHelper.logUiEvent(
                            event = "business_card",
                            action = "create_card_application",
                            label = "digital_card"
                        )
                    }

                    OperationResult.OperationResultStatus.ERROR -> {
                        // The server's own message is preferred, with the generic create error
                        // text as fallback.
                        ToastUtils.showToast(
                            requireActivity(),
                            responseResult.operationResult.message
                                ?: getString(StringResources.create_error_occurred)
                        )
                    }

                    else -> {}
                }
            }

            is ViewResult.Error -> {
                requireActivity().showErrorDialog(
                    state,
                    StringResources.create_error_occurred
                )
            }

            else -> {}
        }
    }

    private fun setupViews() {
        setupInputValidation()

        binding.firstInput.apply {
            setInputEnabled(false)
            // The name stays empty when addressInfo is null.
            setInputText(viewModel.addressInfo?.clientName ?: "")
        }

        binding.secondInput.apply {
            textInput.apply {
                // AllCaps uppercases typed letters and LengthFilter caps the name at 21
                // characters, so the name regex's lowercase range is never reached by typed input.
                filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(21))
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Each edit is pushed to the view model, and getSavedName reads it back when the
                // view is built again.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setName(s.toString())
                    }
                })
            }
            // Order of preference: the saved name, then clientNameInt, then empty. It is set after
            // the watcher is added, so the initial value also reaches setName.
            setInputText(viewModel.getSavedName() ?: viewModel.addressInfo?.clientNameInt ?: "")
        }

        binding.thirdInput.setOnClickListener { showPhonePicker(it) }

        binding.secondCheckbox.apply {
            setTextWithLink(getString(StringResources.agreements_leading_text), getString(StringResources.agreements_link_text))
            setTextClickListener { openTermsLink() }
        }

        binding.fixedButton.apply {
            button.setOnClickListener(::onContinueClick)
            deleteButton.setButtonText(getString(StringResources.exit_text))
            deleteButton.setOnClickListener(::onAdditionalButtonClick)
        }

        // The same digital flag decides which checkboxes setupInputValidation requires, so hidden
        // checkboxes are never required.
        val digital = viewModel.applicantInfo.isDigital

        binding.firstCheckbox.visibility =
            if (digital) View.VISIBLE else View.GONE

        binding.secondCheckbox.visibility = if (digital) View.VISIBLE else View.GONE

        binding.footerSection.root.visibility = if (!digital) View.GONE else View.VISIBLE
    }

    private fun setupInputValidation() {
        // The name must be non-blank and match NAME_REGEX, and the phone must be non-blank; every
        // result goes to updateContinueButtonEnabled.
        val builder = InputValidatorCallback.Builder { isValid, isAnyEmpty, message ->
            updateContinueButtonEnabled(isValid, isAnyEmpty, message)
        }.addInput(
            input = binding.secondInput,
            validator = CompositeValidator(listOf(NotBlankValidator, RegexValidator(NAME_REGEX))),
            validateOnValueChanged = true
        ).addInput(
            input = binding.thirdInput,
            validator = NotBlankValidator,
            validateOnValueChanged = true
        )

        // For plastic cards the checkboxes are neither shown nor validated.
        if (viewModel.applicantInfo.isDigital) {
            builder.addCheckbox(
                input = binding.firstCheckbox,
                validator = ToggleValidator(binding.firstCheckbox.isChecked),
                validateOnValueChanged = true
            ).addCheckbox(
                input = binding.secondCheckbox,
                validator = ToggleValidator(binding.secondCheckbox.isChecked),
                validateOnValueChanged = true
            )
        }

        inputValidatorCallback = builder.build()
    }

    /**
     * Only isValid drives the button; isAnyEmpty and message do not change it.
     */
    private fun updateContinueButtonEnabled(
        isValid: Boolean,
        isAnyEmpty: Boolean,
        message: String?
    ) = binding.fixedButton.setButtonEnabled(isValid)

    private fun onAdditionalButtonClick(view: View) {
        // Exiting asks for confirmation first; only then does the host cancel the form.
        showAgreeDialog { hostScreen?.cancelForm() }
    }

    private fun onContinueClick(view: View) {
        // Runs before either branch, so both the submission and the delivery step see the current
        // input; the result screen later passes viewModel.applicationForm along.
        viewModel.fillApplicationForm()
        val cardType = viewModel.applicantInfo
        if (cardType.isDigital) {
            viewModel.submitApplication()
        } else {
            // Plastic cards are not submitted here; the host builds the next screen lazily through
            // createNextFragment.
            hostScreen?.showForm(
                FormConfig(null, ::createNextFragment)
            )
            analyticsHelper.logUiEvent(
                event = "business_card",
                action = "click_continue_from_cardholder_details_page",
                label = "plastic_card"
            )
        }
    }

    private fun createNextFragment(): Fragment =
        DeliveryTypeFragment.newInstance()

    private fun showPhonePicker(view: View) {
        // With an empty phone list the tap does nothing.
        if (viewModel.getAmmPhonesList().isNotEmpty()) {
            ElreTroSelectionFragment.newInstance(viewModel.getAmmPhonesList())
                .show(childFragmentManager, null)
        }
    }

    private fun openTermsLink() {
        requireActivity().openUrlInBrowser(
            ServiceConditionsUrlProvider.getConditionsUrl(localeManager)
        )
    }

    /**
     * Falls back to an empty title when there is no application number yet.
     */
    override val title: String
        get() = viewModel.applicationNumber.orEmpty()

    override val overlayView: View
        get() = binding.fixedButton

    override val contentView: View
        get() = binding.root

    override val toolbarAnchorView: View
        get() = binding.scrollView

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so the fragment does not keep the destroyed view hierarchy alive.
        inputValidatorCallback = null
        _binding = null
    }

    /**
     * Updates the field and the view model together; a null contactValue shows as empty text while
     * the phone is still stored.
     */
    private fun applyPhone(phone: PhoneInfo, canChange: Boolean) {
        binding.thirdInput.apply {
            setEnabled(canChange)
            // Text is set even when the field is disabled, so a single phone is shown but cannot
            // be changed.
            setInputText(phone.contactValue ?: "")
        }
        viewModel.setSelectedPhone(phone)
    }

    private fun onPhoneSelected(phone: PhoneInfo) {
        applyPhone(phone, canChange = true)
    }

    private fun populatePhones(phones: List<PhoneInfo>) {
        // The phone already in the form wins; otherwise the only phone in the list is used; with
        // zero or several phones and none in the form, nothing is applied. For example, three
        // phones and an empty form leave the field blank for the picker.
        val phoneToApply = viewModel.getPhoneFromForm()
            ?: phones.singleOrNull()
            ?: return

        // The field stays editable only when there is more than one phone; a lone phone locks it,
        // even when that phone came from the form.
        applyPhone(phoneToApply, canChange = !phones.hasSingleItem)
    }

    private fun showError() {
        // The retry button is revealed only on error, and the page switches to its empty state.
        binding.headerSection.apply {
            description.setTitle(getString(StringResources.loading_error_title))
            actionButton.isVisible = true
            actionButton.setOnClickListener(::onRetryClick)
        }
        binding.skeletonLoader.showEmptyPage()
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }

    companion object {
        /**
         * This regex also matches an empty string; NotBlankValidator is what rejects blank names.
         */
        private val NAME_REGEX = Regex("^[a-zA-Z .]*$")

        @JvmStatic
        fun newInstance(): CardholderDetailsFragment = CardholderDetailsFragment()
    }
}
