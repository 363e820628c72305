/*
 * Shows a form element as an input whose value is chosen from a fixed option list in a picker
 * sheet. createView inflates the binding, adds a not-blank validator for required elements, then
 * builds an OptionSelector. The selector must be built after inflation because its init registers
 * the click listener on binding. The selector keeps the chosen option: the input displays its
 * optionValue, while label reports its optionKey. Preset values reach the selector through
 * showError, which selects by key.
 */
package payments.formfields

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.FormElement
import app.form.item.ElementView
import app.form.item.ValueWatcher
import app.form.model.ServiceParameterInputFieldOption
import app.input.ValidatingCallback
import app.validation.Validator
import app.validation.withMessage
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import layout.pages.InputBinding
import picker.OptionPickerSheet
import strings.FormStrings

class SelectFieldRenderer(private val formContext: FormContext) : ElementView<FormElement>() {

    /**
     * Created only when the element has at least one option. It owns the current selection and
     * opens the picker when the input is tapped.
     */
    private inner class OptionSelector(
        private val title: String?,
        private val options: List<ServiceParameterInputFieldOption>
    ) : View.OnClickListener {

        /**
         * Every assignment to selectedOption, null included, rewrites the input text, so the view
         * always mirrors the selection; null shows an empty field.
         */
        private inner class SelectedOptionDelegate(value: ServiceParameterInputFieldOption? = null):
            ObservableProperty<ServiceParameterInputFieldOption?>(value) {

            override fun afterChange(
                property: KProperty<*>,
                oldValue: ServiceParameterInputFieldOption?,
                newValue: ServiceParameterInputFieldOption?
            ) {
                binding.input.apply {
                    setInputText(newValue?.optionValue.orEmpty())
                    textInput.setSelection(inputText.length)
                }
            }
        }

        private var selectedOption by SelectedOptionDelegate()

        init {
            binding.input.setOnClickListener(this)
        }

        fun getSelectedValue(): String? = selectedOption?.optionKey

        fun selectByValue(value: String?) {
            // Matches on optionKey. A null value, or one matching no option, sets the selection to
            // null and empties the input.
            selectedOption = options.find { it.optionKey == value }
        }

        override fun onClick(v: View) {
            // Each tap creates a new sheet. A pick updates selectedOption, and so the text, and
            // then closes the sheet.
            OptionPickerSheet.newInstance(title, options).apply {
                setOnOptionSelected {
                    selectedOption = it
                    dismiss()
                }
            }.show(formContext.activity.supportFragmentManager, null)
        }
    }

    private var _binding: InputBinding? = null
    /**
     * Throws if read before createView has inflated the layout.
     */
    private val binding: InputBinding get() = _binding!!

    private var optionSelector: OptionSelector? = null
    private var inputFilter: ValidatingCallback? = null

    private fun setupOptions(element: FormElement) {
        element.options?.run {
            if (isNotEmpty()) optionSelector = OptionSelector(
                title = element.title,
                options = this
            )
        }
    }

    override fun setTextListener(listener: ValueWatcher) {
        binding.input.textInput.addTextChangedListener(listener)
    }

    /**
     * Null when there is no selector or nothing is selected. Otherwise it is the option's key, not
     * the text shown.
     */
    override val label: String?
        get() = optionSelector?.getSelectedValue()

    override val isEditable: Boolean
        get() = inputFilter?.isValidated ?: super.isEditable

    /**
     * Empties the displayed text and info message and resets the input state; the selector's
     * stored option is left as is.
     */
    override fun clearError() {
        binding.input.apply {
            setInputText("")
            textInput.setSelection(inputText.length)

            setInfoText(null)
            resetState()
        }
    }

    override fun showError(value: String?) {
        // Selects the option whose key equals value. Does nothing when the element has no options,
        // because no selector exists.
        optionSelector?.selectByValue(value)
    }

    override fun createView(container: ViewGroup, element: FormElement): View {
        _binding = InputBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.input.isEnabled = element.isEditable

        if (element.isRequired) {
            with(Validator.NotBlankValidator withMessage formContext.getString(FormStrings.required_field_error)) {
                // The validator is only attached when the element is required; otherwise
                // editability falls back to the base rule.
                inputFilter = ValidatingCallback(this) { isValid -> formContext.callback?.onElementValidated(element, isValid) }
                binding.input.addValidator(inputFilter!!, true, false, false)
            }
        }

        binding.input.setHint(element.title)

        // Must run after inflation, since OptionSelector's init touches binding.
        setupOptions(element)

        // The preset key and the preset label are both treated as option keys. When both are
        // present, the label call runs last and decides the selection.
        element.fieldKey?.run(this::showError)
        element.fieldLabel?.run(this::showError)

        return binding.root
    }
}
