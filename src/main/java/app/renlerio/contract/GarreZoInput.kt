/*
 * Parcelable screen input holding the loan request and its calculation detail rows.
 */
package app.renlerio.contract

import android.os.Parcelable
import app.loan7.SelveViaCalculationDetail
import app.loan7.EvvaVia
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarreZoInput(
    val loanEvvaVia: EvvaVia.LoanEvvaVia,
    val detailItems: List<SelveViaCalculationDetail>
) : Parcelable {
    /**
     * Gives a shorter string form that prints both properties.
     */
    override fun toString(): String = "Input(loanEvvaVia=$loanEvvaVia, detailItems=$detailItems)"
}
