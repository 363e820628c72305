/*
 * Shows an action sheet listing the phones passed in its arguments and reports the tapped one
 * through the fragment result API. Callers create it with newInstance, which stores the list under
 * ARG_PHONES, and register a listener with registerListener. A row tap sets a result under
 * REQUEST_KEY and dismisses the sheet, and the companion's onResult unpacks the phone and calls
 * the listener. The binding exists only between inflateContent and onDestroyView.
 */
package app.elretro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.ui.actionsheet.BaseActionSheetFragment
import app.common.DividerItemDecoration
import app.order.PhoneInfo
import resources.Dimens
import resources.StringResources
import list.item.ListItemAdapter
import list.item.ListItemType
import ui.binding4.RecyclerListBinding

class ElreTroSelectionFragment : BaseActionSheetFragment() {

    /**
     * Read once, on first access. Throws IllegalArgumentException when the arguments bundle or the
     * list is missing. On API 33 and above it uses the typed getParcelableArrayList overload, and
     * on older versions the deprecated one.
     */
    private val phones: List<PhoneInfo> by lazy {
        val bundle = arguments
        @Suppress("DEPRECATION")
        when {
            bundle == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                bundle.getParcelableArrayList(ARG_PHONES, PhoneInfo::class.java)
            else -> bundle.getParcelableArrayList<PhoneInfo>(ARG_PHONES)
        } ?: throw IllegalArgumentException("Arguments not found")
    }

    private val adapter: ListItemAdapter<ElreTroItem> by lazy {
        ListItemAdapter<ElreTroItem>(ListItemType.SINGLE_LINE_TEXT_ONLY).apply {
            // Destructures the row back to its PhoneInfo and returns it as the selection.
            setClickListener { (elreTro) -> returnSelectedPhone(elreTro) }
        }
    }

    private var _binding: RecyclerListBinding? = null

    /**
     * Throws if read before inflateContent or after onDestroyView.
     */
    private val binding: RecyclerListBinding
        get() = _binding!!

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = RecyclerListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(StringResources.selectPhoneTitle))

        binding.recyclerView.apply {
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(requireContext(), Dimens.dividerInset, true, false))
            adapter = this@ElreTroSelectionFragment.adapter
        }

        // Each PhoneInfo becomes one row, in list order, so an empty list shows no rows.
        adapter.submitList(phones.map(::ElreTroItem))
    }

    private fun returnSelectedPhone(phone: PhoneInfo) {
        // Sets the result under REQUEST_KEY, the key registerListener listens on, and then closes
        // the sheet.
        setFragmentResult(REQUEST_KEY, bundleOf(SELECTED_PHONE to phone))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the binding does not outlive the view.
        _binding = null
    }

    companion object {

        private const val REQUEST_KEY = "select_amm_phone"

        private const val SELECTED_PHONE = "selected_phone"

        private const val ARG_PHONES = "amm_phones"

        @JvmStatic
        fun newInstance(phones: List<PhoneInfo>) = ElreTroSelectionFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(ARG_PHONES, ArrayList(phones)) }
        }

        @JvmStatic
        fun registerListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ElreTroSelectionListener,
        ) {
            // The listener is tied to lifecycleOwner, so results are delivered only while that
            // owner is at least started.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { requestKey, result ->
                onResult(listener, requestKey, result)
            }
        }

        private fun onResult(listener: ElreTroSelectionListener, requestKey: String, result: Bundle) {
            when (requestKey) {
                REQUEST_KEY -> {
                    // A result without the phone throws instead of calling the listener, and other
                    // request keys are ignored.
                    val phone = result.getParcelable<PhoneInfo>(SELECTED_PHONE)
                        ?: throw IllegalArgumentException("Can't find selected phone")

                    listener.onPhoneSelected(phone)
                }
            }
        }
    }
}
