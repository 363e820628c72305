/*
 * Carries the loan request's type and optional currency, amount, term and director flag between
 * screens.
 */
package garrezo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class GarreZoRequest(
    val loanType: String,
    val ccy: String? = null,
    val amount: BigDecimal? = null,
    val term: Int? = null,
    val isDirector: Boolean? = null
) : Parcelable
