/*
 * Formats a BigDecimal by passing its toString text to wrapValue.
 */
package app.ui.ext

import java.math.BigDecimal
import text.format.TextFormatter

fun TextFormatter.formatDecimal(value: BigDecimal?): String {
    return wrapValue(value.toString())
}
