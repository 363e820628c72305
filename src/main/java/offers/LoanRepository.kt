package offers

import app.banking.input.BusOfferLeadInfoRequest
import app.banking.input.OfferFilterInput
import r40.w_2
import app.statement.BusinessOffersDashboardQuery
import app.statement.GetBusinessOffersDetailsQuery
import app.statement.GetFilterOffersQuery
import app.statement.GetOfferLeadInfoQuery
import app.statement.GetOffersFilterObjectsQuery
import app.statement.SendLeadInfoMutation

/**
 * Data source for business offers and lead requests; each call yields one result or an error, with
 * no partial data.
 */
interface LoanRepository {
    fun fetchSummary(): w_2<GetOffersFilterObjectsQuery.Result2>
    fun fetchLoanPurposes(): w_2<BusinessOffersDashboardQuery.Result2>
    fun fetchLeadOptions(): w_2<GetOfferLeadInfoQuery.Result2>
    fun fetchEligibility(): w_2<Boolean>
    fun fetchOffer(offerId: String): w_2<GetBusinessOffersDetailsQuery.Result2>
    /**
     * Sends the lead form as a mutation; the other methods are read-only queries.
     */
    fun submitLead(leadInfo: BusOfferLeadInfoRequest): w_2<SendLeadInfoMutation.Result2>
    fun fetchBusOffers(busOffersFilterInput: OfferFilterInput): w_2<GetFilterOffersQuery.FilterOffers>
}
