/*
 * Contract for formatting text with a changeable prefix and suffix, trimming, wrapping and a
 * maximum length.
 */
package text.format

interface TextFormatter {
    var prefix: String
    var suffix: String
    val maxLength: Int
    fun format(value: String, prefix: String? = null, suffix: String? = null): String
    fun trimValue(value: String): String
    fun wrapValue(value: String): String
}
