package app.common

import app.ui.ext.normalizeText
import java.math.BigDecimal

/**
 * An amount paired with its currency as it is shown next to the amount (the code normalized by
 * the currency formatter); either is null when missing.
 */
fun amountWithCurrency(amount: BigDecimal?, currency: String?): Pair<BigDecimal?, String?> =
    amount to currency.normalizeText()
