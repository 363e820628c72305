/*
 * Extension functions convert between Long and BigDecimal, with null-passing variants, rounding
 * toward negative infinity when going back to Long.
 */
package app.common

import java.math.BigDecimal
import java.math.RoundingMode

fun Long.toBigDecimal(): BigDecimal {
    return BigDecimal.valueOf(this)
}

fun Long?.toBigDecimalOrNull(): BigDecimal? {
    return this?.let {
        BigDecimal.valueOf(it)
    }
}

/**
 * FLOOR rounds toward negative infinity, so 2.7 gives 2 and -2.3 gives -3.
 */
fun BigDecimal.toLongFloor(): Long {
    return setScale(0, RoundingMode.FLOOR).toLong()
}

fun BigDecimal?.toLongFloorOrNull(): Long? {
    return this?.let {
        it.setScale(0, RoundingMode.FLOOR).toLong()
    }
}
