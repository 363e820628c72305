/*
 * Passes when each input is a decimal below maxValue, or equal to it if inclusive; an empty input
 * list passes.
 */
package app.common

import app.validation.Validator
import java.math.BigDecimal

class MaxValueRule(private val maxValue: BigDecimal, private val inclusive: Boolean) : Validator {
    override fun validate(vararg inputs: String): Boolean = try {
        inputs.all {
            if (inclusive) {
                BigDecimal(it) <= maxValue
            } else BigDecimal(it) < maxValue
        }
    } catch (e: Exception) {
        false
    }

    /**
     * maxValue fills the error message.
     */
    override fun getMessageArgs() = arrayOf<Any>(maxValue)
}
