/*
 * Holds where a new template comes from so it can travel in a Bundle as a Parcelable: a document
 * key, or a statement entry with product group and debit flag, each with an optional transfer
 * type.
 */
package app.templates.create

import android.os.Parcelable
import app.payment.TransferType
import kotlinx.parcelize.Parcelize

sealed class CreateTemplateArgument(
        open val transactionType: TransferType? = null,
) : Parcelable {

    @Parcelize
    data class FromDocument(
            override val transactionType: TransferType?,
            val docKey: Long,
    ) : CreateTemplateArgument()

    @Parcelize
    data class FromStatement(
            override val transactionType: TransferType?,
            val docKey: Long,
            val prodGroup: String?,
            val isDebit: Boolean?
    ) : CreateTemplateArgument()

}
