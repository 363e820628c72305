/*
 * Pairs a GarreZo activation purpose value with its description text.
 */
package app.loan7

data class GarreZoActivationPurpose(
    val value: String,
    val description: String
)
