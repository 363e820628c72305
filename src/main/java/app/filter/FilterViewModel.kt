package app.filter

import androidx.lifecycle.MutableLiveData
import app.signing.DateRange
import ge.bog.shared.base.BaseViewModel

/**
 * Holds validity and the date range as LiveData that the fragment observes.
 */
internal class FilterViewModel : BaseViewModel() {

    /**
     * True when the user enters filtering details that pass validation.
     */
    val fieldsValidity = MutableLiveData<Boolean>()

    /**
     * LiveData wrapper of the current DateRange, set by default or picked by the user.
     */
    val selectedDates = MutableLiveData<DateRange>()

}
