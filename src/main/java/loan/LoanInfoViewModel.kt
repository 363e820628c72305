package loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import ge.bog.shared.RequestResult
import ge.bog.shared.base.DisposableOwner
import app.hilt.loans.LoanSubjects
import app.loan7.LoanInfo
import app.loans2.LoanInfoUseCase
import r40.o
import r40.s_2
import rxutil.catchIntoLiveData
import rxutil.loadingOnSubscribe
import rxutil.observeOnMain
import rxutil.subscribeOnIo
import rxutil.subscribeWithErrors
import rxutil.subscribeWithRequestCode

/**
 * Loads loan info on init, on refresh and after a loan activation, all into one LiveData.
 */
class LoanInfoViewModel(
    private val getLoanInfoUseCase: LoanInfoUseCase,
    private val selveViaEventPoster: LoanSubjects
) : DisposableOwner.DisposableBase(), LoanInfoSource {

    private val loanInfoLiveData: c0_2<RequestResult<LoanInfo>> = c0_2()

    override fun getLoanInfo(): LiveData<RequestResult<LoanInfo>> {
        return loanInfoLiveData
    }

    /**
     * The init, refresh and activation triggers are merged, so any of them starts a load with its
     * own request code.
     */
    override fun setPagingCallbacks(
        onInit: o<Int>,
        onRefresh: o<Int>
    ) {
        // Registered with addDisposable so the merged subscription is released with this owner.
        addDisposable(
            o.T(
                onInit, onRefresh,
                // A loan activation reloads the info with request code 6
                selveViaEventPoster.loanActivatedStream.R { 6 }
            )
                .o0 { loadLoanInfo(it) }
                .subscribeWithErrors(loanInfoLiveData)
        )
    }

    /**
     * Loading and error states are posted with requestCode, so observers can tell an init load, a
     * refresh and an activation reload apart.
     */
    private fun loadLoanInfo(requestCode: Int): s_2<LoanInfo> {
        return getLoanInfoUseCase.fetchLoanInfo()
            .J()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(loanInfoLiveData, requestCode)
            .catchIntoLiveData(loanInfoLiveData, requestCode)
            .subscribeWithRequestCode(requestCode)
    }
}
