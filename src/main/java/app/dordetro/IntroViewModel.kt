/*
 * Loads the intros for one IntroType as soon as the view model is constructed. It publishes the
 * outcome as ViewResult values in LiveData that the fragment observes.
 */
package app.dordetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.IntroType
import ge.bog.intro.domain.model.Intro
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import intro.IntroLoader
import jy.observeOnMain
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

/**
 * A ViewModel for loading and displaying intro pages.
 */
class IntroViewModel(
    private val introType: IntroType,
    private val getIntrosUseCase: IntroLoader
) : BaseViewModel() {

    /**
     * The fragment gets this through injection and calls it with the type read from its arguments.
     */
    internal interface Factory {

        fun create(introType: IntroType): IntroViewModel
    }

    private val _introItemsLiveData: MutableLiveData<ViewResult<List<Intro>>> = MutableLiveData()

    init {
        // The load is subscribed on the io scheduler and observed on main, so results reach the
        // LiveData from the main thread.
        val loader = getIntrosUseCase.loadIntros(introType)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_introItemsLiveData)
            .catchIntoResource(_introItemsLiveData)

        addDisposable(
            loader.subscribeWithCallbacks(_introItemsLiveData)
        )
    }

    fun getIntros(): LiveData<ViewResult<List<Intro>>> {
        return _introItemsLiveData
    }
}
