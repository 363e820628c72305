package offers.data

import app.business.offer.BusinessOffer
import app.business.offer.BusinessOfferDetails
import app.business.offer.BusinessOfferFilterOptions
import app.business.offer.BusinessOfferLeadInfo
import app.business.offer.BusinessOfferLeadingRequest
import app.business.offer.BusinessOffersDashboard
import app.business.offer.BusinessOffersFilter
import app.business.offer.OffersPagedData
import business.offers.BusinessOffersRepository
import offers.LoanRepository
import app.offers.OfferResultMapper
import app.model.operation.OperationResult
import io.reactivex.Single

/**
 * Maps loan data source results into business offer models, one data source call per method.
 */
class OffersRepositoryImpl(
    private val dataSource: LoanRepository,
    private val mapper: OfferResultMapper
) : BusinessOffersRepository {

    /**
     * Returns a `Single` that emits business offer filter options.
     */
    override fun getCategories(): Single<BusinessOfferFilterOptions> =
        dataSource.fetchSummary().map {
            mapper.mapSegmentBundle(it)
        }

    /**
     * Returns a `Single` that emits business offers dashboard.
     */
    override fun getOffersOverview(): Single<BusinessOffersDashboard> =
        dataSource.fetchLoanPurposes().map { mapper.mapOfferBundle(it) }

    /**
     * Returns a `Single` that emits lead info.
     */
    override fun getOffers(): Single<BusinessOfferLeadInfo> =
        dataSource.fetchLeadOptions()
            .map { mapper.mapSummary(it) }

    /**
     * Emits the eligibility flag from the data source as is, without mapping.
     */
    override fun getDashboard(): Single<Boolean> =
        dataSource.fetchEligibility()

    /**
     * Returns a `Single` that emits business offers per filter.
     * @param businessOffersFilter: filter options.
     */
    override fun getBusinessOffers(businessOffersFilter: BusinessOffersFilter): Single<OffersPagedData<List<BusinessOffer>>> =
        dataSource.fetchBusOffers(mapper.toBusinessOffersFilter(businessOffersFilter))
            .map { mapper.mapBusinessOffers(it, businessOffersFilter) }

    /**
     * Returns a `Single` for operation result.
     * @param leadingRequest request model.
     */
    override fun submitLeadingRequest(leadingRequest: BusinessOfferLeadingRequest): Single<OperationResult> =
        dataSource.submitLead(mapper.toLeadingRequestFilter(leadingRequest))
            .map { mapper.mapResult(it) }

    /**
     * Returns a `Single` that emits offer details.
     * @param offerId: An ID of the Business Offer.
     */
    override fun getOfferDetails(offerId: String): Single<BusinessOfferDetails> =
        dataSource.fetchOffer(offerId).map { mapper.mapOfferDetails(it) }
}
