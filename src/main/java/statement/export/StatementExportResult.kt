package statement.export

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the export sheet hands back to the screen that opened it: the status, the link of the
 * ready file (only on SUCCESS) and whether waiting for the file timed out.
 */
@Parcelize
data class StatementExportResult(
    val status: ExportResultStatus,
    val fileId: String?,
    val isTimedOut: Boolean,
) : Parcelable
