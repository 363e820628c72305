/*
 * Parcelable result payload carrying the success message and deleted document keys.
 */
package ge.bog.signing.presentation.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentsDeletedArguments(
    val successMessage: String?,
    val deletedDocKeys: ArrayList<Long>?
) : Parcelable
