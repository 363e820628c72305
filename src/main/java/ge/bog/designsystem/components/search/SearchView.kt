/*
 * Builds a search row in code: a magnifier, a single-line BogEditText with id searchEditText that
 * takes the remaining width, and a clear button. A single TextWatcher drives both the clear
 * button's visibility and the text listener. Because of this, typing, the clear button and
 * setInputText all reach the listener through afterTextChanged. The hint is read from android:hint
 * in the layout attributes.
 */
package ge.bog.designsystem.components.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ge.bog.businessbank.R
import ge.bog.designsystem.components.input.BogEditText

/**
 * A search field: a magnifier icon, the query field (id `searchEditText`) and a clear button
 * that shows while there is a query. The text listener receives every change of the query.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val searchIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_search)
    }

    private val editText = BogEditText(context).apply {
        id = R.id.searchEditText
        background = null
        isSingleLine = true
    }

    private val clearButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
        isClickable = true
    }

    private var textChangeListener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.ds_input_background)
        val iconSize = (24 * resources.displayMetrics.density).toInt()
        addView(searchIcon, LayoutParams(iconSize, iconSize))
        // Zero width with weight 1 lets the field fill the space between the two 24dp icons.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton, LayoutParams(iconSize, iconSize))
        // Clearing goes through the watcher, so the listener receives an empty query and the
        // button hides itself.
        clearButton.setOnClickListener { editText.setText("") }
        // Only android:hint is requested, so it sits at index 0. The array is recycled right after
        // being read.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint), defStyleAttr, 0)
        editText.hint = array.getText(0)
        array.recycle()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty query.
                val query = s?.toString().orEmpty()
                clearButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                textChangeListener?.invoke(query)
            }
        })
    }

    fun setOnTextChangeListener(listener: ((String) -> Unit)?) {
        // A newly set listener hears only later changes, not the text already in the field.
        textChangeListener = listener
    }

    /** Replaces the query; the text listener receives it like a typed change. */
    fun setInputText(text: CharSequence?) {
        editText.setText(text)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        clearButton.isEnabled = enabled
        // The whole row is dimmed to 40% opacity, while only the field and the clear button are
        // actually disabled.
        alpha = if (enabled) 1f else 0.4f
    }
}
