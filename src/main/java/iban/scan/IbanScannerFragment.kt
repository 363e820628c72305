/*
 * Shows an action sheet where the user checks and edits scanned text before confirming it.
 * newInstance stores the hint and scanned text in the arguments, and inflateContent fills the
 * input from them. The host activity, if it implements ScanListener, receives either onConfirm
 * with the edited text or onCancel. The resultSent flag ties the confirm, cancel and dismiss paths
 * together, so at most one report is sent.
 */
package iban.scan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.actionsheet.BaseActionSheetFragment
import app.viewbinding.ScreenTwoButtonBinding as IbanScannerBinding
import kotlin.jvm.JvmStatic

class IbanScannerFragment : BaseActionSheetFragment() {

    private var binding: IbanScannerBinding? = null
    private val inputHint: String? by lazy {
        arguments?.getString("confirm_input_hint")
    }
    /**
     * Read lazily on first use in inflateContent. A fragment created without newInstance fails
     * there with IllegalArgumentException.
     */
    private val scanningResult: String by lazy {
        arguments?.getString("scanning_result")
            ?: throw IllegalArgumentException("Can't find scanning result")
    }

    /**
     * Throws between onDestroyView and the next inflateContent, because binding is null then.
     */
    private val requireBinding get() = binding!!

    /**
     * Set before the first report, so later cancel or dismiss callbacks stay silent.
     */
    private var resultSent = false

    /**
     * Null when the host activity does not implement ScanListener, in which case reports are
     * dropped.
     */
    private val listener: ScanListener? get() = activity as? ScanListener

    private fun onConfirmClick(view: View) {
        resultSent = true
        listener?.onConfirm(requireBinding.input.inputText)
        dismiss()
    }

    private fun notifyCancel() {
        if (resultSent) return
        resultSent = true
        listener?.onCancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the inflated view to the container here.
        binding = IbanScannerBinding.inflate(inflater, container, true)
        setTitle(getString(ScanStringRes.title))
        requireBinding.input.setHint(inputHint)
        requireBinding.input.setInputText(scanningResult)
        requireBinding.button.setOnClickListener(::onConfirmClick)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onDismiss also calls notifyCancel; notifyCancel reports only once.
        notifyCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after confirm too, since onConfirmClick calls dismiss; notifyCancel then does
        // nothing.
        notifyCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(inputHint: String?, result: String): IbanScannerFragment {
            return IbanScannerFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putString("confirm_input_hint", inputHint)
                    putString("scanning_result", result)
                }
            }
        }
    }
}
