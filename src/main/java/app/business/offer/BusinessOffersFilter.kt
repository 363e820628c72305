package app.business.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Фильтрация при пагинации.
 */
@Parcelize
data class BusinessOffersFilter(

    /**
     * Строка поиска.
     */
    val searchString: String? = null,

    /**
     * Флаг, что выбранная акция является популярной.
     */
    val isPopular: Boolean = false,

    /**
     * Флаг, что выбранная акция заканчивается скоро.
     */
    val isSoonFinished: Boolean = false,

    /**
     * Флаг, что выбранная акция является новой.
     */
    val isNew: Boolean = false,

    /**
     * Пропуск. Используется для подгрузки следующей страницы для пагинатора.
     */
    val skip: Int? = null,

    /**
     * Количество элементов для пэйджинации.
     */
    val take: Int? = null,

    /**
     * Лист категорий для фильтрации.
     */
    val categories: List<BusinessOfferCategory>? = null,

    /**
     * Лист сегментов для фильтрации.
     */
    val segments: List<BusinessOfferSegment>? = null,

    /**
     * Лист типов акций для фильтрации.
     */
    val offerTypes: List<BusinessOfferType>? = null

) : Parcelable
