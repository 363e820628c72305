/*
 * Holds a pattern plus prefix and suffix lists that format4 joins around the formatted number.
 * setPattern must run first.
 */
package ge.bog.shared

import util.getDecimalFormat

/**
 *
 * Builds a Number format inside
 *
 */
internal class NumberFormatSpec {

    private var pattern: String? = null

    private val suffixes = mutableListOf<String>()

    private val prefixes = mutableListOf<String>()

    fun format4(number: Number): String {
        val formattingPattern = pattern ?: throw IllegalArgumentException("No pattern provided")

        val formatter = getDecimalFormat(formattingPattern)

        // For example, a pattern with suffixes [" ", "%"] gives the formatted digits followed by "
        // %".
        return prefixes.join() + formatter.format(number) + suffixes.join()
    }

    fun getSuffixes(): MutableList<String> = suffixes

    fun setPattern(pattern: String) {
        this.pattern = pattern
    }
}
