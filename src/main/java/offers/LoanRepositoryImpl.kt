/*
 * Implements LoanRepository over ApolloRxFactory. Each public method builds one GraphQL query, or
 * a mutation for submitLead, and runs it through createSingleQuery or createMutate. It then maps
 * the Response with a matching private extractor. Each extractor casts the response, walks the
 * nullable path from data to the wanted field, and throws IllegalArgumentException if any step is
 * null; thrown inside map, that becomes the Single's error. The class holds no state besides the
 * factory.
 */
package offers

import app.apollo.ApolloRxFactory
import app.banking.input.BusOfferLeadInfoRequest
import app.banking.input.BusOffersFilterInput
import io.reactivex.Single
import app.statement.BusinessOfferAvailabilityQuery
import app.statement.BusinessOffersDashboardQuery
import app.statement.GetBusinessOffersDetailsQuery
import app.statement.GetFilterOffersQuery
import app.statement.GetOfferLeadInfoQuery
import app.statement.GetOffersFilterObjectsQuery
import app.statement.SendLeadInfoMutation
import com.apollographql.apollo.api.Response

class LoanRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : LoanRepository {

    /**
     * Emits the server's availability flag; a missing flag is an error, never false.
     */
    private fun extractEligibility(response: Response<*>): Boolean {
        // The as? cast checks only that the object is a Response; the Data type argument is erased
        // at runtime, so a response of another query would pass here and fail at the field access
        // with ClassCastException.
        return (response as? Response<BusinessOfferAvailabilityQuery.Data>)
            ?.data?.businessOffersView?.getBusinessOfferAvailability
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractBusOffers(response: Response<*>): GetFilterOffersQuery.FilterOffers {
        return (response as? Response<GetFilterOffersQuery.Data>)
            ?.data?.businessOffersView?.filterOffers
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractLoanPurpose(response: Response<*>): BusinessOffersDashboardQuery.Result {
        return (response as? Response<BusinessOffersDashboardQuery.Data>)
            ?.data?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractOffer(response: Response<*>): GetBusinessOffersDetailsQuery.Result {
        return (response as? Response<GetBusinessOffersDetailsQuery.Data>)
            ?.data?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractSummary(response: Response<*>): GetOffersFilterObjectsQuery.Result {
        return (response as? Response<GetOffersFilterObjectsQuery.Data>)
            ?.data?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractLoanOption(response: Response<*>): GetOfferLeadInfoQuery.Result {
        return (response as? Response<GetOfferLeadInfoQuery.Data>)
            ?.data?.businessOffersView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Mutation results sit under businessOffersMutation, while every query extractor in this class
     * reads businessOffersView.
     */
    private fun extractLeadResult(response: Response<*>): SendLeadInfoMutation.Result {

        return (response as? Response<SendLeadInfoMutation.Data>)
            ?.data?.businessOffersMutation?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Maps through extractSummary, so a response without businessOffersView.result fails the
     * Single.
     */
    override fun fetchSummary(): Single<GetOffersFilterObjectsQuery.Result> {
        return apolloRxFactory.createSingleQuery(GetOffersFilterObjectsQuery())
            .map { extractSummary(it) }
    }

    override fun fetchLoanPurposes(): Single<BusinessOffersDashboardQuery.Result> {
        return apolloRxFactory.createSingleQuery(BusinessOffersDashboardQuery())
            .map { extractLoanPurpose(it) }
    }

    override fun fetchLeadOptions(): Single<GetOfferLeadInfoQuery.Result> {
        return apolloRxFactory.createSingleQuery(GetOfferLeadInfoQuery())
            .map { extractLoanOption(it) }
    }

    override fun fetchEligibility(): Single<Boolean> {
        return apolloRxFactory.createSingleQuery(BusinessOfferAvailabilityQuery())
            .map { extractEligibility(it) }
    }

    /**
     * offerId goes into the query's variables, so each call fetches one offer's details.
     */
    override fun fetchOffer(offerId: String): Single<GetBusinessOffersDetailsQuery.Result> {
        return apolloRxFactory.createSingleQuery(GetBusinessOffersDetailsQuery(offerId))
            .map { extractOffer(it) }
    }

    /**
     * Uses createMutate rather than createSingleQuery; this is the only write in this class.
     */
    override fun submitLead(leadInfo: BusOfferLeadInfoRequest): Single<SendLeadInfoMutation.Result> {
        val mutation = SendLeadInfoMutation(leadInfo)
        return apolloRxFactory.createMutate(mutation)
            .map { extractLeadResult(it) }
    }

    /**
     * Unlike the other extractors, extractBusOffers returns filterOffers itself rather than a
     * nested result field.
     */
    override fun fetchBusOffers(busOffersFilterInput: BusOffersFilterInput): Single<GetFilterOffersQuery.FilterOffers> {
        return apolloRxFactory.createSingleQuery(GetFilterOffersQuery(busOffersFilterInput))
            .map { extractBusOffers(it) }
    }
}
