package ge.bog.deposits.presentation.goal.purposes

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import app.deposit3.DepositPurpose
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import user.details.mapCompleteToResource
import user.details.observeOnMain
import user.details.onErrorToLiveData
import user.details.subscribeOnIo
import user.details.subscribeToLiveData
import deposit4.DepositOffersUseCase

/**
 * Loads deposit purposes and publishes the loading, success and error states through a single
 * LiveData.
 */
class BrileLiaViewModel(
    private val getBrileLiaUseCase: DepositOffersUseCase,
) : BaseViewModel() {

    private val _brileLiaLiveData = c0_2<ViewResult<List<DepositPurpose>>>()

    init {
        // Every init or refresh event starts a new fetch. Both results and errors go to the same
        // LiveData, so observers see one stream of states.
        r40.o.S(onInit(), onRefresh())
            .o0 {
                getBrileLiaUseCase.fetchOffers()
                    .J()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_brileLiaLiveData)
                    .onErrorToLiveData(_brileLiaLiveData)
            }.subscribeToLiveData(_brileLiaLiveData)
            .usePipeline()
    }

    /**
     * Read-only view, so only this ViewModel can post states.
     */
    val brileLiaLiveData: LiveData<ViewResult<List<DepositPurpose>>>
        get() = _brileLiaLiveData
}
