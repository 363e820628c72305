/*
 * Turns an optional fee amount into display text: a grouped, two-decimal number followed by the
 * normalised currency, or a free-of-charge fallback.
 */
package app.cardorder

import android.content.Context
import app.order.FeeAmount
import app.order.isPositive
import app.res.StringMessages
import app.ui.ext.normalizeText
import java.text.DecimalFormat
import util.FormatDelegates

object FeeFormatter {

    /**
     * The pattern forces exactly two decimals and groups thousands. An amount of 1234.5 becomes
     * "1,234.50", using the formatter's own separator symbols.
     */
    private val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat(pattern = "###,##0.00")

    fun format(
        context: Context,
        feeAmount: FeeAmount?,
        includeFreeOfCharge: Boolean = true,
    ): String {
        // A null or non-positive fee gives freeOfCharge, or "" when the caller passes
        // includeFreeOfCharge = false.
        return if (feeAmount?.isPositive() == true) {
            "${AMOUNTS_FORMATTER.format(feeAmount.amount)} ${feeAmount.ccy.normalizeText()}"
        } else if (includeFreeOfCharge) {
            context.getString(StringMessages.freeOfCharge)
        } else ""
    }
}
