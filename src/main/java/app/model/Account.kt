/*
 * Immutable account display and payload values, every field nullable.
 */
package app.model

import java.math.BigDecimal

data class Account(
    val title: String?,
    val payload: String?,
    val availableAmount: BigDecimal?,
    val currency: String?,
    val image: String?,
    val textColorIsDark: String?
)
