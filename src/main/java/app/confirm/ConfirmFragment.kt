/*
 * Shows a confirmation action sheet. The base sheet calls inflateContent to inflate the layout
 * into its container and set the title. onViewCreated expects that binding to exist already; it
 * tints the description icon and wires the button. A click notifies the optional listener, then
 * dismisses the sheet. The binding is valid only until onDestroyView clears it.
 */
package app.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.ConfirmBinding
import app.res.ids.ColorRes
import app.res.ids.StringRes
import app.ui.actionsheet.BaseActionSheetFragment

class ConfirmFragment : BaseActionSheetFragment() {

    companion object {
        @JvmStatic
        fun create(): ConfirmFragment {
            return ConfirmFragment()
        }
    }

    private var binding: ConfirmBinding? = null

    private var listener: ConfirmListener? = null

    private val requireBinding: ConfirmBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = ConfirmBinding.inflate(inflater, container, true)
        setTitle(getString(StringRes.confirm_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.pageDescription.setDrawableTint(ColorRes.icon_tint)

        requireBinding.button.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    /**
     * The listener is a plain field, so it is not kept when the fragment is recreated and must be
     * set again.
     */
    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
