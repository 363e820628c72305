/*
 * Holds consent wording, which may be null, with its checkbox items.
 */
package app.loan7

data class GarreZoConsent(
    val consentText: String?,
    val checkBoxItems: List<CheckBoxItem>
)
