/*
 * Pairs a dashboard with which of its five lists to show, and getItems hands out that list for the
 * adapter.
 */
package ge.bog.offers.presentation.dashboard

import app.business.offer.BusinessOffersDashboard

class OffersDashboardState(
    private val offersDashboard: BusinessOffersDashboard? = null,
    val offersType: OffersType? = null,
) {
    enum class OffersType {
        CLOSING_OFFERS,
        CATEGORIES,
        POPULAR_OFFERS,
        TYPES,
        NEW_OFFERS
    }

    /**
     * No dashboard gives an empty list, while a dashboard with no offersType throws. Erasure
     * leaves T unverified by the cast, and a null list from the dashboard yields an empty one.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getItems(): List<T> =
        offersDashboard?.let { dashboard ->
            when (offersType) {
                OffersType.CLOSING_OFFERS -> dashboard.closingOffers
                OffersType.CATEGORIES -> dashboard.categories
                OffersType.POPULAR_OFFERS -> dashboard.popularOffers
                OffersType.TYPES -> dashboard.types
                OffersType.NEW_OFFERS -> dashboard.newOffers
                null -> throw IllegalArgumentException("Invalid offers type.")
            } as? List<T>
        } ?: emptyList()
}
