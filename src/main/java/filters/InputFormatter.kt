package filters

import android.text.InputFilter

/**
 * A rule an input field applies while the user types: the field hands it its current text and
 * puts the returned [InputFilter] on its edit text.
 */
interface InputFormatter {

    fun setText(text: String?)

    fun getFilter(): InputFilter
}
