/*
 * Holds segmentName, segment and mcc; as OperationInfo, its footer action shows segmentName.
 */
package segment

import ge.bog.shared.data.model.UiText
import app.model.operation.OperationInfo

data class Segment(
    val segmentName: String,
    val segment: String,
    val mcc: String
) : OperationInfo {
    override fun getFooterAction(): UiText = UiText.literal(segmentName)
}
