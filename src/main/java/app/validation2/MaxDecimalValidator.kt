/*
 * Passes only if every string, read as a decimal, is at most max; blank or non-numeric strings
 * count as zero, and an empty inputs array passes.
 */
package app.validation2

import app.validation.Validator
import java.math.BigDecimal

class MaxDecimalValidator(private val max: BigDecimal) : Validator {
    override fun validate(vararg inputs: String): Boolean {
        try {
            for (input in inputs) {

                // Missing or non-numeric inputs count as zero
                val bdValue = when {
                    input.isNullOrBlank() -> BigDecimal.ZERO
                    input.toBigDecimalOrNull() != null -> input.toBigDecimal()
                    else -> BigDecimal.ZERO
                }

                // The comparison uses compareTo, so scale is ignored: with max 100, "100.00"
                // passes and "100.01" fails.
                if (bdValue > max) {
                    return false
                }
            }

        } catch (e: Exception) {
            return false
        }
        return true
    }
}
