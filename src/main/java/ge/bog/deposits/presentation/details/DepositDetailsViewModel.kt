/*
 * Backs a pager of deposit details. At start, the pager is reset with all keys, and the page list
 * is published along with the index of the selected key. Each selected position loads that key's
 * details through the pager's getOrFetch. A refresh first invalidates the latest position and then
 * loads it again. switchMap drops any earlier load. A success republishes the page list, sets the
 * current details and runs the goal-eligibility check from the delegate.
 */
package ge.bog.deposits.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.DepositDetailsPager

import app.deposit3.DepositDetails
import app.deposit3.DepositGoalInfo

import ge.bog.deposits.presentation.goal.DepositGoalViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr

import navigation.events.NavigationRouter

import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.Observable
import io.reactivex.ObservableSource

import io.reactivex.subjects.BehaviorSubject

import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData

import deposit4.DepositDetailUseCase

class DepositDetailsViewModel constructor(
    private val selectedDepositKey: Long,
    private val depositKeys: List<Long>,
    getDepositDetailsUseCase: DepositDetailUseCase,
    private val depositGoalEligibleDelegate: DepositGoalViewModel,
    private val navigationController: NavigationRouter,
) : BaseViewModel(),
    DepositGoalViewModel by depositGoalEligibleDelegate,
    NavigationRouter by navigationController {

    interface Factory {
        fun create(selectedDepositKey: Long, depositKeys: List<Long>): DepositDetailsViewModel
    }

    /**
     * Keeps the latest position so that a refresh can reuse it through withLatestFrom. A refresh
     * before any selectPosition call emits nothing.
     */
    private val positionSubject = BehaviorSubject.create<Int>()

    /**
     * Holds the per-deposit results paired with an index. Only loadDepositPage supplies an index;
     * every later update sends null.
     */
    private val depositPageLiveData = MutableLiveData<Pair<List<ViewResult<DepositDetails>>, Int?>>()
    private val depositDetailsLiveData = MutableLiveData<ViewResult<DepositDetails>>()

    private val depositPager = DepositDetailsPager<Long, DepositDetails>()

    val currentDepositDetails: DepositDetails?
        get() = depositDetailsLiveData.value?.valueOr(null)

    val depositTitle: String?
        get() = currentDepositDetails?.depositAcctNo

    /**
     * requireNotNull throws IllegalArgumentException when no details are loaded or when they carry
     * no goal info.
     */
    val depositIdentifier: DepositGoalInfo
        get() = requireNotNull(currentDepositDetails?.depositGoalInfo)

    val depositSubtitle: String?
        get() = currentDepositDetails?.contractUrl

    val depositDescription: String?
        get() = currentDepositDetails?.detailsUrl

    init {
        addDisposable(
            Observable
                .fromCallable(::loadDepositPage)
                .subscribeToLiveData(depositPageLiveData)
        )

        addDisposable(
            Observable
                .merge(
                    positionSubject,
                    onRefresh().withLatestFrom(positionSubject) { _, position -> onPageSelected(position) }
                )
                .switchMap { position -> loadDepositDetails(getDepositDetailsUseCase, position) }
                .subscribeBy(onNext = { depositDetails ->
                    depositPageLiveData.value = depositPager.getAll() to null
                    depositDetailsLiveData.value = ViewResult.Success(depositDetails)

                    isDetailsEligible(depositDetails)
                })
        )
    }

    private fun loadDepositPage(): Pair<List<ViewResult<DepositDetails>>, Int?> {
        depositPager.reset(depositKeys)

        // indexOf gives -1 when selectedDepositKey is not in depositKeys, and -1 is published as
        // is.
        val currentIndex = depositKeys.indexOf(selectedDepositKey)

        return depositPager.getAll() to currentIndex
    }

    /**
     * Runs inside the withLatestFrom combiner on each refresh. Invalidating before the switchMap
     * makes the following getOrFetch fetch again instead of reusing the stored result.
     */
    private fun onPageSelected(position: Int): Int {
        // A position outside depositKeys throws IndexOutOfBoundsException here, and the same
        // happens in loadDepositDetails.
        val newDepositKey = depositKeys[position]
        depositPager.invalidate(newDepositKey)

        depositPageLiveData.value = depositPager.getAll() to null
        return position
    }

    private fun loadDepositDetails(
        getDepositDetailsUseCase: DepositDetailUseCase,
        position: Int
    ): ObservableSource<DepositDetails> {
        val newDepositKey = depositKeys[position]

        // The fetch is subscribed on IO and observed on main. Completion and errors are mapped
        // into depositDetailsLiveData, separately from the onNext handler in init.
        return depositPager
            .getOrFetch(newDepositKey) { key ->
                getDepositDetailsUseCase.fetchDepositDetail(key)
                    .toObservable()
            }
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(depositDetailsLiveData)
            .catchIntoResource(depositDetailsLiveData)
    }

    fun selectPosition(position: Int) {
        positionSubject.onNext(position)
    }

    fun getDepositPageLiveData(): LiveData<Pair<List<ViewResult<DepositDetails>>, Int?>> =
        depositPageLiveData

    fun getDepositDetailsLiveData(): LiveData<ViewResult<DepositDetails>> = depositDetailsLiveData
}
