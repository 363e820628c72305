/*
 * Fills an action card from a LoanInfo and switches the skeleton around it between loading,
 * content and hidden states. bind sets the offer text, the product subtitle and a fixed big 4:3
 * thumbnail, then moves the skeleton to content.
 */
package ge.bog.loans.presentation.financiallimit

import android.view.View
import ui.badge.ThumbnailType
import app.ui.binding6.ActionCardBinding4
import app.loan7.LoanInfo

class ActionCardLoanRenderer(private val binding: ActionCardBinding4) : LoanBannerRenderer {

    override fun bind(loanInfo: LoanInfo, onClick: (Long) -> Unit) {
        with(binding.actionCard) {
            // copy keeps the card's other current fields and replaces only these three.
            data = data.copy(
                text = loanInfo.offerText,
                thumbnailSize = ThumbnailType.THUMBNAIL_4_3_BIG,
                cardSubtitle = loanInfo.offerProduct
            )

            setOnClickListener {
                // While responseId is null, a click does nothing, so onClick only ever receives a
                // non-null id.
                loanInfo.responseId?.let { onClick(it) }
            }
        }

        with(binding.skeleton) {
            showContent()
            visibility = View.VISIBLE
        }
    }

    override fun showSkeleton() {
        with(binding.skeleton) {
            showSkeleton()
            visibility = View.VISIBLE
        }
    }

    override fun hideSkeleton() {
        binding.skeleton.visibility = View.GONE
    }
}
