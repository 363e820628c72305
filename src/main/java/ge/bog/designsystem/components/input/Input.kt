package ge.bog.designsystem.components.input

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.text.mask.TextMaskData
import app.validation.CompositeValidator
import app.validation.Validator
import ge.bog.businessbank.R
import filters.InputFormatter
import text.format.TextFormatter

/**
 * A text field with a label (hint) above, an optional end component (such as a currency badge)
 * and a small end icon, and an info line below. In the error state the field is outlined as
 * invalid and the info line shows the error message in the error colour.
 */
class Input @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val hintView = TextView(context).apply { visibility = View.GONE }

    private val field = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.ds_input_background)
    }

    val textInput: EditText = EditText(context).apply {
        // Each field's own id, so a watcher shared by two inputs tells them apart.
        id = View.generateViewId()
        background = null
        isSingleLine = true
    }

    private val suffixView = TextView(context).apply { visibility = View.GONE }

    private val endComponentContainer = FrameLayout(context).apply { visibility = View.GONE }

    private val endIconView = ImageView(context).apply {
        visibility = View.GONE
        isClickable = true
    }

    /**
     * A text button at the end of the field (e.g. to check a value), shown by [setHasInputButton].
     */
    private val inputButton = TextView(context).apply {
        visibility = View.GONE
        isClickable = true
        gravity = Gravity.CENTER_VERTICAL
    }

    private var maskWatcher: android.text.TextWatcher? = null

    private val infoView = TextView(context).apply { visibility = View.GONE }

    private val normalInfoColor = infoView.currentTextColor

    private var error: CharSequence? = null
    private var invalid = false

    private var validator: Validator? = null
    private var validateAfterTextChanged = false
    private var validateOnFocusLost = false
    private var validOnEmptyText = false

    private var formatter: TextFormatter? = null

    /**
     * The info line under the field; an error set with [setError] is shown instead while present.
     */
    @get:JvmName("getInfoTextValue")
    @set:JvmName("setInfoTextValue")
    var infoText: CharSequence? = null
        set(value) {
            field = value
            updateInfoLine()
        }

    @get:JvmName("getInputTextValue")
    @set:JvmName("setInputTextValue")
    var inputText: String
        get() = textInput.text?.toString().orEmpty()
        set(value) {
            textInput.setText(value)
            textInput.setSelection(textInput.length())
            applyFormatter(textInput.hasFocus())
        }

    /**
     * The text as it stands in the field; with a formatter set, the plain value without the
     * formatting (see [setFormatter]).
     */
    val rawText: String
        get() = textInput.text?.toString().orEmpty().let { formatter?.trimValue(it) ?: it }

    /**
     * Text shown after the entered text, inside the field (for example a currency); empty hides it.
     */
    var suffix: String = ""
        set(value) {
            field = value
            suffixView.text = value
            suffixView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * A view shown at the end of the field, inside it (for example a currency badge).
     */
    var endComponentView: View? = null
        set(value) {
            field = value
            endComponentContainer.removeAllViews()
            if (value != null) {
                (value.parent as? ViewGroup)?.removeView(value)
                endComponentContainer.addView(value)
            }
            endComponentContainer.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        val padding = dp(12)
        field.setPadding(padding, 0, padding, 0)
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        field.addView(textInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        field.addView(suffixView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        field.addView(endComponentContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        field.addView(endIconView, LayoutParams(dp(24), dp(24)).apply { marginStart = dp(8) })
        field.addView(inputButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { marginStart = dp(8) })
        addView(field, LayoutParams(LayoutParams.MATCH_PARENT, dp(56)))
        addView(infoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val array = context.obtainStyledAttributes(attrs, R.styleable.Input, defStyleAttr, 0)
        try {
            array.getText(R.styleable.Input_hint)?.let { setHint(it) }
            array.getString(R.styleable.Input_inputText)?.let { inputText = it }
            array.getText(R.styleable.Input_infoText)?.let { infoText = it }
            endIconView.setImageDrawable(
                array.getDrawable(R.styleable.Input_endIconImageSmall)
                    ?: ContextCompat.getDrawable(context, R.drawable.ds_input_end_icon)
            )
            endIconView.contentDescription = array.getText(R.styleable.Input_endIconDescription)
            array.getResourceId(R.styleable.Input_end_component_layout, 0).takeIf { it != 0 }?.let {
                endComponentView = LayoutInflater.from(context).inflate(it, endComponentContainer, false)
            }
        } finally {
            array.recycle()
        }
    }

    init {
        textInput.doAfterTextChanged { if (validateAfterTextChanged) validate() }
        textInput.setOnFocusChangeListener { _, hasFocus ->
            applyFormatter(hasFocus)
            if (!hasFocus && validateOnFocusLost) validate()
        }
    }

    /**
     * Shows the text through [formatter] (e.g. grouped amount "1,234.50") while the field is not
     * being edited; while it has focus the plain value is shown for typing. [rawText] always gives
     * the plain value. Null removes the formatting.
     */
    fun setFormatter(formatter: TextFormatter?) {
        val plain = rawText
        this.formatter = formatter
        rewrite(plain)
        applyFormatter(textInput.hasFocus())
    }

    private fun applyFormatter(editing: Boolean) {
        val current = formatter ?: return
        val plain = rawText
        if (plain.isEmpty()) return
        rewrite(if (editing) plain else current.format(plain))
    }

    /**
     * Replaces the shown text without passing it through the field's input filters, which only
     * judge what the user types (a plain amount filter would refuse the grouping of the format).
     */
    private fun rewrite(text: String) {
        if (text == textInput.text?.toString()) return
        val filters = textInput.filters
        textInput.filters = arrayOf()
        textInput.setText(text)
        textInput.setSelection(textInput.length())
        textInput.filters = filters
    }

    /**
     * Checks the text with [validator]: after each change when [afterTextChanged] and when the
     * field loses focus when [shouldValidateLastFocusState]; a failed check shows the validator's
     * message as the error. Empty text passes when [isValidOnEmptyText]. Null removes the check.
     */
    fun setValidator(
        validator: Validator?,
        afterTextChanged: Boolean = false,
        shouldValidateLastFocusState: Boolean = false,
        isValidOnEmptyText: Boolean = false
    ) {
        this.validator = validator
        validateAfterTextChanged = afterTextChanged
        validateOnFocusLost = shouldValidateLastFocusState
        validOnEmptyText = isValidOnEmptyText
    }

    /**
     * Adds [validator] to the checks already set: the text must then pass all of them, and the
     * first that fails shows its message. The flags replace the earlier ones, as in
     * [setValidator]. The first validator added is kept as it is, so rules the caller later adds
     * to it (a [CompositeValidator]) apply too.
     */
    fun addValidator(
        validator: Validator,
        afterTextChanged: Boolean = false,
        shouldValidateLastFocusState: Boolean = false,
        isValidOnEmptyText: Boolean = false
    ) {
        val current = this.validator
        val combined = if (current == null) validator else CompositeValidator(listOf(current, validator))
        setValidator(combined, afterTextChanged, shouldValidateLastFocusState, isValidOnEmptyText)
    }

    /**
     * Runs the validator on the current text and shows or clears its error; true without one.
     */
    fun isValid(): Boolean = validate()

    private fun validate(): Boolean {
        val check = validator ?: return true
        val valid = (validOnEmptyText && rawText.isEmpty()) || check.validate(rawText)
        if (valid) clearError() else setError(check.getMessage())
        return valid
    }

    fun setHint(hint: CharSequence?) {
        hintView.text = hint
        hintView.visibility = if (hint.isNullOrEmpty()) View.GONE else View.VISIBLE
        textInput.hint = hint
    }

    fun setInputText(text: CharSequence?) {
        inputText = text?.toString().orEmpty()
    }

    fun setInfoText(text: CharSequence?) {
        infoText = text
    }

    /**
     * Shows the message as an error and marks the field invalid; null removes the error.
     */
    fun setError(message: CharSequence?) {
        error = message
        invalid = message != null
        updateState()
    }

    fun clearError() {
        setError(null)
    }

    /**
     * Marks the field invalid without changing the info line.
     */
    fun markInvalid() {
        invalid = true
        updateState()
    }

    /**
     * Leaves the error state: the field is outlined as normal and the error message removed.
     */
    fun resetState() {
        error = null
        invalid = false
        updateState()
    }

    fun setInputButtonEnabled(enabled: Boolean) {
        endIconView.isEnabled = enabled
        endIconView.alpha = if (enabled) 1f else DISABLED_ALPHA
        inputButton.isEnabled = enabled
        inputButton.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    fun setHasInputButton(hasButton: Boolean) {
        inputButton.visibility = if (hasButton) View.VISIBLE else View.GONE
    }

    fun setInputButtonText(text: CharSequence?) {
        inputButton.text = text
    }

    fun setInputButtonClickListener(listener: View.OnClickListener?) {
        inputButton.setOnClickListener(listener)
    }

    /**
     * The typing rules of the field: each formatter's filter is put on the edit text, in order.
     */
    var filters: Array<InputFormatter> = emptyArray()
        set(value) {
            field = value
            textInput.filters = value.map { it.getFilter() }.toTypedArray()
        }

    /**
     * Lays typed characters into the mask: each placeholder character of [TextMaskData.maskText]
     * takes the next typed character, every other mask character is inserted as it stands, and
     * the prefix goes first. Typing stops at the end of the mask. Null removes the mask.
     */
    fun setMask(mask: TextMaskData?) {
        maskWatcher?.let(textInput::removeTextChangedListener)
        maskWatcher = mask?.let { data ->
            textInput.doAfterTextChanged { editable ->
                val text = editable?.toString().orEmpty()
                val masked = applyMask(data, text)
                if (masked != text) {
                    textInput.setText(masked)
                    textInput.setSelection(masked.length)
                }
            }
        }
    }

    private fun applyMask(data: TextMaskData, text: String): String {
        val prefix = data.prefix.orEmpty()
        val literals = data.maskText.filter { it !in data.placeHolders }.toSet()
        val typed = text.removePrefix(prefix).filter { it !in literals }
            .let { input -> data.pasteFilterRegex?.let { input.replace(it, "") } ?: input }
        if (typed.isEmpty()) return if (text.isEmpty()) text else prefix
        val out = StringBuilder(prefix)
        var next = 0
        for (maskChar in data.maskText) {
            if (next >= typed.length) break
            if (maskChar in data.placeHolders) {
                out.append(typed[next++])
            } else {
                out.append(maskChar)
            }
        }
        return out.toString()
    }

    /**
     * Sets the listener of the small end icon; the icon shows while a listener is set.
     */
    fun setEndIconImageSmallClickListener(listener: View.OnClickListener?) {
        endIconView.setOnClickListener(listener)
        endIconView.visibility = if (listener == null) View.GONE else View.VISIBLE
    }

    /**
     * A field with a click listener is a picker: its text is chosen, not typed, so a tap anywhere on
     * it (the text box too, which would otherwise take the tap to type) reaches the listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        textInput.isFocusable = listener == null
        textInput.isFocusableInTouchMode = listener == null
        textInput.isCursorVisible = listener == null
        textInput.setOnClickListener(listener?.let { View.OnClickListener { _ -> it.onClick(this) } })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInput.isEnabled = enabled
        field.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private fun updateState() {
        field.setBackgroundResource(if (invalid) R.drawable.ds_input_error_background else R.drawable.ds_input_background)
        updateInfoLine()
    }

    private fun updateInfoLine() {
        val shown = error ?: infoText
        infoView.text = shown
        infoView.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
        infoView.setTextColor(
            if (error != null) ContextCompat.getColor(context, R.color.ds_error) else normalInfoColor
        )
    }

    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    companion object {
        private const val DISABLED_ALPHA = 0.4f
    }
}
