/*
 * Passes when each input is a decimal above minValue, or equal to it if inclusive, which is off by
 * default.
 */
package app.common

import app.validation.Validator
import java.math.BigDecimal

class MinValueRule(private val minValue: BigDecimal, private val inclusive: Boolean = false) :
    Validator {
    override fun validate(vararg inputs: String): Boolean = try {
        inputs.all {
            if (inclusive) {
                // The comparison ignores scale, so "5.0" equals a minimum of 5.
                BigDecimal(it) >= minValue
            } else BigDecimal(it) > minValue
        }
    } catch (e: Exception) {
        // Unparseable input fails the rule.
        false
    }

    override fun getMessageArgs() = arrayOf<Any>(minValue)
}
