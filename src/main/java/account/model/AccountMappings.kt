/*
 * Extension helpers that pair an account's amount with its currency and convert card types.
 */
package account.model

import provisioning.CardNetwork
import java.math.BigDecimal

/**
 * The amount comes first and the currency second, which may be null.
 */
fun Account.availableAmountByCcy(): Pair<BigDecimal, String?> {
    return availableAmount to ccy
}

fun CardType.toCardScheme(): CardNetwork {
    return when (this) {
        CardType.AMEX -> CardNetwork.AMEX
        CardType.VISA -> CardNetwork.VISA
        CardType.MC -> CardNetwork.MASTERCARD
    }
}
