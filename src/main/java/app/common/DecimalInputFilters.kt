/*
 * Caps input length at the width of the value printed with two decimals; for example, 12.5 prints
 * as "12.50" and allows five characters.
 */
package app.common

import android.text.InputFilter
import java.math.BigDecimal

fun createTwoDecimalFilter(value: BigDecimal): InputFilter.LengthFilter {
  return InputFilter.LengthFilter(String.format("%.2f", value.toDouble()).length)
}
