/*
 * Holds one GarreZo entry, with title, type and status required and every other field nullable.
 */
package app.loan7

data class GarreZo(
    val title: String,
    val subtitle: String?,
    val statusDescription: String?,
    val type: String,
    val status: app.loan7.GarreZoStatus,
    val appKey: Long?,
    val icon: String?,
    val illustration: String?,
    val offerNo: Long?,
    val responseId: Long?,
)
