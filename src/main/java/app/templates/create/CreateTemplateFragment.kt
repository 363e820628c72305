/*
 * Shows a form that takes a template name and an "only for me" checkbox, then asks
 * CreateTemplateViewModel to build a template from the CreateTemplateArgument given to
 * newInstance. A tap on the submit button runs the not-blank check first, and only a valid name
 * reaches createTemplate. The outcome comes back through createTemplateLiveData, observed on the
 * view lifecycle. Loading turns on the button spinner. A successful operation logs analytics,
 * posts a created event and shows a toast, and errors show a dialog. Both finished outcomes
 * dismiss the form.
 */
package app.templates.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.zalbetia.ZalbetiaHelper
import app.payment.OperationResultCode as OperationResult
import app.payment.TransferType
import app.templates.delete.TemplateEventPoster
import app.ui.ext.showErrorDialog
import app.validation.Validator
import app.validation.withMessage
import bindings2.CheckboxInputBinding
import ge.bog.shared.ViewResult
import ge.bog.templates.presentation.create.CreateTemplateViewModel
import javax.inject.Inject
import templates.R
import toast.showErrorToast
import toast.showSuccessToast

class CreateTemplateFragment : BaseFragment() {

    /**
     * Set in inflateContent and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var binding: CheckboxInputBinding? = null

    /**
     * Throws NullPointerException if called while binding is null, such as after onDestroyView.
     */
    private fun getLayoutBinding() = binding!!

    /**
     * Read on first use; requireNotNull throws IllegalArgumentException if the bundle is missing
     * or lacks ARGUMENTS_KEY, for example when the fragment was built without newInstance.
     */
    private val createTemplateArgument by lazy {
        requireNotNull(
            arguments?.getParcelable<CreateTemplateArgument>(ARGUMENTS_KEY)
        )
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var templateEventPoster: TemplateEventPoster

    private val viewModel: CreateTemplateViewModel by viewModels()

    companion object {
        private const val ARGUMENTS_KEY = "templates_arguments_key"

        // Puts the argument in the fragment's arguments bundle, which Android restores when the
        // fragment is recreated, so the lazy read still finds it.
        fun newInstance(createTemplateArgument: CreateTemplateArgument): CreateTemplateFragment {
            return CreateTemplateFragment().apply {
                arguments = bundleOf(
                    ARGUMENTS_KEY to createTemplateArgument
                )
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        submitTemplate()
    }

    private fun onTemplateResult(result: ViewResult<OperationResult>) {
        // Runs before the when, so the spinner is switched off again on Success and Error, not
        // just turned on for Loading.
        getLayoutBinding().button.isLoading = result is ViewResult.Loading

        when (result) {
            is ViewResult.Success -> {
                val operationResult = result.data
                // The server's description wins; when it is null, the toasts below fall back to
                // local strings.
                var resultString = operationResult.resultDescription

                if (operationResult.isSuccessful) {
                    zalbetiaHelper.sendEventOnNextIntercept("m4b_template_created")
                    // A null transfer type, or any type not listed, gives a null analytics label.
                    val transactionType = when (createTemplateArgument.transactionType) {
                        TransferType.BETWEEN_MY_ACCOUNTS -> "own_account"
                        TransferType.CONVERSION -> "conversion"
                        TransferType.WITHIN_BANK -> "withing_bank"
                        TransferType.WITHIN_GEORGIA -> "other_bank"
                        TransferType.FOREIGN -> "foreign"
                        TransferType.TREASURY -> "treasury"
                        TransferType.PAYMENT -> "payment"
                        else -> null
                    }
                    analyticsHelper.logUiEvent(
                        event = "create_template",
                        action = "template",
                        label = transactionType,
                    )
                    // Posted only when the operation succeeded, so listeners never hear of a
                    // failed creation.
                    templateEventPoster.postCreated()
                    showSuccessToast(
                        requireActivity(),
                        resultString ?: getString(R.string.templates_create_template_success)
                    )
                } else {
                    showErrorToast(
                        requireActivity(),
                        resultString ?: getString(R.string.templates_create_template_failed)
                    )
                }

                // Also reached when the operation failed, so the form closes after the error toast
                // and the user must reopen it to retry.
                dismiss()
            }

            is ViewResult.Error -> {
                // A ViewResult.Error gets a dialog instead of a toast, and the form then closes.
                requireActivity().showErrorDialog(result)
                dismiss()
            }

            else -> Unit
        }
    }

    private fun submitTemplate() {
        // When isValid() is false, takeIf yields null and createTemplate is not called, so a blank
        // name is never sent.
        getLayoutBinding().input.takeIf { it.isValid() }?.let {
            viewModel.createTemplate(
                templateName = it.inputText,
                isOnlyForMe = getLayoutBinding().checkbox.isChecked,
                templateArgument = createTemplateArgument,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // attachToRoot is true, so the inflated layout is added straight into the container.
        binding = CheckboxInputBinding.inflate(inflater, container, true)

        setTitle(getString(R.string.templates_create_template_title))
        closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getLayoutBinding().input.setValidator(
            validator = withMessage(
                validator = Validator.NotBlankValidator,
                errorMessage = getString(R.string.common_validation_is_mandatory)
            ),
            afterTextChanged = true,
            shouldValidateLastFocusState = true
        )

        // Runs on every view creation, so "only for me" starts checked unless the user unchecks
        // it.
        getLayoutBinding().checkbox.isChecked = true

        getLayoutBinding().button.setOnClickListener {
            onSubmitClick(it)
        }

        // Tied to viewLifecycleOwner so results stop arriving after onDestroyView, when
        // getLayoutBinding would throw.
        viewModel.createTemplateLiveData.observe(viewLifecycleOwner) {
            onTemplateResult(it)
        }
    }

}
