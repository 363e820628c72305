package app.input

import android.text.InputFilter

/**
 * Keeps an amount field to digits with at most one decimal point and two decimals; an edit that
 * would leave anything else is refused.
 */
class AmountInputFilter {

    fun filter(): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        if (AMOUNT_PATTERN.matches(result)) null else ""
    }

    private companion object {
        val AMOUNT_PATTERN = Regex("\\d*(\\.\\d{0,2})?")
    }
}
