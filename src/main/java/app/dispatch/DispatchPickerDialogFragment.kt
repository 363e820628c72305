package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.binding4.RecyclerListBinding
import transferinfo.DispatchType
import app.res.DrawableRes
import app.res.StringRes
import app.ui.actionsheet.BaseActionSheetFragment
import ge.bog.designsystem.components.list.LinearDividerItemDecoration

internal class DispatchPickerDialogFragment : BaseActionSheetFragment() {
    private var _binding: RecyclerListBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; accessing it outside that window
     * throws.
     */
    private val binding: RecyclerListBinding
        get() = _binding!!

    /**
     * Set only in newInstance and not saved in arguments, so after recreation it is null and
     * selections are reported to the parent fragment that shows this sheet.
     */
    private var dispatchPickerListener: DispatchPickerListener? = null

    private val adapter = DispatchPickerAdapter()

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // The layout is attached to container directly because attachToRoot is true.
        _binding = RecyclerListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(StringRes.s0))

        binding.recyclerView.also {
            it.adapter = adapter
            val divider =
                requireNotNull(ContextCompat.getDrawable(it.context, DrawableRes.b))
            it.addItemDecoration(LinearDividerItemDecoration(divider, true, false))
        }

        // An unchecked cast; this throws if the arguments or the list extra are missing.
        val dispatchExtra = arguments?.getSerializable(EXTRA_DISPATCH_LIST) as ArrayList<DispatchType>

        adapter.submitList(dispatchExtra)
        // The listener is read when an item is clicked; without one (or a listening parent
        // fragment) the tap just dismisses the sheet.
        adapter.onItemClickListener = {
            (dispatchPickerListener ?: parentFragment as? DispatchPickerListener)?.onDispatchTypeSelected(it)
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_DISPATCH_LIST = "dispatchList"

        fun newInstance(dispatchTypes: List<DispatchType>, dispatchPickerListener: DispatchPickerListener): DispatchPickerDialogFragment {
            return DispatchPickerDialogFragment().apply {
                this.dispatchPickerListener = dispatchPickerListener
                arguments = Bundle().apply {
                    // The cast requires the caller to pass an ArrayList; any other List type
                    // throws a ClassCastException.
                    putSerializable(EXTRA_DISPATCH_LIST, dispatchTypes as ArrayList<DispatchType>)
                }
            }
        }
    }
}
