/*
 * Loads the details of one deposit certificate and publishes them as a ViewResult through
 * LiveData. It also exposes the certificate it was created with. Emissions of onInit() and
 * onRefresh() are merged, and each one starts a fetch by the certificate's key on the IO
 * scheduler, with the result delivered on the main thread.
 */
package ge.bog.certificates.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.certificates.CertificateLookupUseCase
import deposit2.DepositCertificate
import deposit2.DepositCertificateDetails
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.ViewResult
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import io.reactivex.Observable

class CertificateDetailsViewModel(
    private val depositCertificate: DepositCertificate,
    private val getDepositCertificateDetailsUseCase: CertificateLookupUseCase
) : BaseViewModel() {

    private val certificateLiveData = MutableLiveData(depositCertificate)
    private val certificateDetailsLiveData = MutableLiveData<ViewResult<DepositCertificateDetails>>()

    fun getDetailsLiveData(): LiveData<ViewResult<DepositCertificateDetails>> = certificateDetailsLiveData

    fun getCertificateLiveData(): LiveData<DepositCertificate> = certificateLiveData

    init {
        // switchMap drops a fetch still in flight when a new trigger arrives, so only the latest
        // result reaches certificateDetailsLiveData. The whole subscription is handed to
        // addDisposable.
        addDisposable(
            Observable.merge(
                onInit(), onRefresh()
            ).switchMap {
                // A null certificateKey makes requireNotNull throw IllegalArgumentException inside
                // the switchMap mapper, so the error reaches the outer stream instead of
                // catchIntoResource.
                getDepositCertificateDetailsUseCase.fetchByCertificateKey(
                    requireNotNull(depositCertificate.certificateKey) { "certificateKey == null" }
                )
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(certificateDetailsLiveData)
                    .catchIntoResource(certificateDetailsLiveData)
            }.subscribeWithCallbacks(certificateDetailsLiveData)
        )
    }

    interface Factory {
        fun create(depositCertificate: DepositCertificate): CertificateDetailsViewModel
    }
}
