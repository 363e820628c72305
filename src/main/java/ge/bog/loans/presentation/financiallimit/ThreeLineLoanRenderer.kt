/*
 * Shows a loan offer in a three-line item with a separate button and toggles its skeleton. It uses
 * the same skeleton flow as ActionCardLoanRenderer, but clicks go through the button rather than
 * the item.
 */
package ge.bog.loans.presentation.financiallimit

import android.view.View
import app.ui.binding6.SkeletonThreeLineBinding
import app.loan7.LoanInfo

class ThreeLineLoanRenderer(private val binding: SkeletonThreeLineBinding) : LoanBannerRenderer {

    override fun bind(loanInfo: LoanInfo, onClick: (Long) -> Unit) {
        with(binding.threeLineItem) {
            subtitle = loanInfo.offerProduct
            text = loanInfo.offerText
        }

        binding.button.setOnClickListener {
            // Clicks are ignored while responseId is null.
            loanInfo.responseId?.let { onClick(it) }
        }

        // Both this and showSkeleton set VISIBLE, since hideSkeleton may have left the view GONE.
        with(binding.contentSkeleton) {
            showContent()
            visibility = View.VISIBLE
        }
    }

    override fun showSkeleton() {
        with(binding.contentSkeleton) {
            showSkeleton()
            visibility = View.VISIBLE
        }
    }

    override fun hideSkeleton() {
        binding.contentSkeleton.visibility = View.GONE
    }
}
