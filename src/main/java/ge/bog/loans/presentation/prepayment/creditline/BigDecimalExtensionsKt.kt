/*
 * Treats null as zero, so the result is true only for a nonzero amount, and compareTo ignores
 * scale, so 0.00 also counts as empty.
 */
package ge.bog.loans.presentation.prepayment.creditline

import java.math.BigDecimal

fun BigDecimal?.hasValue(): Boolean {
    return (this ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0
}
