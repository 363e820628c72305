/*
 * Wraps Android's LengthFilter so input is cut at max characters; getFilter returns the same
 * filter instance on every call.
 */
package app.input

import android.text.InputFilter
import filters.InputFormatter

class LengthLimitedFilter(max: Int) : InputFormatter {
    private val lengthFilter: InputFilter = InputFilter.LengthFilter(max)
    private var text: String? = null

    override fun setText(text: String?) {
        this.text = text
    }

    override fun getFilter(): InputFilter {
        return lengthFilter
    }
}
