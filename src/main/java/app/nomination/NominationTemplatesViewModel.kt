/*
 * Loads nomination templates for the fragment's arguments and lets the user filter them by search
 * text, exposing a single LiveData to the screen. Emissions of onInit() and onRefresh() each start
 * a load whose outcome lands in nominationTemplatesLiveData. Each search string is filtered
 * against the list loaded at that moment and published to searchResultLiveData, and the two are
 * merged for getTemplates().
 */
package app.nomination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.LiveDataMerger
import app.transfer3.NominationTemplate
import app.transfers2.GetOperationsUseCase
import app.transfers2.TransferSearchFilter
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class NominationTemplatesViewModel(
    private val arguments: NominationSelectionFragment.Arguments,
    private val getNominationTemplatesUseCase: GetOperationsUseCase,
    private val searchInNominationTemplatesUseCase: TransferSearchFilter
) : BaseViewModel() {

    private val nominationTemplatesLiveData = MutableLiveData<RequestResult<List<NominationTemplate>>>()
    private val searchResultLiveData = MutableLiveData<RequestResult<List<NominationTemplate>>>()

    // Search results win over the full template list once they are present
    private val templatesLiveData: LiveData<RequestResult<List<NominationTemplate>>> =
        LiveDataMerger.combineLatest(nominationTemplatesLiveData, searchResultLiveData) { templates, searchResult -> searchResult ?: templates }

    /**
     * Keeps the latest query, so getSearchText() returns it later and returns an empty string
     * before any search.
     */
    private val searchSubject = BehaviorSubject.create<String>()

    fun getTitle() = arguments.currentNomination

    fun getSearchText() = searchSubject.getValue().orEmpty()

    fun getTemplates() = templatesLiveData

    init {
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .switchMap { requestCode -> loadNominationTemplates(requestCode) }
                .subscribeWithErrors(nominationTemplatesLiveData)
        )

        addDisposable(
            searchSubject
                .map { searchString -> searchNominationTemplates(searchString) }
                .subscribeOnIo()
                .observeOnMain()
                .pairWithRequestCode(5)
                .subscribeWithErrors(searchResultLiveData)
        )
    }

    private fun loadNominationTemplates(requestCode: Int) =
        getNominationTemplatesUseCase
            .getOperations(
                operationType = arguments.operationType,
                destinationAccountNumber = arguments.destinationAccountNumber,
                ccy = arguments.ccy,
                countryCode = arguments.countryCode
            )
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .catchIntoLiveData(nominationTemplatesLiveData, requestCode)
            .loadingOnSubscribe(nominationTemplatesLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    fun search(searchString: String) {
        searchSubject.onNext(searchString)
    }

    private fun searchNominationTemplates(searchString: String) = searchInNominationTemplatesUseCase
        .filter(fullList = getCurrentTemplates(), searchString = searchString)

    /**
     * Falls back to an empty list when nothing has loaded yet or the current result yields no
     * value.
     */
    private fun getCurrentTemplates() = nominationTemplatesLiveData.value?.valueOr(null).orEmpty()

    interface Factory {
        fun create(data: NominationSelectionFragment.Arguments): NominationTemplatesViewModel
    }
}
