/*
 * Drives two request pipelines for the provisioning screen. Each is fed by a BehaviorSubject and
 * run through switchMap, so a new request replaces one still running. Provisioning operations go
 * through the SCA flow to produce a signed push-provisioning request, and their results and SCA
 * errors are written into provisioningLiveData. Card requests run a wallet readiness check and
 * deliver the card paired with its WalletInfo into walletInfoLiveData. Because the subjects keep
 * their last value, showConfirmation and deleteCurrentCard can reuse the previous operation or
 * card.
 */
package app.wallet.provisioning

import androidx.lifecycle.LiveData
import app.common.SingleLiveEvent
import app.common.Tuple2
import app.common.tuple2
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import payments.googlepay.GooglePayReadinessChecker
import payments.googlepay.GooglePayScaFlow
import provisioning.CardData
import provisioning.PushProvisioningRequest
import provisioning.WalletInfo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeWithCallbacks
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.ScaOperation
import signing.SignOperation

class WalletViewModel(
    private val getPushProvisioningObjectUseCase: GooglePayScaFlow,
    private val getWalletInfoUseCase: GooglePayReadinessChecker
) : DisposableOwner.DisposableBase(), WalletViewModelContract {

    private val provisioningSubject: BehaviorSubject<WalletOperation> = BehaviorSubject.create()
    private val provisioningLiveData:
            SingleLiveEvent<ScaOperationResult<SignOperation<PushProvisioningRequest>>> =
        SingleLiveEvent()

    private val walletInfoSubject: BehaviorSubject<CardData> = BehaviorSubject.create()
    private val walletInfoLiveData: SingleLiveEvent<ViewResult<Tuple2<CardData, WalletInfo>>> =
        SingleLiveEvent()

    /**
     * Both chains are subscribed once here and bound as disposables, so every later command flows
     * through these subscriptions.
     */
    init {
        provisioningSubject
            .switchMap(::runProvisioningOperation)
            .subscribeScaErrors(provisioningLiveData)
            .bindDisposable()

        walletInfoSubject
            .switchMap(::loadWalletInfo)
            .subscribeWithCallbacks(walletInfoLiveData)
            .bindDisposable()
    }

    private fun runProvisioningOperation(
        operation: WalletOperation
    ): Observable<Pair<SignOperation<PushProvisioningRequest>, ScaOperation>> {
        // toObservable() converts the single SCA result into the stream type expected by the shared
        // operators.
        val walletInfoSource = getPushProvisioningObjectUseCase
            .executeSca(operation, operation.walletId, operation.hardwareId, operation.cardData)
            .toObservable()

        return walletInfoSource
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .handleScaErrors(provisioningLiveData, operation)
            .observeScaResult(provisioningLiveData, operation)
            .pairWithScaOperation(operation)
    }

    private fun loadWalletInfo(cardData: CardData): Observable<Tuple2<CardData, WalletInfo>> {
        // The card is not passed to checkReadiness; it is only attached to the result so observers
        // know which card the WalletInfo belongs to.
        val walletInfoSource = getWalletInfoUseCase
            .checkReadiness()
            .map { response -> combineCardWithWalletInfo(cardData, response) }
            .toObservable()
        return walletInfoSource
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .catchIntoLiveData(walletInfoLiveData)
            .mapCompleteToResource(walletInfoLiveData)
    }

    private fun combineCardWithWalletInfo(
        cardData: CardData,
        response: WalletInfo
    ) = tuple2(cardData, response)

    private fun getProvisioningOperation(): WalletOperation? {
        return provisioningSubject.getValue()
    }

    private fun getCurrentCard(): CardData? {
        return walletInfoSubject.getValue()
    }


    override fun showConfirmation(confirmationModel: ConfirmationModel) {
        // Throws IllegalArgumentException unless startProvisioning has run first, because until
        // then the subject holds no operation.
        val p = requireNotNull(getProvisioningOperation())
        // Emitting a new operation reruns runProvisioningOperation through switchMap. It carries
        // the previous tag and identifiers along with the confirmation model.
        provisioningSubject.onNext(
            WalletOperation.ConfirmationOperation(
                confirmationModel,
                p.tag,
                p.walletId,
                p.hardwareId,
                p.cardData
            )
        )
    }

    override fun deleteCard(cardData: CardData) {
        // Only emits the card; the work happens in loadWalletInfo, through the subscription set up
        // in init.
        walletInfoSubject.onNext(cardData)
    }

    override fun startProvisioning(walletId: String, hardwareId: String, cardData: CardData) {
        provisioningSubject.onNext(
            WalletOperation.PushProvisioningOperation(walletId, hardwareId, cardData)
        )
    }

    override fun getProvisioningLiveData(): LiveData<ScaOperationResult<SignOperation<PushProvisioningRequest>>> =
        provisioningLiveData

    override fun getWalletInfoLiveData(): LiveData<ViewResult<Tuple2<CardData, WalletInfo>>> =
        walletInfoLiveData

    override fun deleteCurrentCard() {
        // Does nothing if no card has been emitted yet; otherwise it reruns the readiness check
        // for the last card.
        getCurrentCard()?.let(::deleteCard)
    }
}
