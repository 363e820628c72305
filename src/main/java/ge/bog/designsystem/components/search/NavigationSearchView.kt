package ge.bog.designsystem.components.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import ge.bog.businessbank.R

/**
 * A search bar with a navigation (back) button before the search field: the screen's header on
 * search pages. Text changes of the field go to the text listener like in [SearchView].
 */
class NavigationSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val navigationButton = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        isClickable = true
    }

    private val searchView = SearchView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val buttonSize = (40 * resources.displayMetrics.density).toInt()
        val buttonPadding = (8 * resources.displayMetrics.density).toInt()
        navigationButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
        addView(navigationButton, LayoutParams(buttonSize, buttonSize))
        addView(searchView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        navigationButton.setOnClickListener(listener)
    }

    fun setOnTextChangeListener(listener: ((String) -> Unit)?) {
        searchView.setOnTextChangeListener(listener)
    }

    /** Replaces the query; the text listener receives it like a typed change. */
    fun setInputText(text: CharSequence?) {
        searchView.setInputText(text)
    }

    /**
     * Moves the focus into the search field and opens the keyboard for it.
     */
    fun focus() {
        val field = searchView.findViewById<EditText>(R.id.searchEditText) ?: return
        field.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}
