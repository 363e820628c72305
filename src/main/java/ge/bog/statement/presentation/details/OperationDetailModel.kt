/*
 * Holds one label id and its nullable value as a display row.
 */
package ge.bog.statement.presentation.details

data class OperationDetailModel(
    val fieldNameId: Int,
    var fieldValue: String?
)
