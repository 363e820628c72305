/*
 * Tree node with an amount, color, child segments and optional parent.
 */
package drilldown

data class DrilldownData(
    val id: String?,
    val title: String?,
    val amount: DrilldownAmount,
    val colorResId: Int,
    val segments: List<DrilldownData>,
    val parent: DrilldownData?,
    val description: String?
)
