/*
 * Keeps dispatch types whose maxAmount is strictly above the amount, or that have none. A limit of
 * 500 keeps 499 and drops 500. Null dispatchTypes gives null.
 */
package app.transfer3

import transferinfo.DispatchType
import java.math.BigDecimal

fun TransferValidationResult.filterDispatchTypesAbove(amount: BigDecimal): List<DispatchType>? =
    dispatchTypes?.filter { dispatchType ->
        (dispatchType.maxAmount?.let { dispatchType.maxAmount > amount } ?: true)
    }
