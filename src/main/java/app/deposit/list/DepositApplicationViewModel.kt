/*
 * Loads the deposit cards the user may open and publishes them as ViewResult states in live data,
 * fetching again on init and on each refresh. It holds the card picked in the fragment, and it
 * takes its goal-eligibility members from the delegated DepositGoalViewModel. A one-shot suggested
 * type lets the fragment open one matching card after loading.
 */
package app.deposit.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleUseEvent
import app.deposit3.DepositCard
import app.deposit3.PlanType
import deposit4.DepositsWithInfoUseCase
import ge.bog.deposits.presentation.goal.DepositGoalViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData

class DepositApplicationViewModel constructor(
    suggestedDepositType: PlanType?,
    private val getAllowedDepositTypesUseCase: DepositsWithInfoUseCase,
    depositGoalEligibleDelegate: DepositGoalViewModel
) : BaseViewModel(), DepositGoalViewModel by depositGoalEligibleDelegate {

    /**
     * Set by the fragment when a card sheet is confirmed, and read when launching the goal screen
     * or building the form.
     */
    var selectedDepositCard: DepositCard? = null
    private val depositCardsListLiveData = MutableLiveData<ViewResult<List<DepositCard>>>()
    val depositCardsLiveData: LiveData<ViewResult<List<DepositCard>>>
        get() = depositCardsListLiveData
    /**
     * Consumed at most once, so the suggested card is looked up only one time.
     */
    private val suggestedDepositTypeLiveData = SingleUseEvent(suggestedDepositType)

    init {
        // Both the first load and each refresh trigger a fresh fetch; switchMap drops earlier
        // fetches, so only the latest response is delivered.
        val depositCards = Observable.merge(onInit(), onRefresh())
            .switchMap {
                getAllowedDepositTypesUseCase.fetchDepositsWithInfo()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(depositCardsListLiveData)
                    .catchIntoResource(depositCardsListLiveData)
            }

        // Added to the base view model's disposables so the stream lasts as long as the view
        // model.
        addDisposable(depositCards.subscribeToLiveData(depositCardsListLiveData))
    }

    private fun getCachedDepositCards(): List<DepositCard>? {
        // Null until a result with data has been posted, for example while the first load is still
        // running.
        return depositCardsListLiveData.value?.valueOr(null)
    }

    fun findSuggestedDepositCard(): DepositCard? {
        // The event is consumed even when no list is cached yet, so a lookup before loading
        // finishes returns null, and so does every later lookup.
        val suggestedDepositType = suggestedDepositTypeLiveData.consume() ?: return null

        // For example, a suggested type that matches the second card's cibProdType returns that
        // card; no match gives null.
        return getCachedDepositCards()?.find { it.cibProdType == suggestedDepositType }
    }

    interface ViewModelFactory {

        fun create(suggestedDepositType: PlanType?): DepositApplicationViewModel
    }
}
