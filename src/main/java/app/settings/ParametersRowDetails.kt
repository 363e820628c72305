/*
 * Holds one settings row's label resource, icon resource and action type.
 */
package app.settings

data class ParametersRowDetails(
    val stringId: Int,
    val iconId: Int,
    val rowType: RowType
)
