package app.business.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Контейнер данных для разных страниц дашборда распродаж.
 */
@Parcelize
data class BusinessOffersDashboard(

    /**
     * Категории распродаж
     */
    val categories: List<BusinessOfferCategory>?,

    /**
     * Скоро заканчиваются
     */
    val closingOffers: List<BusinessOffer>?,

    /**
     * Новые распродажи
     */
    val newOffers: List<BusinessOffer>?,

    /**
     * Популярные распродажи
     */
    val popularOffers: List<BusinessOffer>?,

    /**
     * Типы акций
     */
    val types: List<BusinessOfferType>?

) : Parcelable {

    /**
     * True only when at least one section has an element; a dashboard whose lists are all null or
     * all empty counts as having nothing to show.
     */
    fun hasAnyItems(): Boolean {
        // listOfNotNull drops absent sections, so a null list and an empty list are treated alike.
        return listOfNotNull(categories, closingOffers, newOffers, popularOffers, types)
            .any { it.isNotEmpty() }
    }
}
