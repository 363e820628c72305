/*
 * Gathers what is shown for one application: fields, applicants, attachments, signers, status and
 * flags. Most values are nullable.
 */
package app.signing

import app.model.operation.EvvaVia
import signing.SignRow
import java.util.Date

data class ApplicationDetails(
    val title: String?,
    val iconName: String?,
    val createDate: Date?,
    val fields: List<ApplicationField>?,
    val signDate: Date?,
    val applicants: List<Applicant>?,
    val attachments: List<Attachment>?,
    val signers: List<String>?,
    val signRows: List<SignRow>,
    val appStatus: AppStatus?,
    val errorDescription: String?,
    val contractUrl: String?,
    val evvaVia: EvvaVia?,
    val canCancel: Boolean,
    val applicationType: ApplicationKind,
    val isDirector: Boolean,
    val productName: String?,
)
