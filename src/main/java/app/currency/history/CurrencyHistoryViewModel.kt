/*
 * Turns range selections into currency history loads for one injected rate and exposes the latest
 * result as LiveData. The init block merges a three-month default with ranges pushed through
 * selectHistoryRange. It converts each range into a start and end date, asks the use case for that
 * currency's history, and wraps the list as a view result. The subscription feeds _ratesHistory,
 * which getRatesHistory hands out read-only.
 */
package app.currency.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import currency3.CurrencyHistory
import currency3.CurrencyRate
import currency.usecase.GetCurrencyHistory
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import navigation.events.NavigationRouter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import java.util.Calendar
import java.util.Date

internal class CurrencyHistoryViewModel @AssistedInject constructor(
    @Assisted private val currencyRate: CurrencyRate,
    private val getCurrencyHistoryUseCase: GetCurrencyHistory,
    private val navigationController: NavigationRouter
) : BaseViewModel(), NavigationRouter by navigationController {
    /**
     * Holds no current value, so it only delivers ranges sent after init subscribes to it.
     */
    private val historyRangeRelay = PublishSubject.create<HistoryRange>()
    private val _ratesHistory = MutableLiveData<ViewResult<List<CurrencyHistory>>>()

    init {
        // Loads the three month history on init, then reloads on every selected range.
        val ratesHistoryDataObservable: Observable<ViewResult<List<CurrencyHistory>>> =
            Observable.merge(onInit().map { HistoryRange.THREE_MONTH }, historyRangeRelay)
                .switchMap { historyRange ->
                    val (startDate, endDate) = calculateDateRange(historyRange)

                    getCurrencyHistoryUseCase.getCurrencyHistory(currencyRate.currency, startDate, endDate)
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(_ratesHistory)
                        .catchIntoResource(_ratesHistory)
                        .map<ViewResult<List<CurrencyHistory>>> { ViewResult.Success(it) }
                }

        addDisposable(ratesHistoryDataObservable.subscribeToLiveData(_ratesHistory))
    }

    /**
     * Ends at the current moment and steps back by the range's month count. Calendar clamps the
     * day, so starting on the 31st and going back three months lands on the last day of that month
     * when it is shorter.
     */
    private fun calculateDateRange(historyRange: HistoryRange): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        val endDate = calendar.time
        calendar.add(Calendar.MONTH, -historyRange.months)
        val startDate = calendar.time

        return startDate to endDate
    }

    fun selectHistoryRange(historyRange: HistoryRange) {
        historyRangeRelay.onNext(historyRange)
    }

    fun getRatesHistory(): LiveData<ViewResult<List<CurrencyHistory>>> {
        return _ratesHistory
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(currencyRate: CurrencyRate): CurrencyHistoryViewModel
    }
}
