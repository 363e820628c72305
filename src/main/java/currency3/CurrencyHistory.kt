/*
 * Immutable pair of a rate and a Date, forming one history point.
 */
package currency3

import java.math.BigDecimal
import java.util.Date

data class CurrencyHistory(
    val rate: BigDecimal,
    val date: Date
)
