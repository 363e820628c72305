/*
 * Holds up to two button labels with click actions; every field defaults to null, so either button
 * can be left unset.
 */
package ui.model

data class PackageCardButtonData(
    val primaryButtonText: String? = null,
    val primaryButtonAction: (() -> Unit)? = null,
    val secondaryButtonText: String? = null,
    val secondaryButtonAction: (() -> Unit)? = null
)
