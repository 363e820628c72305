/*
 * Holds one titled section of label and value rows for a details screen.
 */
package ge.bog.statement.presentation.details

data class OperationDetailListModel(
    val titleId: Int,
    var details: List<OperationDetailModel>
)
