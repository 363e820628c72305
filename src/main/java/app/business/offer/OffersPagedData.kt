/*
 * Pairs one loaded page of offers with the filter for requesting the next page.
 */
package app.business.offer

/**
 * nextPage is a var, unlike offersData, so it can be reassigned on the same instance.
 */
data class OffersPagedData<Data>(
    val offersData: Data,
    var nextPage: BusinessOffersFilter
)
