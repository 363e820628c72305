/*
 * Holds a title, an amount and optional amounts, each paired with a flag.
 */
package app.account

import money.Money

data class AccountAccordionData(
    val titleText: String,
    val amount: Money,
    val amounts: List<Pair<Money, Boolean>>?,
)
