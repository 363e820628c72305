/*
 * Inflates a checkbox layout into a parent view group and connects its text and both listeners to
 * the caller's callbacks.
 */
package app.evvavia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding7.CheckboxBinding

object CheckboxFactory {

    fun addCheckbox(
        parent: ViewGroup,
        leadingText: String,
        clickableText: String?,
        onTextClick: (() -> Unit)?,
        onCheckedStateChange: (Boolean) -> Unit,
    ) {
        // Passing true attaches the inflated root to parent, so nothing is returned and the caller
        // need not add it.
        val binding = CheckboxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            true,
        )

        binding.root.apply {
            setTextWithLink(leadingText, clickableText)
            setTextClickListener { onTextClick?.invoke() }
            setOnCheckedStateChangeListener { _, isChecked, _ ->
                onCheckedStateChange.invoke(isChecked)
            }
        }
    }
}
