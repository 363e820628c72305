/*
 * A bottom sheet that offers a titled list of TransferCountry items. It is created through
 * newInstance, and the picked country comes back through setResultListener. Both calls share the
 * "select_transfer_country" key, which is how a listener receives this dialog's result.
 */
package countryselect

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import bottomsheet.BaseBottomSheetFragment
import app.shared.filter.ResultListener
import app.transfer3.TransferCountry

class CountrySelectionDialog : BaseBottomSheetFragment<TransferCountry>() {
    companion object {
        @JvmStatic
        fun newInstance(
            optionsTitle: String,
            countries: List<TransferCountry>?,
        ) = CountrySelectionDialog().apply {
            // A null countries list is passed straight to the base class's createArguments.
            arguments = BaseBottomSheetFragment.createArguments(optionsTitle, countries, "select_transfer_country")
        }

        @JvmStatic
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ResultListener<TransferCountry>,
        ) {
            BaseBottomSheetFragment.setResultListener(fragmentManager, lifecycleOwner, "select_transfer_country", listener)
        }
    }
}
