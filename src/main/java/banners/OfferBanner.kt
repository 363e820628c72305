package banners

/**
 * A personal offer card on the dashboard; a tap opens [link].
 */
data class OfferBanner(
    val code: String?,
    val title: String?,
    val text: String?,
    val description: String?,
    val caption: String?,
    val imageUrl: String?,
    val link: String?,
)
