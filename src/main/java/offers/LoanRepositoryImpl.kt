package offers

import app.apollo.ApolloRxFactory
import app.banking.input.BusOfferLeadInfoRequest
import app.banking.input.OfferFilterInput
import r40.w_2
import app.statement.BusinessOfferAvailabilityQuery
import app.statement.BusinessOffersDashboardQuery
import app.statement.GetBusinessOffersDetailsQuery
import app.statement.GetFilterOffersQuery
import app.statement.GetOfferLeadInfoQuery
import app.statement.GetOffersFilterObjectsQuery
import app.statement.SendLeadInfoMutation
import y2.r_2

class LoanRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : LoanRepository {

    /**
     * Each extractor narrows the generic response to its own Data type and walks to one nested
     * field. A wrong type or any null along the path throws IllegalArgumentException, so a missing
     * field fails the stream instead of emitting null.
     */
    private fun extractEligibility(response: r_2<*>): Boolean {
        return (response as? r_2<BusinessOfferAvailabilityQuery.Data>)
            ?.b()?.businessOffersView?.businessOfferAvailability
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractBusOffers(response: r_2<*>): GetFilterOffersQuery.FilterOffers {
        return (response as? r_2<GetFilterOffersQuery.Data>)
            ?.b()?.businessOffersView?.filterOffers
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractLoanPurpose(response: r_2<*>): BusinessOffersDashboardQuery.Result2 {
        return (response as? r_2<BusinessOffersDashboardQuery.Data>)
            ?.b()?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractOffer(response: r_2<*>): GetBusinessOffersDetailsQuery.Result2 {
        return (response as? r_2<GetBusinessOffersDetailsQuery.Data>)
            ?.b()?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractSummary(response: r_2<*>): GetOffersFilterObjectsQuery.Result2 {
        return (response as? r_2<GetOffersFilterObjectsQuery.Data>)
            ?.b()?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractLoanOption(response: r_2<*>): GetOfferLeadInfoQuery.Result2 {
        return (response as? r_2<GetOfferLeadInfoQuery.Data>)
            ?.b()?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractLeadResult(response: r_2<*>): SendLeadInfoMutation.Result2 {

        // Reads from businessOffersMutation rather than businessOffersView because this is the
        // mutation payload.
        return (response as? r_2<SendLeadInfoMutation.Data>)
            ?.b()?.businessOffersMutation?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Every fetch maps the raw response through its extractor, so the stream carries only the
     * unwrapped result.
     */
    override fun fetchSummary(): w_2<GetOffersFilterObjectsQuery.Result2> {
        return apolloRxFactory.createSingleQuery(GetOffersFilterObjectsQuery())
            .w { extractSummary(it) }
    }

    override fun fetchLoanPurposes(): w_2<BusinessOffersDashboardQuery.Result2> {
        return apolloRxFactory.createSingleQuery(BusinessOffersDashboardQuery())
            .w { extractLoanPurpose(it) }
    }

    override fun fetchLeadOptions(): w_2<GetOfferLeadInfoQuery.Result2> {
        return apolloRxFactory.createSingleQuery(GetOfferLeadInfoQuery())
            .w { extractLoanOption(it) }
    }

    /**
     * A null availability flag is an error, never treated as false.
     */
    override fun fetchEligibility(): w_2<Boolean> {
        return apolloRxFactory.createSingleQuery(BusinessOfferAvailabilityQuery())
            .w { extractEligibility(it) }
    }

    override fun fetchOffer(offerId: String): w_2<GetBusinessOffersDetailsQuery.Result2> {
        return apolloRxFactory.createSingleQuery(GetBusinessOffersDetailsQuery(offerId))
            .w { extractOffer(it) }
    }

    /**
     * Only the mutation path uses createMutate; the rest go through createSingleQuery.
     */
    override fun submitLead(leadInfo: BusOfferLeadInfoRequest): w_2<SendLeadInfoMutation.Result2> {
        val mutation = SendLeadInfoMutation(leadInfo)
        return apolloRxFactory.createMutate(mutation)
            .w { extractLeadResult(it) }
    }

    override fun fetchBusOffers(busOffersFilterInput: OfferFilterInput): w_2<GetFilterOffersQuery.FilterOffers> {
        return apolloRxFactory.createSingleQuery(GetFilterOffersQuery(busOffersFilterInput))
            .w { extractBusOffers(it) }
    }
}
