/*
 * Carries bulk signing details: document lines with name and value fields, a nullable cancel flag,
 * and totals in the query's own TotalAmount type. Only Line and Field are Parcelable.
 */
package app.signing

import android.os.Parcelable
import app.dalbeza.GetBulkDetailsToSignQuery
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

data class SigningBulkDocumentDetails(
    val lines: List<SigningBulkDocumentDetails.Line>,
    val canCancel: Boolean?,
    val totalAmounts: List<GetBulkDetailsToSignQuery.TotalAmount>,
) {

    @Parcelize
    data class Line(
        val amount: BigDecimal?,
        val docNo: String?,
        val fields: List<SigningBulkDocumentDetails.Field?>?,
    ) : Parcelable

    @Parcelize
    data class Field(
        val fieldName: String?,
        val fieldValue: String?,
    ) : Parcelable
}
