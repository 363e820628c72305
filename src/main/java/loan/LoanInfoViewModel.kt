/*
 * Loads loan info into one live data whenever the init or refresh stream fires or a loan
 * activation event arrives. setPagingCallbacks merges these triggers, and each trigger's integer
 * goes into loadLoanInfo as a request code; getLoanInfo exposes the same live data that the
 * results are posted to.
 */
package loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.DisposableOwner
import app.hilt.loans.LoanSubjects
import app.loan7.LoanInfo
import app.loans2.LoanInfoUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors

class LoanInfoViewModel(
    private val getLoanInfoUseCase: LoanInfoUseCase,
    private val selveViaEventPoster: LoanSubjects
) : DisposableOwner.DisposableBase(), LoanInfoSource {

    private val loanInfoLiveData: MutableLiveData<RequestResult<LoanInfo>> = MutableLiveData()

    override fun getLoanInfo(): LiveData<RequestResult<LoanInfo>> {
        return loanInfoLiveData
    }

    override fun setPagingCallbacks(
        onInit: Observable<Int>,
        onRefresh: Observable<Int>
    ) {
        // switchMap drops a load still in flight when a newer trigger arrives, so a stale fetch
        // cannot overwrite a newer result.
        addDisposable(
            Observable.merge(
                onInit, onRefresh,
                // A loan activation reloads the info with request code 6
                selveViaEventPoster.getLoanActivatedStream().map { 6 }
            )
                .switchMap { loadLoanInfo(it) }
                .subscribeWithErrors(loanInfoLiveData)
        )
    }

    private fun loadLoanInfo(requestCode: Int): ObservableSource<Pair<LoanInfo, Int>> {
        // The request code is passed to the loading and error steps and paired with the fetched
        // info, so each value keeps the trigger that caused it, for example 6 for an activation
        // reload.
        return getLoanInfoUseCase.fetchLoanInfo()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(loanInfoLiveData, requestCode)
            .catchIntoLiveData(loanInfoLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }
}
