package business.offers

import app.business.offer.BusinessOffer
import app.business.offer.BusinessOfferDetails
import app.business.offer.BusinessOfferFilterOptions
import app.business.offer.BusinessOfferLeadInfo
import app.business.offer.BusinessOfferLeadingRequest
import app.business.offer.BusinessOffersDashboard
import app.business.offer.BusinessOffersFilter
import app.business.offer.OffersPagedData
import app.model.operation.OperationResult
import r40.w_2

/**
 * Each call returns a w_2 wrapping the loaded value; no call takes paging or caching arguments
 * except getBusinessOffers, whose filter drives which page comes back.
 */
interface BusinessOffersRepository {

    fun getCategories(): w_2<BusinessOfferFilterOptions>

    fun getOffersOverview(): w_2<BusinessOffersDashboard>

    fun getOffers(): w_2<BusinessOfferLeadInfo>

    fun getDashboard(): w_2<Boolean>

    /**
     * Results arrive wrapped in OffersPagedData, so callers read the list from it rather than
     * getting a bare list.
     */
    fun getBusinessOffers(businessOffersFilter: BusinessOffersFilter): w_2<OffersPagedData<List<BusinessOffer>>>

    fun submitLeadingRequest(leadingRequest: BusinessOfferLeadingRequest): w_2<OperationResult>

    fun getOfferDetails(offerId: String): w_2<BusinessOfferDetails>
}
