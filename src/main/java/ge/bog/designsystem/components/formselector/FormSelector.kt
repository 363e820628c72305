/*
 * A checkable row that shows a title, a description, an optional right-side view and a radio
 * button or checkbox that mirrors the row's own checked flag. The `checked` field holds the state;
 * `setChecked` and `toggle` both go through `setFormChecked`, which copies it onto the current
 * selector button and refreshes the drawable state so `state_checked` reaches backgrounds. A click
 * is handed to `formSelectListener` when one is attached, and otherwise toggles the row.
 * `selectionType` chooses the button kind, and `setEnabled` dims the content, recolors the text
 * and clears the checked state.
 */
package ge.bog.designsystem.components.formselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import selection.SelectionType
import resources.ColorResources
import app.resources.ResourceIds
import app.tint.ChildViewDelegate
import app.tint.ColorSource
import app.tint.TextContentDelegate
import app.ui.binding5.LayerFeedbackBinding
import extensions.resolveColor
import ge.bog.designsystem.components.checkbox.CheckboxView
import ge.bog.designsystem.components.radiobutton.RadioButtonView

class FormSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    class FeedbackData

    fun interface FormSelectListener {
        fun onSelected(form: FormSelector)
    }

    /**
     * Inflated with attachment to this FrameLayout, so `onFinishInflate` expects the inflated
     * layout at child index 0 and the first XML-declared child at index 1.
     */
    private val binding = LayerFeedbackBinding.inflate(LayoutInflater.from(context), this, true)
    private val selectorButtonDelegate = ChildViewDelegate<CompoundButton>(binding.titleContainer)
    private val rightViewDelegate = ChildViewDelegate<View>(binding.contentLayout)
    private val titleDelegate =
        TextContentDelegate(binding.titleTextView, onContentChanged = ::updateTitleVisibility)
    private val descriptionDelegate = TextContentDelegate(
        binding.buttonClose,
        onContentChanged = ::updateDescriptionVisibility
    )
    private var selectorButton by selectorButtonDelegate
    private var checked = false
    internal var selectionType = SelectionType.SINGLE
        set(value) {
            setType(value)
            field = value
        }
    var rightView by rightViewDelegate
    var title by titleDelegate
    var description by descriptionDelegate
    internal var formSelectListener: FormSelectListener? = null

    // Feedback is never shown: reading returns null, setting hides the feedback views.
    var feedback: FeedbackData?
        get() = null
        set(value) {
            updateFeedback(value)
        }

    init {
        // Builds the default SINGLE button, so a standalone row shows a radio button until a group
        // assigns another type.
        setType(selectionType)

        setOnClickListener {
            // `onSelected` returns Unit, so `toggle()` runs only when no listener is set; with a
            // listener attached, the row leaves its new state to the listener.
            formSelectListener?.onSelected(this) ?: toggle()
        }
        context.obtainStyledAttributes(attrs, ResourceIds.FormSelector, 0, 0).apply {
            // Attributes are applied only when present, so an omitted title or description leaves
            // that text view as inflated.
            getString(ResourceIds.FormSelector_title)?.let { title = it }
            getString(ResourceIds.FormSelector_description)?.let { description = it }
            recycle()
        }
    }

    private fun updateTitleVisibility(sequence: CharSequence?) {
        // A null or empty title collapses the text view instead of leaving blank space.
        binding.titleTextView.isGone = binding.titleTextView.text.isNullOrEmpty()
    }

    private fun updateDescriptionVisibility(sequence: CharSequence?) {
        binding.buttonClose.isGone = binding.buttonClose.text.isNullOrEmpty()
    }

    private fun updateFeedback(feedbackData: FeedbackData?) {
        binding.feedback.isGone = true
        hideFeedbackSpace()
    }

    private fun syncSelectorChecked(isChecked: Boolean) {
        selectorButton?.isChecked = isChecked
    }

    private fun hideFeedbackSpace() {
        binding.feedbackSpacing.isGone = binding.group.isVisible || true
    }

    private fun setType(type: SelectionType) {
        // Assigning through the delegate swaps the child inside the container, so each type change
        // creates a fresh button, which is given the current checked state.
        selectorButton = when (type) {
            SelectionType.SINGLE -> RadioButtonView(context)
            SelectionType.MULTIPLE -> CheckboxView(context)
        }.apply {
            // Horizontal padding is zeroed and the vertical padding is kept, so the button lines
            // up with the container's edge.
            setPadding(0, paddingTop, 0, paddingBottom)
            setBackgroundResource(android.R.color.transparent)
            // Copying the current flag keeps the selection when the type changes, for example when
            // a checked row switches from radio button to checkbox.
            isChecked = this@FormSelector.checked
            // A non-clickable button lets the tap reach this row's click listener, so the listener
            // or `toggle` stays the only path that changes state.
            isClickable = false
        }
    }

    private fun setFormChecked(value: Boolean) {
        checked = value
        syncSelectorChecked(value)
        // This triggers `onCreateDrawableState`, which adds or drops `state_checked` to match the
        // new value.
        refreshDrawableState()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        isClickable = enabled
        // Disabling clears the checked state; enabling keeps the user's choice.
        if (!enabled) isChecked = false
        selectorButton?.isEnabled = enabled
        // Disabled content is drawn at 30% opacity, and enabled content at full opacity.
        binding.contentLayout.alpha = if (enabled) 1.0f else 0.3f

        applyTextColor(
            binding.titleTextView,
            enabled,
            ColorSource.AttributeColor(ColorResources.primaryTextColor)
        )
        applyTextColor(
            binding.buttonClose,
            enabled,
            ColorSource.AttributeColor(ColorResources.secondaryTextColor)
        )
        binding.listView.isEnabled = enabled
    }

    /**
     * An enabled view takes the given color source; a disabled view always takes
     * `disabledTextColor`, whatever source was passed in.
     */
    private fun applyTextColor(
        textView: TextView,
        enabled: Boolean,
        enabledTextColor: ColorSource
    ) {
        val context = textView.context

        val color = if (enabled) {
            enabledTextColor.getRawColor(context)
        } else {
            resolveColor(context, ColorResources.disabledTextColor)
        }
        textView.setTextColor(color)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Moves the first XML child into the right-view slot; for example, an ImageView declared
        // inside the row is removed from index 1 and assigned to `rightView`. Only that one child
        // is moved.
        if (childCount > 1) {
            getChildAt(1).let { rightView ->
                removeView(rightView)
                this.rightView = rightView
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        setFormChecked(checked)
    }

    override fun toggle() {
        // Goes through `setChecked`, so the button and drawable state follow the new value.
        isChecked = !isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because `state_checked` may be merged in; it is filled only
        // when the row is checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(drawableState, checkedStateSet)
        return drawableState
    }

    companion object {
        private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    }
}
