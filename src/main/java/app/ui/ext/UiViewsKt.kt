/*
 * View extensions for placeholder rows with side margins, turning off app bar dragging, finding a
 * scrolling ancestor, and helpers for the design system's Input, ListItem, SearchView and
 * FormSelector. Two text helpers debounce callbacks: one reposts a Runnable on the EditText
 * itself, and the other uses a Handler on the current thread's looper. RecyclerView decorations
 * are swapped through a view tag, so a new one replaces the decoration this helper added before.
 */
package app.ui.ext

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.shimmer.PlainViewBinding
import app.ui.shimmer.TwoTextBinding
import com.google.android.material.appbar.AppBarLayout
import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView
import ge.bog.designsystem.components.formselector.FormSelector
import ge.bog.designsystem.components.input.Input
import ge.bog.designsystem.components.list.ListItem
import ge.bog.designsystem.components.search.SearchView
import ge.bog.shared.SharedIds
import ui.view.TextWatcherBase

fun inflateWithHorizontalMargin(parent: ViewGroup, marginHorizontal: Int? = null): View =
    PlainViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).root.apply {
        // A null margin leaves the layout params untouched; otherwise they must be
        // MarginLayoutParams, and the top and bottom margins are kept.
        marginHorizontal?.let {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(marginHorizontal, topMargin, marginHorizontal, bottomMargin)
            }
        }
    }

fun AppBarLayout.disableAppBarDrag() {
    when {
        // If the bar is already laid out with no pending layout, the callback is set now;
        // otherwise the same step waits for the next layout. The params must be
        // CoordinatorLayout.LayoutParams.
        isLaidOut && !isLayoutRequested -> (layoutParams as CoordinatorLayout.LayoutParams).behavior?.let {
            (it as? AppBarLayout.Behavior)?.setDragCallback(NonDraggableCallback())
        }
        else -> doOnLayout {
            (layoutParams as CoordinatorLayout.LayoutParams).behavior?.let {
                (it as? AppBarLayout.Behavior)?.setDragCallback(NonDraggableCallback())
            }
        }
    }
}

fun View.findScrollParent(): ViewGroup? {
    var view = parent
    // Walks up the ancestors and returns the nearest ScrollView or NestedScrollView, or null at
    // the root.
    while (view != null) {
        if (view is ScrollView || view is NestedScrollView) {
            return view as ViewGroup
        }
        view = view.parent
    }
    return null
}


val Input.currencyBadge: CurrencyBadgeView
    get() = requireNotNull(endComponentView as? CurrencyBadgeView) {
        "CurrencyBadgeView not found for this Input. To set the endComponentView, use the " +
                "app:end_component_layout attribute in XML, or utilize the Input#endComponentView property."
    }

fun EditText.addDebouncedTextListener(
    debounceMillis: Long = 0,
    getText: () -> String = { text.toStringOrEmpty() },
    onChanged: (String) -> Unit,
) {
    addTextChangedListener(object : TextWatcherBase() {
        private val runnable = Runnable { notifyChanged() }
        private var previousText: String = ""

        override fun afterTextChanged(s: Editable) {
            // previousText is captured in beforeTextChanged, so edits that leave the text the same
            // are ignored.
            if (previousText == getText()) return

            if (debounceMillis > 0) {
                // Each edit cancels the pending run and reposts it. With 300 ms, typing at 0 and
                // 100 ms fires once, near 400 ms, with the latest text.
                this@addDebouncedTextListener.removeCallbacks(runnable)
                this@addDebouncedTextListener.postDelayed(runnable, debounceMillis)
            } else {
                notifyChanged()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            previousText = getText()
        }

        private fun notifyChanged() {
            // The watcher is detached while onChanged runs, so text set by the callback does not
            // trigger it again.
            this@addDebouncedTextListener.removeTextChangedListener(this)
            onChanged(getText())
            this@addDebouncedTextListener.addTextChangedListener(this)
        }
    })
}

fun Input.reset() {
    setError(null)
    infoText = null
    resetState()
}

/**
 * These three throw a NullPointerException when that slot has no view.
 */
fun <BOTTOM : View> ListItem<*, *, *, BOTTOM>.requireBottomView(): BOTTOM =
    bottomItemView!!

fun <MIDDLE : View> ListItem<*, MIDDLE, *, *>.requireMiddleView(): MIDDLE =
    middleItemView!!

fun <RIGHT : View> ListItem<*, *, RIGHT, *>.requireRightView(): RIGHT =
    rightItemView!!

fun Input.setCurrencyBadgeVisible(value: Boolean) =
    (currencyBadge.parent as View).setVisibility(if (value) View.VISIBLE else View.GONE)

fun Input.setCurrencyName(currencyName: String) {
    // Existing text is saved and cleared, then set again after the suffix changes.
    if (rawText.isNotEmpty()) {
        val text = rawText
        textInput.text.clear()
        suffix = " " + currencyName.normalizeText()
        inputText = text
    } else {
        suffix = " " + currencyName.normalizeText()
    }
}

fun Input.setInputEnabled(value: Boolean) {
    // Both the inner field and the Input itself are toggled.
    textInput.isEnabled = value
    isEnabled = value
}

fun RecyclerView.replaceItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    (getTag(SharedIds.itemDecorationTag) as? RecyclerView.ItemDecoration)?.let { removeItemDecoration(it) }
    addItemDecoration(itemDecoration)
    setTag(SharedIds.itemDecorationTag, itemDecoration)
}

fun SearchView.setDebouncedOnTextChange(debounceMillis: Long = 500, action: (String) -> Unit) {
    // Throws when the calling thread has no looper.
    val handler = Handler(Looper.myLooper() ?: error("Required value was null."))

    setOnTextChangeListener { text ->
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            { action(text) },
            debounceMillis
        )
    }
}

fun FormSelector.setRightViewWithCaption(text: String, caption: String? = null) {
    val root = TwoTextBinding.inflate(LayoutInflater.from(context), this, false)
    root.subtitleView.text = text
    // A null caption hides the title view.
    root.titleView.isVisible = caption != null
    root.titleView.text = caption
    rightView = root.root
}

fun Input.setInputTextDisableIfFilled(text: String?, disableIfHasValue: Boolean = false) {
    // With the flag set, the input stays enabled only when the text is null or empty; null is
    // written as an empty string.
    if (disableIfHasValue) this.isEnabled = text.isNullOrEmpty()
    setInputText(text.orEmpty())
}
