/*
 * Declares the reads and the single write for business loan offers, each returning an RxJava
 * Single that emits one result or fails.
 */
package offers

import app.banking.input.BusOfferLeadInfoRequest
import app.banking.input.BusOffersFilterInput
import io.reactivex.Single
import app.statement.BusinessOffersDashboardQuery
import app.statement.GetBusinessOffersDetailsQuery
import app.statement.GetFilterOffersQuery
import app.statement.GetOfferLeadInfoQuery
import app.statement.GetOffersFilterObjectsQuery
import app.statement.SendLeadInfoMutation

interface LoanRepository {
    fun fetchSummary(): Single<GetOffersFilterObjectsQuery.Result>
    fun fetchLoanPurposes(): Single<BusinessOffersDashboardQuery.Result>
    fun fetchLeadOptions(): Single<GetOfferLeadInfoQuery.Result>
    fun fetchEligibility(): Single<Boolean>
    /**
     * offerId selects which offer's details are fetched.
     */
    fun fetchOffer(offerId: String): Single<GetBusinessOffersDetailsQuery.Result>
    /**
     * This is the only call here that sends lead details rather than fetching data.
     */
    fun submitLead(leadInfo: BusOfferLeadInfoRequest): Single<SendLeadInfoMutation.Result>
    fun fetchBusOffers(busOffersFilterInput: BusOffersFilterInput): Single<GetFilterOffersQuery.FilterOffers>
}
