package selvevia

import android.os.Parcelable
import app.loan7.SelveViaCalculationResult
import kotlinx.parcelize.Parcelize

/**
 * What the activation form hands to its next step: the calculated loan, the chosen term in months,
 * the account the loan is paid to, and the decision the calculation was made under.
 */
@Parcelize
data class CalculationInput(
    val data: SelveViaCalculationResult,
    val term: Int?,
    val mainAccountKey: Long?,
    val decisionNo: Long?,
    val decisionScheme: String?,
) : Parcelable
