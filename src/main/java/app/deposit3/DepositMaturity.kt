/*
 * Describes a selectable maturity range: non-null bounds plus labeled candidate dates.
 */
package app.deposit3

import java.util.Date

data class DepositMaturity(
    val minDate: Date,
    val maxDate: Date,
    val maturityDates: List<MaturityDate>
) {
    data class MaturityDate(
        val date: Date,
        val label: String?
    )
}
