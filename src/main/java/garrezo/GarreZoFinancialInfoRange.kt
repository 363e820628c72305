/*
 * One selectable range for the pickers, where description becomes the input text and value travels
 * with the chosen object.
 */
package garrezo

import android.os.Parcelable
import ge.bog.shared.data.model.UiText
import kotlinx.parcelize.Parcelize
import app.model.operation.OperationInfo

@Parcelize
data class GarreZoFinancialInfoRange(
    val value: String,
    val description: String
) : Parcelable, OperationInfo {
    override fun getFooterAction(): UiText = UiText.literal(description)
}
