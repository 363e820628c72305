/*
 * Bottom sheet fragment that hands a FilterParams result back to its parent through the
 * FragmentManager result API. Callers create it with newInstance and register setResultListener
 * under REQUEST_KEY, and the result bundle must hold the params under the private key.
 */
package app.filter.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.navigation.BottomSheetFragment

class FilterFragment :
	BottomSheetFragment(),
	FilterView {
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs the default onCancel from FilterView, so the sheet always opens on the filter
		// screen.
		onCancel()
	}
	
	interface FilterResultListener {
		fun onFilterSelected(filterParams: FilterParams)
	}
	
	companion object {
		private const val KEY_FILTER_PARAMS = "filter_params"
		
		const val REQUEST_KEY = "on_filter"
		
		@JvmStatic
		fun newInstance(filterParams: FilterParams?): FilterFragment =
			FilterFragment().apply {
				arguments = bundleOf(
					KEY_FILTER_PARAMS to filterParams
				)
			}
		
		@JvmStatic
		fun setResultListener(
			fragmentManager: FragmentManager,
			lifecycleOwner: LifecycleOwner,
			listener: FilterResultListener
		) {
			fragmentManager.setFragmentResultListener(
				REQUEST_KEY,
				lifecycleOwner
			) { requestKey, result ->
				when (requestKey) {
					REQUEST_KEY -> {
						// A result with no params under this key is treated as an error rather
						// than passed on as null.
						val params = result.getParcelable<FilterParams>(KEY_FILTER_PARAMS)
							?: throw IllegalArgumentException("params == null")
						listener.onFilterSelected(params)
					}
				}
			}
		}
	}
}
