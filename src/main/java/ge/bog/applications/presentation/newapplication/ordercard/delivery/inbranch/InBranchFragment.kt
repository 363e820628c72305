/*
 * A dismissable list that lets the user pick a city, district or branch for in-branch delivery. It
 * shares InBranchViewModel with its parent fragment and observes the LiveData chosen by the
 * DeliveryPlaceType passed through newInstance. It renders each RequestResult state, and on a tap
 * it records the choice in the view model and dismisses itself.
 */
package ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.order.DeliveryPlace
import delivery.place.DeliveryPlaceType
import delivery.place.DeliveryPlaceWrapper
import delivery.place.wrap
import ge.bog.shared.RequestResult
import selsanex.HiltComponentFragment
import kotlin.jvm.JvmStatic
import bottomsheet.BaseBottomSheetFragment
import list.item.ListItemType

class InBranchFragment : HiltComponentFragment<DeliveryPlaceWrapper>() {

    /**
     * Scoped to the parent fragment, so a selection made here lands in the same view model the
     * parent reads.
     */
    private val viewModel: InBranchViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun itemCountThreshold(): Int = 10

    override val listItemType: ListItemType
        get() = ListItemType.SINGLE_LINE_WITH_ICON

    /**
     * Reading this throws IllegalArgumentException if the argument is missing or is not a
     * DeliveryPlaceType; newInstance always stores one.
     */
    private val deliveryPlaceTypeLazy = lazy {
        arguments?.getSerializable("deliveryPlaceType") as? DeliveryPlaceType
            ?: throw IllegalArgumentException("delivery place type cannot be null")
    }

    private val deliveryPlaceType by deliveryPlaceTypeLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(deliveryPlaceType.titleRes))

        setupDeliveryPlaceListener()
        observeCities()
    }

    override fun onRetry() {
        viewModel.retry()
    }

    private fun observeCities() {
        viewModel.getPlacesLiveData(deliveryPlaceType).observe(viewLifecycleOwner) { state ->
            handleCitiesState(state)
        }
    }

    private fun handleCitiesState(state: RequestResult<List<DeliveryPlace>>) {
        // An error shows the error view with its retry; loading clears the list before showing
        // the spinner.
        when (state) {
            is RequestResult.Success -> {
                showContent()
                val items = state.data.wrap(
                    deliveryPlaceType
                )
                setItems(items)
            }

            is RequestResult.Error -> {
                showError()
            }

            is RequestResult.Loading -> {
                setItems(emptyList())
                showLoading()
            }
        }
    }

    private fun setupDeliveryPlaceListener() {
        setOnItemClickListener {
            onDeliveryPlaceSelected(it)
        }
    }

    /**
     * The selection is routed with the same type that chose the list, so a city pick goes to
     * selectCity2 and district or branch picks go to the delegate.
     */
    private fun onDeliveryPlaceSelected(wrapper: DeliveryPlaceWrapper) {
        val deliveryPlace = wrapper.deliveryPlace
        viewModel.selectDeliveryPlace(deliveryPlace, deliveryPlaceType)
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(deliveryPlaceType: DeliveryPlaceType) = InBranchFragment().apply {
            // Starts from the base arguments with an empty title and no items; the real title is
            // set from deliveryPlaceType.titleRes in onViewCreated.
            arguments = BaseBottomSheetFragment.createArguments(
                "",
                emptyList(),
            ).apply {
                putSerializable("deliveryPlaceType", deliveryPlaceType)
            }
        }
    }
}
