/*
 * Common contract for loan banner renderers: bind shows an offer and routes clicks, showSkeleton
 * shows a loading placeholder, and hideSkeleton hides the skeleton view.
 */
package ge.bog.loans.presentation.financiallimit

import app.ui.binding6.ActionCardBinding4
import app.ui.binding6.SkeletonThreeLineBinding
import app.loan7.LoanInfo

interface LoanBannerRenderer {
    fun bind(loanInfo: LoanInfo, onClick: (Long) -> Unit)
    fun showSkeleton()
    fun hideSkeleton()

    /**
     * These factories pick the implementation from the binding type passed in.
     */
    companion object {
        fun createActionCardRenderer(binding: ActionCardBinding4): LoanBannerRenderer {
            return ActionCardLoanRenderer(binding)
        }

        fun createThreeLineRenderer(binding: SkeletonThreeLineBinding): LoanBannerRenderer {
            return ThreeLineLoanRenderer(binding)
        }
    }
}
