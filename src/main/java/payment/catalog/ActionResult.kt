package payment.catalog

import java.math.BigDecimal

/**
 * The commission a payment action costs; zero when the service reports none.
 */
data class ActionResult(
    val amount: BigDecimal
)
