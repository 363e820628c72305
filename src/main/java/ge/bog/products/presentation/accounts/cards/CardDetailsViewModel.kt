/*
 * Drives a card's detail screen. Each user request is pushed into its own subject, and a chain
 * built in init runs the matching use case on the IO scheduler, observes it on the main thread and
 * writes the outcome into a dedicated LiveData. Detail loads and wallet tokenization produce
 * ViewResult values, while digital details, blocking or unblocking and PIN reset go through the
 * SCA helpers and produce ScaOperationResult. In every chain, switchMap discards a request still
 * in flight when a newer one arrives. Getters such as cardDetails, cardToken and
 * isGooglePayAvailable read the latest LiveData value synchronously, so they give null or false
 * until the matching request has finished.
 */
package ge.bog.products.presentation.accounts.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import navigation.events.NavigationRouter
import provisioning.CardData
import provisioning.ScreenType
import account.model.CardDetails
import account.model.DigitalCardDetails
import account.model.OperationResult
import payments.googlepay.GooglePayAvailabilityChecker
import payments.googlepay.GooglePayCardTokenizer
import payments.debitcards.usecases.GetCardByIdWithScaUseCase
import payments.debitcards.usecases.GetCardInfoUseCase
import payments.debitcards.usecases.GetCardStatusWithScaUseCase
import payments.debitcards.usecases.SetCardStatusWithScaUseCase
import payments.debitcards.usecases.UpdateCardWithScaUseCase
import signing.SignOperation
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr as resultOr
import app.wallet.provisioning.WalletViewModelContract
import sca2.ScaOperationResult
import jy.observeOnMainDelayError
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.subscribeOnIoObservable
import jy.subscribeWithCallbacks
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import tmx.TmxProfiling
import io.reactivex.rxkotlin.Singles

/**
 * Navigation, wallet provisioning and TmxProfiling calls are forwarded to the injected objects
 * through Kotlin delegation, so callers invoke them directly on this view model.
 */
class CardDetailsViewModel(
    private val navigationController: NavigationRouter,
    private val blockCardUseCase: GetCardStatusWithScaUseCase,
    private val unblockCardUseCase: GetCardByIdWithScaUseCase,
    private val cardDetailsUseCase: GetCardInfoUseCase,
    private val digitalCardDetailsUseCase: UpdateCardWithScaUseCase,
    private val resetCardPinCodeUseCase: SetCardStatusWithScaUseCase,
    private val getCardTokenUseCase: GooglePayCardTokenizer,
    isGooglePayAvailableUseCase: GooglePayAvailabilityChecker,
    private val googlePayPushProvisioningDelegate: WalletViewModelContract,
    private val solneDor : TmxProfiling): BaseViewModel(),
    NavigationRouter by navigationController,
    WalletViewModelContract by googlePayPushProvisioningDelegate,
    TmxProfiling by solneDor {

    private val cardDetailsLiveData =
        MutableLiveData<ViewResult<Pair<CardDetails, Boolean>>>()
    private val digitalCardDetailsLiveData =
        MutableLiveData<ScaOperationResult<SignOperation<DigitalCardDetails>>>()
    private val cardBlockingLiveData =
        MutableLiveData<ScaOperationResult<SignOperation<OperationResult>>>()
    private val resetCardPinLiveData =
        MutableLiveData<ScaOperationResult<SignOperation<OperationResult>>>()
    private val checkCardInWalletLiveData = MutableLiveData<ViewResult<String>>()

    /**
     * Unlike the PublishSubjects below, these two keep their last value, so any subscriber added
     * later would first receive the most recent request.
     */
    private val cardDetailsSubject = io.reactivex.subjects.BehaviorSubject.create<Long>()
    private val digitalCardDetailsOperationSubject = io.reactivex.subjects.BehaviorSubject.create<DigitalCardDetailsOperation>()
    private val cardBlockingOperationSubject =
        io.reactivex.subjects.PublishSubject.create<CardBlockOperation>()
    private val resetCardPinCodeOperationSubject =
        io.reactivex.subjects.PublishSubject.create<ResetCardPinOperation>()
    private val checkCardInWalletSubject =
        io.reactivex.subjects.PublishSubject.create<CardData>()

    init {
        // The delegates share this view model's lifecycle
        bindDelegate(googlePayPushProvisioningDelegate)
        bindDelegate(solneDor)
        // zip waits for both the card info and the Google Pay availability check. There is no
        // error fallback here, so a failed availability check also fails the details result.
        addDisposable(
            cardDetailsSubject
                .switchMap { cardId ->
                    Singles
                        .zip(
                            cardDetailsUseCase.execute(cardId),
                            isGooglePayAvailableUseCase.isAvailable(ScreenType.DETAILS)
                        )
                        .toObservable()
                        .subscribeOnIoObservable()
                        .observeOnMainDelayError()
                        .catchIntoResource(cardDetailsLiveData)
                        .mapCompleteToResource(cardDetailsLiveData)
                }
                .subscribeWithCallbacks(cardDetailsLiveData)
        )
        // The same operation object goes to each SCA helper along with the LiveData, which keeps
        // results and errors tied to the request that produced them.
        addDisposable(
            digitalCardDetailsOperationSubject
                .switchMap { cardOperation ->
                    digitalCardDetailsUseCase
                        .execute(cardOperation, cardOperation.cardId, cardOperation.pan2)
                        .toObservable()
                        .subscribeOnIoObservable()
                        .observeOnMainDelayError()
                        .observeScaResult(digitalCardDetailsLiveData, cardOperation)
                        .handleScaErrors(digitalCardDetailsLiveData, cardOperation)
                        .pairWithScaOperation(cardOperation)
                }
                .subscribeScaErrors(digitalCardDetailsLiveData)
        )
        addDisposable(
            cardBlockingOperationSubject.switchMap {
                // This when has no else branch, so it compiles only because CardBlockOperation is
                // sealed with these two subtypes. Adding a new subtype requires a branch here.
                when (it) {
                    is CardBlockOperation.BlockCardOperation -> blockCardUseCase.execute(it, it.cardId)
                    is CardBlockOperation.UnblockCardOperation -> unblockCardUseCase.execute(it, it.cardId)
                }
                    .toObservable()
                    .subscribeOnIoObservable()
                    .observeOnMainDelayError()
                    .observeScaResult(cardBlockingLiveData, it)
                    .handleScaErrors(cardBlockingLiveData, it)
                    .pairWithScaOperation(it)
            }.subscribeScaErrors(cardBlockingLiveData)
        )
        addDisposable(
            resetCardPinCodeOperationSubject
                .switchMap { cardOperation ->
                    resetCardPinCodeUseCase
                        .execute(cardOperation, cardOperation.cardId)
                        .toObservable()
                        .subscribeOnIoObservable()
                        .observeOnMainDelayError()
                        .observeScaResult(resetCardPinLiveData, cardOperation)
                        .handleScaErrors(resetCardPinLiveData, cardOperation)
                        .pairWithScaOperation(cardOperation)
                }
                .subscribeScaErrors(resetCardPinLiveData)
        )
        // The token string produced here lands in checkCardInWalletLiveData, where cardToken and
        // hasCardToken read it.
        addDisposable(
            checkCardInWalletSubject
                .switchMap {
                    getCardTokenUseCase.tokenizeCard(it)
                        .toObservable()
                        .subscribeOnIoObservable()
                        .observeOnMainDelayError()
                        .catchIntoResource(checkCardInWalletLiveData)
                        .mapCompleteToResource(checkCardInWalletLiveData)
                }
                .subscribeWithCallbacks(checkCardInWalletLiveData)
        )
    }

    val cardToken: String? get() = checkCardInWalletLiveData.value?.resultOr(null)

    /**
     * An empty token counts the same as no token, so this gives true only for a non-empty token.
     */
    fun hasCardToken() = checkCardInWalletLiveData.value?.resultOr(null).isNullOrEmpty().not()

    /**
     * Stays false until a card-details result is held, then returns the availability flag from the
     * second half of the zipped pair.
     */
    fun isGooglePayAvailable() = cardDetailsLiveData.value?.resultOr(null)?.second ?: false

    /**
     * Submitting while an earlier block or unblock is still running cancels that earlier one
     * through switchMap.
     */
    fun submitCardBlockingOperation(cardBlockOperation: CardBlockOperation) {
        cardBlockingOperationSubject.onNext(cardBlockOperation)
    }

    /**
     * A new submission replaces any PIN reset still in progress.
     */
    fun submitResetPinOperation(resetCardPinOperation: ResetCardPinOperation) {
        resetCardPinCodeOperationSubject.onNext(resetCardPinOperation)
    }

    /**
     * Nothing is cached on this subject, so each call starts a fresh tokenization.
     */
    fun submitWalletCardData(cardData: CardData) {
        checkCardInWalletSubject.onNext(cardData)
    }

    /**
     * Calling again with the same id reloads the card, and a new id replaces a load still running.
     */
    fun requestCardDetails(cardId: Long) {
        cardDetailsSubject.onNext(cardId)
    }

    fun submitDigitalCardDetailsOperation(
        digitalCardDetailsOperation: DigitalCardDetailsOperation
    ) {
        // The operation is also retained by the BehaviorSubject as its latest value.
        digitalCardDetailsOperationSubject.onNext(digitalCardDetailsOperation)
    }

    fun getCardDetailsLiveDataPublic(): LiveData<ScaOperationResult<SignOperation<OperationResult>>> {
        return this.cardBlockingLiveData
    }

    fun getDigitalCardDetailsOperationLiveData():
            LiveData<ScaOperationResult<SignOperation<DigitalCardDetails>>> {
        return this.digitalCardDetailsLiveData
    }

    fun getCardNumber(): String {
        return cardDetailsLiveData.value?.resultOr(null)?.first?.cardName
            ?: cardDetailsLiveData.value?.resultOr(null)?.first?.cardHolderName
            ?: ""
    }

    fun getCardHolderName(): String? {
        return cardDetailsLiveData.value?.resultOr(null)?.first?.pan2
    }

    fun getCheckCardInWalletLiveDataPublic(): LiveData<ViewResult<String>> {
        return this.checkCardInWalletLiveData
    }

    /**
     * This is the same first pair element that getCardNumber and getCardHolderName read, and it is
     * null until details are loaded.
     */
    val cardDetails: CardDetails?
        get() = cardDetailsLiveData.value?.resultOr(null)?.first

    fun getCardDetailsLiveDataValue():
            LiveData<ViewResult<Pair<CardDetails, Boolean>>> {
        return this.cardDetailsLiveData
    }

    fun getResetCardPinLiveDataValue():
            LiveData<ScaOperationResult<SignOperation<OperationResult>>> {
        return this.resetCardPinLiveData
    }
}
