package ge.bog.applications.presentation.newapplication.mpos.segments

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import r40.o
import r40.w_2
import r50.a_2
import user.details.catchIntoLiveData
import user.details.loadingOnSubscribe
import user.details.observeOnMain
import user.details.subscribeOnIo
import user.details.subscribeWithErrors
import user.details.toRequestCodeObservable
import segment.Segment
import app.usecase2.GetCardCategoriesUseCase
import kotlin.collections.emptyList
import kotlin.text.contains

/**
 * Loads segments once, then serves search results from the list supplied through setSegments, all
 * through one result LiveData tagged by request code.
 */
internal class SegmentsViewModel(private val getSegmentsUseCase: GetCardCategoriesUseCase) : BaseViewModel() {

    private val _segmentsLiveData = c0_2<RequestResult<List<Segment>>>()
    private var segments: List<Segment> = emptyList()
    private val segmentsSubject: a_2<List<Segment>> = a_2.F0()

    /**
     * Both sources are merged so the initial load and each filter share the same loading and error
     * handling, and observers tell them apart by request code.
     */
    init {
        addDisposable(
            o.S(
                onInit().R(::toInitialRequest),
                segmentsSubject.R(::toFilterRequest)
            ).o0(::loadSegments)
                .subscribeWithErrors(_segmentsLiveData)
        )
    }

    // request code 1 loads the segments
    private fun toInitialRequest(it: Int) = emptyList<Segment>() to 1

    // request code 5 filters the already loaded segments
    private fun toFilterRequest(it: List<Segment>) = it to 5

    /**
     * Code 1 hits the use case; any other code just re-emits the given list, so filtering never
     * goes to the network.
     */
    private fun loadSegments(tuple2: Pair<List<Segment>, Int>) = (when (tuple2.second) {
        1 -> getSegmentsUseCase.getCardCategories()
        else -> w_2.u(tuple2.first) //Filter the existing data
    }).J()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(_segmentsLiveData, tuple2.second)
        .catchIntoLiveData(_segmentsLiveData, tuple2.second)
        .toRequestCodeObservable(tuple2.second)

    /**
     * Filters against the list stored by setSegments, not the loaded result; until that is called
     * every search yields an empty list. An empty search returns the full list, and matching is a
     * case-insensitive substring check on segmentName.
     */
    internal fun filterSegments(searchString: String) {
        segmentsSubject.f(ArrayList<Segment>().apply {
            if (searchString.isEmpty()) addAll(segments)
            else addAll(segments.filter { it.segmentName.contains(searchString, ignoreCase = true) })
        })
    }

    internal fun getSegmentsLiveData(): LiveData<RequestResult<List<Segment>>> = _segmentsLiveData

    internal fun setSegments(list: List<Segment>) {
        segments = list
    }

}
