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
import io.reactivex.Single

/**
 * Each call returns a Single wrapping the loaded value; no call takes paging or caching arguments
 * except getBusinessOffers, whose filter drives which page comes back.
 */
interface BusinessOffersRepository {

    fun getCategories(): Single<BusinessOfferFilterOptions>

    fun getOffersOverview(): Single<BusinessOffersDashboard>

    fun getOffers(): Single<BusinessOfferLeadInfo>

    fun getDashboard(): Single<Boolean>

    /**
     * Results arrive wrapped in OffersPagedData, so callers read the list from it rather than
     * getting a bare list.
     */
    fun getBusinessOffers(businessOffersFilter: BusinessOffersFilter): Single<OffersPagedData<List<BusinessOffer>>>

    fun submitLeadingRequest(leadingRequest: BusinessOfferLeadingRequest): Single<OperationResult>

    fun getOfferDetails(offerId: String): Single<BusinessOfferDetails>
}
