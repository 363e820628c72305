package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount field hold only a plain decimal number with at most two fraction digits, as the
 * loan screens format amounts ("###,##0.00"): "1250", "1250." and "1250.5" are accepted, a second
 * point, a third decimal or any other character is refused.
 */
class AmountInputFilter(private val maxFractionDigits: Int = 2) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // null keeps the edit as typed; an empty string refuses it and leaves the field unchanged.
        return if (isAmount(result)) null else ""
    }

    private fun isAmount(text: CharSequence): Boolean {
        val point = text.indexOf('.')
        if (point != text.lastIndexOf('.')) return false
        if (text.any { it != '.' && !it.isDigit() }) return false
        return point < 0 || text.length - point - 1 <= maxFractionDigits
    }
}
