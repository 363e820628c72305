/*
 * Validates the last four digits a user enters for a debit card and publishes each outcome as a
 * ViewResult in LiveData. Each submitLast4Digit call pushes the digits into a PublishSubject, and
 * the subscription made in init switchMaps them into a use-case request. The request runs on the
 * IO scheduler and is observed on main. The published tuple pairs the server's OperationResult
 * with the digits that were checked.
 */
package app.cards.activation2

import account.model.DebitCard
import account.model.OperationResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple2
import app.common.tuple2
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import payments.debitcards.usecases.GetCardDetailsUseCase
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class CardLast4ViewModel @AssistedInject constructor(
    @Assisted val debitCard: DebitCard,
    private val validateCardLast4DigitUseCase: GetCardDetailsUseCase
) : BaseViewModel() {

    /**
     * Written only by the subscription and the resource helpers; the UI reads it through
     * last4DigitLiveData.
     */
    private val validateLast4DigitLiveData = MutableLiveData<ViewResult<Tuple2<OperationResult, String>>>()
    val last4DigitLiveData: LiveData<ViewResult<Tuple2<OperationResult, String>>>
        get() = validateLast4DigitLiveData

    private val validateLast4DigitSubject = PublishSubject.create<String>()

    init {
        // switchMap disposes the previous request when new digits arrive, so a slow earlier result
        // can never overwrite a newer one; autoDispose ties the subscription to the view model's
        // lifetime.
        validateLast4DigitSubject.switchMap(::validateLast4Digit)
            .subscribeWithCallbacks(validateLast4DigitLiveData)
            .autoDispose()
    }

    private fun validateLast4Digit(cardLast4Digit: String): Observable<Tuple2<OperationResult, String>> {
        // A card without pan2 cannot be checked, so this reports an error before any request is made.
        val pan2 = debitCard.pan2
            ?: return Observable.error<Tuple2<OperationResult, String>>(IllegalArgumentException("pan2 == null"))
                .mapCompleteToResource(validateLast4DigitLiveData)
                .catchIntoResource(validateLast4DigitLiveData)
        return validateCardLast4DigitUseCase
            .execute(debitCard.cardId, pan2, cardLast4Digit)
            .map { operationStatus -> operationStatus.toValidationResult(cardLast4Digit) }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(validateLast4DigitLiveData)
            .catchIntoResource(validateLast4DigitLiveData)
    }

    /**
     * Keeping the submitted digits alongside the result lets the observer tell which input the
     * result belongs to.
     */
    private fun OperationResult.toValidationResult(cardLast4Digit: String) =
            tuple2(this, cardLast4Digit)

    fun submitLast4Digit(last4Digit: String) {
        validateLast4DigitSubject.onNext(last4Digit)
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(debitCard: DebitCard): CardLast4ViewModel
    }
}
