/*
 * Small string and text-builder helpers for appending lines and spaces, null fallbacks and
 * currency formatting.
 */
package app.ui.ext

import android.text.Editable
import android.text.SpannableStringBuilder
import currency.CurrencyFormatter

fun String.appendLine(line: String?): String {
    // For example, "a".appendLine("b") gives a, a newline, then b; a null line leaves the receiver
    // unchanged.
    return plus(line?.let { "\n$it" }.orEmpty())
}

fun StringBuilder.appendLineIfNotBlank(value: String?) {
    // Null, empty and whitespace-only values add nothing, not even the newline.
    if (value.isNullOrBlank()) {
        return
    }

    append(value).append('\n')
}

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder {
    return append(' ')
}

fun String?.normalizeText(): String? {
    return this?.let { CurrencyFormatter.format(it) }
}

fun Editable?.toStringOrEmpty(): String {
    return this?.toString().orEmpty()
}

fun String?.orDash(): String {
    return this ?: "-"
}

@Deprecated(
    message = "Use Kotlin's orEmpty() instead.",
    replaceWith = ReplaceWith("orEmpty()"),
)
fun String?.orEmptyString(): String {
    return this ?: ""
}
