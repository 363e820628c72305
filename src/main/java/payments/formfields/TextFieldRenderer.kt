/*
 * Shows a form element as a text or numeric input with validation, masking and an optional
 * debt-check button. createView sets everything up in one pass: enabled state, mask from the hint,
 * keyboard type, the DEBT button, a composite validator, a max-length filter, the validating
 * callback and any preset text. It must run before the other methods, because binding throws until
 * then. The callback reports each validation result to the form context and, for DEBT fields,
 * enables or disables the button. showMessage sends info and error text to the input and feedback
 * rows to a separate container.
 */
package payments.formfields

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.MinValueRule
import app.form.item.Element.Direction
import app.form.item.Element.ElementType
import app.form.item.ElementView
import app.form.item.MessageType
import app.form.item.ValueWatcher
import app.input.LengthLimitedFilter
import app.input.ValidatingCallback
import app.tint.ImageSource
import app.text.mask.TextMaskData
import app.validation.CompositeValidator
import app.validation.Validator
import app.validation.withMessage
import filters.InputFormatter
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElement
import java.math.BigDecimal
import layout.pages.InlineFeedbackBinding
import layout.pages.InlineFeedbackSecondaryBinding
import layout.pages.InputFrameBinding
import strings.FormStrings

class TextFieldRenderer(private val formContext: FormContext) : ElementView<FormElement>() {


    companion object {
        // Digits with at most two decimal places
        private val AMOUNT_PATTERN = Regex("""^[0-9]+(?:\.[0-9]{0,2})?$""")
    }

    private var _binding: InputFrameBinding? = null
    /**
     * Throws until createView has run.
     */
    private val binding: InputFrameBinding get() = _binding!!

    /**
     * Null until createView has run; isEditable uses the base rule while it is null.
     */
    private var validatingCallback: ValidatingCallback? = null

    override fun setTextListener(listener: ValueWatcher) {
        binding.input.textInput.addTextChangedListener(listener)
    }

    override val label: String
        get() = binding.input.rawText

    /**
     * Clears the info text, the input state and any feedback rows, but keeps the typed text.
     */
    override fun onShown() {
        resetInput()
        clearFeedback()
    }

    override val isEditable: Boolean
        get() = validatingCallback?.isValidated ?: super.isEditable

    override fun clearError() {
        binding.input.apply {
            setInputText("")
            textInput.setSelection(inputText.length)

            setInfoText(null)
            resetState()
        }
    }

    /**
     * Writes value into the field as its text, with null giving an empty field, and moves the
     * cursor to the end.
     */
    override fun showError(value: String?) {
        binding.input.apply {
            setInputText(value.orEmpty())
            textInput.setSelection(inputText.length)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Disables the input button while loading; only DEBT fields show that button.
        binding.input.setInputButtonEnabled(!isLoading)
    }

    override fun showMessage(message: CharSequence?, type: MessageType, iconUrl: String?) {
        when (type) {
            // Shows the message as neutral info text and clears any invalid state.
            MessageType.INFO -> {
                binding.input.apply {
                    setInfoText(message)
                    resetState()
                }
            }

            // Uses the same text slot as INFO, but marks the input invalid instead of resetting
            // it.
            MessageType.ERROR -> {
                binding.input.apply {
                    setInfoText(message)
                    markInvalid()
                }
            }

            // Old feedback rows are always removed first, so a null message simply clears the
            // container. Otherwise, one row is inflated and attached straight to the container.
            MessageType.FEEDBACK -> {
                val containerInfo = binding.root
                binding.container.removeAllViews()

                if (message != null) {
                    // Without an icon the secondary layout is used; with one, the image is loaded
                    // from iconUrl.
                    if (iconUrl == null) {
                        val detailsView = InlineFeedbackSecondaryBinding.inflate(
                            LayoutInflater.from(containerInfo.context),
                            binding.container,
                            true
                        )

                        detailsView.root.setTitleText(message)
                    } else {
                        val detailsView = InlineFeedbackBinding.inflate(
                            LayoutInflater.from(containerInfo.context),
                            binding.container,
                            true
                        )

                        detailsView.root.setTitleText(message)
                        detailsView.root.setFeedbackImage(ImageSource.UrlImage(iconUrl))
                    }
                }
            }

            else -> Unit // Do nothing
        }
    }

    override fun createView(container: ViewGroup, element: FormElement): View {
        _binding = InputFrameBinding.inflate(LayoutInflater.from(container.context), container, false)

        with(binding.input) {
            // The field is enabled only when the element is editable.
            isEnabled = element.isEditable

            element.fieldHint?.let {
                // The hint text becomes the mask pattern, with 'X' as its placeholder character.
                setMask(
                    mask = TextMaskData(
                        maskText = it,
                        placeHolders = listOf('X'),
                        null,
                        null
                    )
                )
            }

            // INPUT_NUMBER gets a number keyboard, and INPUT_AMOUNT and AMOUNT also allow a
            // decimal point. Every other type gets a visible-password text keyboard.
            val type = when (element.type) {
                ElementType.INPUT_NUMBER -> TYPE_CLASS_NUMBER
                ElementType.INPUT_AMOUNT, ElementType.AMOUNT -> TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL
                else -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            textInput.inputType = type

            when (val eType = element.direction) {
                // DEBT fields get an input button that starts disabled. Only a passing validation
                // result in the callback below enables it.
                Direction.DEBT -> {
                    setHasInputButton(true)
                    setInputButtonEnabled(false)
                    setInputButtonText(formContext.getString(FormStrings.check_debt_button))
                    setInputButtonClickListener { view -> onDebtButtonClick(eType, element, view) }
                }

                else -> Unit // Do nothing
            }

            val validator = CompositeValidator()

            // Blank input counts as an error only for required elements; the length, range and
            // format rules are added either way.
            if (element.isRequired)
                validator += Validator.NotBlankValidator withMessage formContext.getString(FormStrings.required_field_error)

            val lengthRange = element.rangeLimits
            // rangeLimits supplies the minimum and maximum length as a pair. Each bound is a
            // separate validator, so each can carry its own message.
            validator += Validator.LengthRangeValidator(min = lengthRange.first) withMessage formContext.getString(FormStrings.min_length_error)
            validator += Validator.LengthRangeValidator(max = lengthRange.second) withMessage formContext.getString(FormStrings.max_length_error)

            // For types in ElementType.inputTypes, the text is also checked as a number: against
            // the limits range, the two-decimal format and the zero-amount rule, each with its own
            // message.
            if (element.type in ElementType.inputTypes) {
                val amountRange = element.limits
                validator += Validator.NumberRangeValidator(min = amountRange.first) withMessage formContext.getString(FormStrings.min_amount_error)
                validator += Validator.NumberRangeValidator(max = amountRange.second) withMessage formContext.getString(FormStrings.max_amount_error)

                validator += Validator.RegexValidator(AMOUNT_PATTERN) withMessage formContext.getString(FormStrings.amount_format_error)

                validator += MinValueRule(BigDecimal.ZERO) withMessage formContext.getString(FormStrings.zero_amount_error)
            }

            // Apart from validation, typing is also capped at the same maximum length; this
            // replaces any filters set earlier.
            filters = arrayOf<InputFormatter>(LengthLimitedFilter(lengthRange.second))

            // Runs on each validation result. For DEBT fields, the result also enables or disables
            // the button and removes any shown feedback.
            validatingCallback = ValidatingCallback(validator) { isValid ->
                formContext.callback?.onElementValidated(element, isValid)
                if (element.direction == Direction.DEBT) {
                    setInputButtonEnabled(isValid)
                    clearFeedback()
                }
            }.also { callback ->
                addValidator(callback, true, false, false)
            }

            setHint(element.title)

            // fieldKey and then fieldLabel are written as text, so when both exist the label is
            // what remains.
            element.fieldKey?.let {
                setInputText(it)
                textInput.setSelection(inputText.length)
            }

            element.fieldLabel?.let {
                setInputText(it)
                textInput.setSelection(inputText.length)
            }
        }
        return binding.root
    }

    private fun onDebtButtonClick(actionType: Direction, element: FormElement, view: View) {
        // Forwards the direction and the element's action to the form callback; the clicked view
        // is not used.
        formContext.callback?.onAction(actionType, element.action)
    }

    private fun clearFeedback() {
        binding.container.removeAllViews()
    }

    private fun resetInput() {
        binding.input.apply {
            setInfoText(null)
            resetState()
        }
    }
}
