/*
 * Parcelable payment template details: id, name, icon, public and deletable flags, all nullable.
 */
package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplateDetails(
    val templateId: Long?,
    val templateName: String?,
    val icon: String?,
    val templateIsPublic: Boolean?,
    val canDelete: Boolean?
) : Parcelable
