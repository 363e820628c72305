/*
 * Shows a payment template as a checkable list row with an icon, a two- or three-line description
 * and an amount field. createView inflates the binding, fills the row and wires validation, so it
 * must run before any other member touches the binding. Validation results go to the form
 * context's callback, and the checkbox turns the field and row on or off.
 */
package payments.formfields

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.MinValueRule
import app.form.item.CheckListener
import app.form.item.ElementView
import app.form.item.MessageType
import app.form.item.ValueWatcher
import app.input.LengthLimitedFilter
import app.input.ValidatingCallback
import app.validation.CompositeValidator
import app.validation.Validator
import ge.bog.designsystem.components.list.ThreeLineTextItem
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.form.TemplateElement
import java.math.BigDecimal
import layout.pages.CheckboxListItemBinding
import com.bumptech.glide.Glide
import resources.Icons
import filters.InputFormatter

class AmountFormElement(
    private val formContext: FormContext,
) : ElementView<TemplateElement>() {

    /**
     * Set by createView, and binding throws until then.
     */
    private var _binding: CheckboxListItemBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the callback built in createView. While it is null, isEditable falls back to the base
     * class value.
     */
    private var validator: ValidatingCallback? = null

    override fun setTextListener(listener: ValueWatcher) {
        binding.input.textInput.addTextChangedListener(listener)
    }

    override val label: String?
        get() = binding.input.rawText

    override val isEditable: Boolean
        get() = validator?.isValidated ?: super.isEditable

    override fun clearError() {
        with(binding.input) {
            inputText = ""
            // Keeps the cursor after the text, as every inputText write in this class does.
            textInput.setSelection(inputText.length)
            setInfoText(null)
            resetState()
        }
    }

    override fun showError(text: String?) {
        with(binding.input) {
            inputText = text ?: ""
            textInput.setSelection(inputText.length)
        }
    }

    override fun setLoading(isLoading: Boolean) {

    }

    fun setOnToggleListener(listener: CheckListener) {
        // The listener is told first. Unchecking then disables the input and resets its state, and
        // checking enables it and validates again.
        binding.checkbox.setOnCheckedStateChangeListener { _, isChecked, _ ->
            listener.onCheckedChanged(isChecked)
            with(binding.input) {
                textInput.isEnabled = isChecked
                if (!isChecked) resetState() else isValid()
            }
            with(binding.item) {
                isEnabled = isChecked
                middleItemView?.isEnabled = isChecked
            }
        }
    }

    fun isChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    override fun showMessage(message: CharSequence?, type: MessageType, iconId: String?) {

    }

    override fun onShown() {

    }

    override fun createView(parent: ViewGroup, element: TemplateElement): View {
        val inflater = LayoutInflater.from(parent.context)
        _binding = CheckboxListItemBinding.inflate(inflater, parent, false)

        // A customer name selects the three-line item so that the name can be its subtitle.
        // Otherwise two lines show the template name and code.
        binding.root.middleItemView = (
            if (element.customerName == null) {
                TwoLineTextItem(binding.root.context).apply {
                    title = element.templateName
                    text = element.code
                }
            } else {
                ThreeLineTextItem(binding.root.context).apply {
                    title = element.templateName
                    text = element.code
                    subtitle = element.customerName
                }
            }
        )

        // Shows the placeholder while the icon loads and also when the load fails.
        Glide.with(binding.icon)
            .load(element.icon)
            .centerCrop()
            .placeholder(Icons.placeholder)
            .error(Icons.placeholder)
            .into(binding.icon)

        with(binding.input) {
            textInput.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            val (minLimit, maxLimit) = element.rangeLimits

            // The rules cover a non-blank value, a length within rangeLimits, a number within
            // limits, the amount pattern, and a minimum value rule against zero.
            val validator = CompositeValidator().apply {
                add(Validator.NotBlankValidator)

                add(Validator.LengthRangeValidator(minLimit, maxLimit))

                val (minValue, maxValue) = element.limits
                add(Validator.NumberRangeValidator(minValue, maxValue))

                add(Validator.RegexValidator(AmountRegex))
                add(MinValueRule(BigDecimal.ZERO))
            }

            // Uses the same maxLimit that the length rule checks.
            filters = arrayOf<InputFormatter>(
                LengthLimitedFilter(maxLimit)
            )

            // Each validation outcome goes with the element to the form context's callback, when
            // one is set.
            val callback = ValidatingCallback(validator) {
                formContext.callback?.onElementValidated(element, it)
            }
            this@AmountFormElement.validator = callback

            setValidator(callback, true, false, false)

            setHint(element.title)

            // When both fieldKey and amount exist, amount is written last and wins.
            element.fieldKey?.let {
                inputText = it
                textInput.setSelection(inputText.length)
            }

            element.amount?.let {
                inputText = it.toString()
                textInput.setSelection(inputText.length)
            }
        }

        // The row starts checked before any toggle listener can be attached.
        binding.checkbox.isChecked = true
        return binding.root
    }

    /**
     * For example, 12, 12. and 12.5 match the pattern, while 12.345 does not.
     */
    companion object {
        // Digits with an optional fractional part of at most two digits
        private val AmountRegex = Regex("^[0-9]+(?:\\.[0-9]{0,2})?$")
    }
}
