/*
 * Bottom sheet that lists cities, districts or branches for a loan application, depending on the
 * PlaceType given through newInstance. It observes the matching LiveData of the view model it
 * shares with its parent and wraps each returned place for display. On a click it sends the choice
 * to that view model and dismisses itself.
 */
package app.loan.place

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.loan7.LoanPlace
import bottomsheet.BaseBottomSheetFragment
import ge.bog.loans.presentation.application.LoanApplicationViewModel
import ge.bog.shared.RequestResult
import list.item.ListItemType

class PlaceSelectionFragment : Hilt_PlaceSelectionFragment<LoanPlaceWrapper>() {

    // Shared with the parent fragment
    private val viewModel: LoanApplicationViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Read on first access, so arguments must already hold the type set by newInstance; otherwise
     * requireNotNull throws IllegalArgumentException.
     */
    private val placeType by lazy {
        val placeType = arguments?.getSerializable(PLACE_TYPE_KEY) as? PlaceType
        requireNotNull(placeType) { "placeType == null" }
    }

    override val listItemType: ListItemType
        get() = ListItemType.SINGLE_LINE_WITH_ICON

    override fun itemCountThreshold(): Int = 10

    override fun onRetry() {}

    /**
     * The when covers every enum value, so adding a PlaceType forces a new branch here and in
     * onPlaceSelected.
     */
    private fun observePlaces() = when (placeType) {
        PlaceType.CITY -> viewModel.citiesLiveData
        PlaceType.DISTRICT -> viewModel.districtsLiveData
        PlaceType.BRANCH -> viewModel.branchesLiveData
    }.observe(viewLifecycleOwner) {
        handlePlacesState(it)
    }

    private fun handlePlacesState(loanPlacesResponse: RequestResult<List<LoanPlace>>) {
        when (loanPlacesResponse) {
            is RequestResult.Success -> {
                setItems(loanPlacesResponse.data.wrapPlaces(placeType))
                showContent()
            }
            is RequestResult.Error -> showError()
            is RequestResult.Loading -> {
                // Clears the previous list so old places are not shown under the loading state.
                setItems(listOf())
                showLoading()
            }
        }
    }

    private fun setupView() {
        setTitle(getString(placeType.title))
        setOnItemClickListener { onPlaceSelected(it) }
    }

    private fun onPlaceSelected(loanPlace: LoanPlaceWrapper) {
        when (placeType) {
            PlaceType.CITY -> viewModel.selectCity(loanPlace.place)
            PlaceType.DISTRICT -> viewModel.selectDistrict(loanPlace.place)
            PlaceType.BRANCH -> viewModel.selectBranch(loanPlace.place)
        }
        // Closes the sheet only after the view model has received the selection.
        dismiss()
    }

    private fun List<LoanPlace>.wrapPlaces(placeType: PlaceType) = map {
        LoanPlaceWrapper(place = it, placeType = placeType)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so observePlaces must run here and not before
     * the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observePlaces()
    }

    companion object {
        /**
         * The key string is shared by newInstance and the lazy placeType read, so both stay in
         * sync.
         */
        private const val PLACE_TYPE_KEY = "loanPaceType"

        @JvmStatic
        fun newInstance(placeType: PlaceType) = PlaceSelectionFragment().apply {
            // Starts from the base sheet's arguments and adds the place type to the same Bundle.
            arguments = BaseBottomSheetFragment.createArguments(null, emptyList()).apply {
                putSerializable(PLACE_TYPE_KEY, placeType)
            }
        }
    }
}
