/*
 * Loads the full deposit certificate list and exposes it as ViewResult LiveData. Initial and
 * refresh triggers from BaseViewModel are merged into one stream. Each trigger starts a fetch on
 * the IO scheduler, and the fetch delivers on the main thread. Results and errors are written into
 * certificatesMutableLiveData by the chained helpers.
 */
package ge.bog.certificates.presentation.certificateslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.certificates.RepositoryListUseCase
import deposit2.DepositCertificate
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class DepositCertificatesViewModel(
    private val fetchDepositCertificatesUseCase: RepositoryListUseCase
) : BaseViewModel() {
    private val certificatesMutableLiveData = MutableLiveData<ViewResult<List<DepositCertificate>>>()
    val certificatesLiveData: LiveData<ViewResult<List<DepositCertificate>>> get() = certificatesMutableLiveData

    init {
        val triggers = Observable.merge(onInit(), onRefresh())
        // switchMap drops a still-running earlier fetch when a new trigger arrives, so only the
        // latest fetch can write its result.
        val results = triggers.switchMap({ fetchCertificates(it) })
        // Registered through addDisposable so the subscription is tied to this view model.
        addDisposable(results.subscribeWithCallbacks(certificatesMutableLiveData))
    }

    /**
     * The trigger value is unused; every trigger fetches the whole list again.
     */
    private fun fetchCertificates(trigger: Int) = fetchDepositCertificatesUseCase.fetchAll()
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .mapCompleteToResource(certificatesMutableLiveData)
        .catchIntoResource(certificatesMutableLiveData)
}
