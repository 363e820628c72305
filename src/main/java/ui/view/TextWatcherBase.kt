/*
 * Gives TextWatcher no-op onTextChanged and afterTextChanged, so subclasses only have to implement
 * beforeTextChanged.
 */
package ui.view

import android.text.Editable
import android.text.TextWatcher

abstract class TextWatcherBase : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) =
        Unit

    override fun afterTextChanged(editable: Editable) = Unit

}
