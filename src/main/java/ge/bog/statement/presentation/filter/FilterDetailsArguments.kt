/*
 * Carries the statement filter picks between screens as one parcelable value; each criterion is
 * nullable, and null means that criterion is unset.
 */
package ge.bog.statement.presentation.filter

import android.os.Parcelable
import app.daterange.DateRange
import kotlinx.parcelize.Parcelize
import app.operations.AccountForStatement
import app.operations.TypeForStatement
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code, so every property must remain a parcelable type.
 */
@Parcelize
data class FilterDetailsArguments(
    val accounts: List<AccountForStatement>?,
    val types: List<TypeForStatement>?,
    val amountTo: BigDecimal?,
    val amountFrom: BigDecimal?,
    val senderBenefAcctNo: String?,
    val senderBenefInn: String?,
    val senderBenefName: String?,
    val dateRange: DateRange?,
    val operationStatus: String?,
) : Parcelable
