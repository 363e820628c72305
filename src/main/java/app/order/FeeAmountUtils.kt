/*
 * A null FeeAmount or a null amount counts as zero, which gives false.
 */
package app.order

import java.math.BigDecimal

fun FeeAmount?.isPositive(): Boolean {
    return (this?.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO
}
