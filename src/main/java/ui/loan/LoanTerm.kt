/*
 * Parcelable term value. Its footer action fills the loan_term_format resource with the term as
 * text, and isFeatured defaults to true.
 */
package ui.loan

import android.os.Parcelable
import app.model.operation.OperationInfo
import app.resources.ids.ResourceIdGroupSix
import ge.bog.shared.data.model.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanTerm(val term: Int, val isFeatured: Boolean = true) : Parcelable, OperationInfo {

    override fun getFooterAction(): UiText =
        UiText.formatted(ResourceIdGroupSix.loan_term_format, term.toString())
}
