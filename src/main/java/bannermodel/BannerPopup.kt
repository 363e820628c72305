package bannermodel

/**
 * A marketing popup shown once over Home. [link] is the deep link opened by the primary button;
 * [declineButtonText], when present, adds a button that lets the user stop the popup.
 */
data class BannerPopup(
    val id: Long,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val icon: String?,
    val buttonText: String?,
    val link: String?,
    val declineButtonText: String?,
)
