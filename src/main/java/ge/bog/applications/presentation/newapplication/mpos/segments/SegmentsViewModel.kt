/*
 * Loads segments once at start and later filters an in-memory list against search text. Both
 * sources are merged into pairs of a list and a request code. Code 1 fetches categories remotely,
 * and any other code re-emits the given list. switchMap lets a newer request replace an unfinished
 * one. Every outcome goes to one LiveData tagged with its request code, so the observer can tell a
 * load from a filter. Filtering works on the list handed in through setSegments, not on the loaded
 * result directly.
 */
package ge.bog.applications.presentation.newapplication.mpos.segments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import segment.Segment
import app.usecase2.GetCardCategoriesUseCase
import kotlin.collections.emptyList
import kotlin.text.contains

internal class SegmentsViewModel(private val getSegmentsUseCase: GetCardCategoriesUseCase) : BaseViewModel() {

    private val _segmentsLiveData = MutableLiveData<RequestResult<List<Segment>>>()
    private var segments: List<Segment> = emptyList()
    /**
     * Carries each filtered list into the merged stream; it has one subscriber, created in init.
     */
    private val segmentsSubject: BehaviorSubject<List<Segment>> = BehaviorSubject.create()

    init {
        addDisposable(
            Observable.merge(
                onInit().map(::toInitialRequest),
                segmentsSubject.map(::toFilterRequest)
            ).switchMap(::loadSegments)
                .subscribeWithErrors(_segmentsLiveData)
        )
    }

    // request code 1 loads the segments
    private fun toInitialRequest(it: Int) = emptyList<Segment>() to 1

    // request code 5 filters the already loaded segments
    private fun toFilterRequest(it: List<Segment>) = it to 5

    /**
     * Example: (empty, 1) calls getCardCategories, while (filtered, 5) wraps the filtered list in
     * Single.just with no remote call; the code is also passed to the loading, error and result
     * helpers.
     */
    private fun loadSegments(tuple2: Pair<List<Segment>, Int>) = (when (tuple2.second) {
        1 -> getSegmentsUseCase.getCardCategories()
        else -> Single.just(tuple2.first) //Filter the existing data
    }).toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(_segmentsLiveData, tuple2.second)
        .catchIntoLiveData(_segmentsLiveData, tuple2.second)
        .pairWithRequestCode(tuple2.second)

    /**
     * Example: with segments "Food" and "Fashion", "fa" emits only "Fashion", matched
     * case-insensitively. Empty text emits every segment, and before setSegments is called it
     * emits an empty list.
     */
    internal fun filterSegments(searchString: String) {
        segmentsSubject.onNext(ArrayList<Segment>().apply {
            if (searchString.isEmpty()) addAll(segments)
            else addAll(segments.filter { it.segmentName.contains(searchString, ignoreCase = true) })
        })
    }

    internal fun getSegmentsLiveData(): LiveData<RequestResult<List<Segment>>> = _segmentsLiveData

    internal fun setSegments(list: List<Segment>) {
        segments = list
    }

}
