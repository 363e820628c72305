/*
 * Fills a container with rows that describe a deposit's interest terms. The first row shows the
 * interest rate. An IRR row follows when one exists, and an after-tax interest row follows for
 * term plans, each of these preceded by a spacer view. bind is the only public entry point: it
 * clears the container, then calls the private row builders in that fixed order. The rate and
 * after-tax rows switch to a two-line layout that also shows the standard value when it differs
 * from the applied one.
 */
package deposit.interest.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.deposit3.DepositCurrency
import app.deposit3.DepositInterestTerm
import app.deposit3.PlanType
import app.ui.binding4.TextSingleLineItemBinding
import app.ui.binding4.TextTwoLineReverseItemBinding
import app.ui.ext.inflateWithHorizontalMargin
import app.ui.ext.normalizeText
import app.ui.ext.orDash
import ok.R
import util.FormatDelegates

object DepositInterestBinder {

    /**
     * Pattern 0.00 keeps exactly two fraction digits, so a rate of 5 shows as 5.00 before the
     * percent sign is added.
     */
    private val RATE_FORMATTER by FormatDelegates.decimalFormat("0.00")

    /**
     * Groups thousands and keeps two fraction digits, so 1234.5 shows as 1,234.50 with the default
     * grouping symbol.
     */
    private val AMOUNT_FORMATTER by FormatDelegates.decimalFormat("###,##0.00")

    private fun addSpacer(layout: ViewGroup) {
        layout.addView(
            inflateWithHorizontalMargin(
                layout,
                layout.resources.getDimensionPixelSize(R.dimen.interest_divider_margin)
            )
        )
    }

    private fun bindRate(
        layout: ViewGroup,
        interestTerm: DepositInterestTerm?
    ) {
        // True only when a standard rate exists and differs from the applied one, for example
        // standard 4.00 against applied 5.00. The non-null check also lets the branch read
        // interestTerm without safe calls.
        val hasDiffRates = interestTerm?.standardRate != null && interestTerm.standardRate != interestTerm.interestRate

        // When the applied rate differs from the standard one, the standard rate is shown as the title
        val textView = if (hasDiffRates) {
            layout.addTwoLineLayout {
                textItem.setMultilineText(true)
                textItem.setMultilineBottomText(true)
                textItem.text = root.context.getString(R.string.interest_rate_special_label)
                val nextRate = root.context.getString(R.string.interest_rate_standard_rate_label) + " " +
                        (RATE_FORMATTER.format(interestTerm.standardRate) + " %").orDash()
                textItem.title = nextRate
            }.textView
        } else {
            layout.addSingleLineLayout {
                textItem.text = root.context.getString(R.string.interest_rate_label)
            }.textView
        }
        // A null term or null rate makes the let yield null, and that null is what reaches orDash.
        textView.text = interestTerm?.interestRate?.let { RATE_FORMATTER.format(it) + " %" }.orDash()
    }

    private fun bindAfterTax(
        layout: ViewGroup,
        interestTerm: DepositInterestTerm?,
        depositCurrency: DepositCurrency?
    ) {
        // Same rule as for rates: the two-line layout is used only when a standard after-tax
        // amount exists and differs from the applied amount.
        val hasDiff = interestTerm?.standardInterestAfterTax != null &&
                interestTerm.standardInterestAfterTax != interestTerm.interestAfterTax
        val textView = if (hasDiff) {
            layout.addTwoLineLayout {
                textItem.setMultilineText(true)
                textItem.setMultilineBottomText(true)
                textItem.text = root.context.getString(R.string.interest_after_tax_special_label)
                val nextRate = root.context.getString(R.string.standard_interest_after_tax_label) + " " +
                        (
                            AMOUNT_FORMATTER.format(interestTerm.standardInterestAfterTax) + " " +
                                    (depositCurrency?.ccy?.normalizeText() ?: "")
                        ).orDash()
                textItem.title = nextRate
            }.textView
        } else {
            layout.addSingleLineLayout {
                textItem.text = root.context.getString(R.string.interest_after_tax_label)
            }.textView
        }
        // A missing currency code leaves just the amount plus a trailing space, so 1234.5 becomes
        // 1,234.50 followed by a space.
        val value = interestTerm?.interestAfterTax
            ?.let { AMOUNT_FORMATTER.format(it) + " " + (depositCurrency?.ccy?.normalizeText() ?: "") }.orDash()
        textView.text = value
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.interest_after_tax_color))
    }

    private fun bindRateLine(
        layout: ViewGroup,
        interestTerm: DepositInterestTerm?
    ) {
        layout.addSingleLineLayout {
            textItem.text = root.context.getString(R.string.irr_label)
            textView.text = interestTerm?.irr?.let { RATE_FORMATTER.format(it) + " %" }.orDash()
        }
    }

    /**
     * Inflating with attachToParent set to true appends the row to this container, so each call
     * adds one row at the end before the block fills in the new binding.
     */
    private fun ViewGroup.addSingleLineLayout(block: TextSingleLineItemBinding.() -> Unit) =
        TextSingleLineItemBinding
            .inflate(LayoutInflater.from(context), this, true)
            .apply(block)

    private fun ViewGroup.addTwoLineLayout(block: TextTwoLineReverseItemBinding.() -> Unit) =
        TextTwoLineReverseItemBinding
            .inflate(LayoutInflater.from(context), this, true)
            .apply(block)

    fun bind(
        layout: ViewGroup,
        interestTerm: DepositInterestTerm?,
        depositType: PlanType?,
        depositCurrency: DepositCurrency?
    ) {
        // Clearing first lets bind run again on the same container without stacking rows left by
        // earlier calls.
        layout.removeAllViews()
        bindRate(layout, interestTerm)

        // The IRR row and its spacer appear only when an IRR value is present, so a null term
        // skips them.
        if (interestTerm?.irr != null) {
            addSpacer(layout)
            bindRateLine(layout, interestTerm)
        }
        if (depositType == PlanType.TERM) {
            addSpacer(layout)
            bindAfterTax(layout, interestTerm, depositCurrency)
        }
    }
}
