/*
 * Shows the delivery places for one DeliveryPlaceType, which is passed in through the fragment
 * arguments, as a single-line list with icons. onViewCreated sets the title from the type,
 * installs the click handler, then observes the places for that type. The places come from a view
 * model owned by the parent fragment. Tapping a place stores it in that view model with its type
 * and dismisses, and retry asks the same view model to reload.
 */
package ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import delivery.place.DeliveryPlaceType
import delivery.place.DeliveryPlaceWrapper
import delivery.place.wrap
import deliveryaddress.InjectableListFragment
import ge.bog.shared.RequestResult
import bottomsheet.BaseBottomSheetFragment
import list.item.ListItemType

class OnAddressFragment : InjectableListFragment<DeliveryPlaceWrapper>() {

    // The view model is shared with the parent fragment
    private val onAddressViewModel by viewModels<OnAddressViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    companion object {
        @JvmStatic
        fun newInstance(deliveryPlaceType: DeliveryPlaceType): OnAddressFragment =
            OnAddressFragment().apply {
                // The base bottom-sheet arguments are built with an empty title and no items,
                // because onViewCreated sets the title and the observer fills the list; the type
                // is added under the key that deliveryPlaceType reads back.
                arguments = BaseBottomSheetFragment.createArguments(
                    toolbarTitle = "",
                    items = emptyList(),
                ).apply {
                    putSerializable("deliveryPlaceType", deliveryPlaceType)
                }
            }
    }

    /**
     * Read lazily on first use in onViewCreated; a missing argument, or one that is not a
     * DeliveryPlaceType, throws there.
     */
    private val deliveryPlaceType: DeliveryPlaceType by lazy {
        arguments?.getSerializable("deliveryPlaceType") as? DeliveryPlaceType
                ?: throw IllegalArgumentException("delivery place type cannot be null")
    }

    override val listItemType: ListItemType
        get() = ListItemType.SINGLE_LINE_WITH_ICON

    override fun onRetry() {
        onAddressViewModel.reload()
    }

    override fun itemCountThreshold(): Int = 10

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(deliveryPlaceType.titleRes))
        observeDeliveryPlace()
        observeServiceInfo()
    }

    private fun observeServiceInfo() {
        // Loading clears the list before the spinner shows, so stale places never stay under it;
        // an error shows the error view with its retry.
        onAddressViewModel.getPlacesForType(deliveryPlaceType).observe(viewLifecycleOwner, {
            when (it) {
                is RequestResult.Success -> {
                    showContent()
                    // The list holds DeliveryPlaceWrapper items, so each loaded place is wrapped
                    // together with the current type before being set.
                    setItems(it.data.wrap(deliveryPlaceType))
                }
                is RequestResult.Error -> showError()
                is RequestResult.Loading -> {
                    setItems(emptyList())
                    showLoading()
                }
            }
        })
    }

    private fun observeDeliveryPlace() {
        setOnItemClickListener {
            // The place is stored before dismiss, and the view model is scoped to the parent
            // fragment, so the choice remains available after this list closes.
            onAddressViewModel.selectPlace(it.deliveryPlace, deliveryPlaceType)
            dismiss()
        }
    }
}
