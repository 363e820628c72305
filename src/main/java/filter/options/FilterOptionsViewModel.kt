/*
 * Loads the option list for one chart kind as soon as the view model is created, and exposes its
 * progress as LiveData of ViewResult states. The kind comes in through the assisted Factory, and
 * the use case is injected.
 */
package filter.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ecommerce.model.ECommerceChartKind
import app.ecommerce.model.FilterOptionsItem
import app.query.GetPaymentOptionsUseCase
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel

class FilterOptionsViewModel @AssistedInject constructor(
  @Assisted private val filterOptionsType: ECommerceChartKind,
  private val optionsUseCase: GetPaymentOptionsUseCase,
) : BaseViewModel() {

  private val _optionsListLiveData = MutableLiveData<ViewResult<List<FilterOptionsItem>>>()

  val options: LiveData<ViewResult<List<FilterOptionsItem>>>
    get() = _optionsListLiveData

  init {
    // Started once in init, so a view recreated on the same view model reuses the loaded list
    // instead of requesting it again.
    optionsUseCase.getPaymentOptions(filterOptionsType)
      .toObservable()
      .subscribeOnIo()
      .observeOnMain()
      .mapCompleteToResource(_optionsListLiveData)
      .subscribeWithCallbacks(_optionsListLiveData)
      .autoDispose()
  }

  @AssistedFactory
  fun interface Factory {
    fun create(@Assisted filterOptionsType: ECommerceChartKind): FilterOptionsViewModel
  }
}
