/*
 * A vertical or horizontal container that gathers its direct FormSelector children after inflation
 * and manages their checked state under one selection type read from XML. Each child's click goes
 * to `internalFormSelectListener`, which first notifies the external listener and then either
 * makes the clicked row the only checked one or toggles it. `formSelectors` is set only in
 * `onFinishInflate`, so the checked-form getters and `selectFormAt` need inflation to have
 * finished.
 */
package ge.bog.designsystem.components.formselector

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import selection.SelectionType
import androidx.core.view.children
import app.resources.ResourceIds

class FormSelectorGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var formSelectListener: FormSelector.FormSelectListener? = null
    /**
     * Holds only direct children that are FormSelector when inflation ends; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var formSelectors: MutableList<FormSelector>
    private lateinit var selectionType: SelectionType

    val multipleSelectionTypeCheckedForms: List<FormSelector>
        get() = if (selectionType == SelectionType.MULTIPLE) {
            formSelectors.filter(FormSelector::isChecked)
        } else emptyList()

    val singleSelectionTypeCheckedForm: FormSelector?
        get() = if (selectionType == SelectionType.SINGLE) {
            formSelectors.firstOrNull(FormSelector::isChecked)
        } else null

    private val internalFormSelectListener = FormSelector.FormSelectListener { formSelector ->
        formSelectListener?.onSelected(formSelector)

        when (selectionType) {
            SelectionType.SINGLE -> selectSingleForm(formSelector)
            SelectionType.MULTIPLE -> toggleForm(formSelector)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.FormSelectorGroup, 0, 0).apply {
            selectionType = SelectionType.fromValue(
                getInt(ResourceIds.FormSelectorGroup_selectionType, -1)
            ) ?: SelectionType.SINGLE
            recycle()
        }
    }

    private fun toggleForm(form: FormSelector) {
        form.isChecked = !form.isChecked
    }

    private fun selectSingleForm(selectedForm: FormSelector) {
        // Selecting the row that is already checked does nothing.
        if (selectedForm.isChecked) return

        formSelectors.forEach {
            // With three rows and the second selected, the checked values become false, true,
            // false and the clickable values become true, false, true, so the checked row can't be
            // tapped again.
            it.isClickable = selectedForm != it
            it.isChecked = selectedForm == it
        }
    }

    fun selectFormAt(index: Int) {
        val form = formSelectors.getOrNull(index)
        // An out-of-range index or an already checked row is ignored; any other row goes through
        // the same listener as a tap, so the external listener is notified.
        if (form == null || form.isChecked) return

        internalFormSelectListener.onSelected(form)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        formSelectors = children
            .mapNotNull { it as? FormSelector }
            .toMutableList()

        formSelectors.forEach {
            it.formSelectListener = internalFormSelectListener
            // Assigning the group's type makes each child rebuild its button as a radio button or
            // a checkbox.
            it.selectionType = selectionType
        }
    }

    fun setOnFormSelectListener(formSelectListener: FormSelector.FormSelectListener) {
        this.formSelectListener = formSelectListener
    }
}
