/*
 * Renames a card and reports the outcome as a ViewResult through LiveData. Each changeCardName
 * call pushes the id and new name into a subject. switchMap then runs the rename use case on the
 * IO scheduler and delivers results on the main thread into cardNameLiveData, which
 * getCardNameLiveData exposes read-only.
 */
package ge.bog.products.presentation.accounts.cards.changename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeToLiveData
import payments.debitcards.usecases.RenameCardUseCase

class ChangeCardNameViewModel(private val changeCardNameUseCase: RenameCardUseCase) : BaseViewModel() {
    private val cardNameLiveData = MutableLiveData<ViewResult<String>>()
    private val changeCardNameSubject = PublishSubject.create<Pair<Long, String>>()

    init {
        // switchMap drops a rename still in progress when a newer request arrives, so only the
        // latest request updates the LiveData. The subscription is registered with the view model
        // for disposal.
        addDisposable(changeCardNameSubject.switchMap(::changeCardNameFlow).subscribeToLiveData(cardNameLiveData))
    }

    private fun changeCardNameFlow(cardIdAndName: Pair<Long, String>): ObservableSource<ViewResult<String>> {
        val (cardId, cardName) = cardIdAndName

        return changeCardNameUseCase.execute(cardId, cardName)
                .toObservable()
                .subscribeOnIoObservable()
                .observeOnMainDelayError()
                .catchIntoResource(cardNameLiveData)
                .mapCompleteToResource(cardNameLiveData)
                .map<ViewResult<String>> { ViewResult.Success(it) }
    }

    fun changeCardName(cardId: Long, name: String) {
        changeCardNameSubject.onNext(Pair(cardId, name))
    }

    fun getCardNameLiveData(): LiveData<ViewResult<String>> {
        return cardNameLiveData
    }
}
