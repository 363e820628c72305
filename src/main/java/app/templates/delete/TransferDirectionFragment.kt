/*
 * An action sheet with two buttons lets the user pick a transfer direction and returns the choice
 * through the FragmentManager fragment-result API. newInstance stores a request key in the
 * arguments. The fragment reads that key lazily and, on a button click, posts a bundle holding the
 * enum under that key and then closes. Callers receive the value by registering setResultListener
 * with the same key, so both sides must pass matching keys or both rely on the default.
 */
package app.templates.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.ui.actionsheet.BaseActionSheetFragment
import bindings2.TwoButtonBinding
import resources.Strings
import app.templates.delete.TransferType as TransferDirection

internal class TransferDirectionFragment : BaseActionSheetFragment() {

    fun interface DirectionSelectionListener {
        fun onDirectionSelected(transferDirection: TransferDirection)
    }

    private var _binding: TwoButtonBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: TwoButtonBinding
        get() = _binding!!

    private fun returnTransferDirection(transferDirectionKey: TransferDirection) {
        // The enum goes into the bundle as a Serializable, which handleFragmentResult reads back
        // with getSerializable.
        val result = bundleOf(KEY_TRANSFER_DIRECTION to transferDirectionKey)
        // The result is posted before the sheet closes, so the choice is delivered even though the
        // fragment is being dismissed.
        setFragmentResult(requestKey, result)
        onClosePressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // The layout is attached straight into the container supplied by the base sheet.
        _binding = TwoButtonBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(Strings.transfer_direction_title))

        binding.firstButton.setOnClickListener(::onTransferWithAccountClick)
        binding.secondButton.setOnClickListener(::onTransferWithPersonalNumberClick)
    }

    /**
     * requireArguments throws if the fragment was built without arguments rather than through
     * newInstance, and a missing key falls back to the default key.
     */
    private val requestKey: String by lazy {
        requireArguments().getString(ARG_REQUEST_KEY, DEFAULT_TRANSFER_DIRECTION_REQUEST_KEY)
    }

    private fun onTransferWithAccountClick(view: View) {
        returnTransferDirection(TransferDirection.TRANSFER_WITH_ACCOUNT)
    }

    private fun onTransferWithPersonalNumberClick(view: View) {
        returnTransferDirection(TransferDirection.TRANSFER_WITH_PERSONAL_NUMBER)
    }

    companion object {

        private const val ARG_REQUEST_KEY = "request_key"
        private const val DEFAULT_TRANSFER_DIRECTION_REQUEST_KEY = "select_transfer_direction"
        private const val KEY_TRANSFER_DIRECTION = "transfer_direction"

        @JvmStatic
        fun newInstance(requestKey: String = DEFAULT_TRANSFER_DIRECTION_REQUEST_KEY): TransferDirectionFragment {
            return TransferDirectionFragment().apply {
                arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
            }
        }

        @JvmStatic
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            requestKey: String = DEFAULT_TRANSFER_DIRECTION_REQUEST_KEY,
            listener: DirectionSelectionListener
        ) {
            // The registration is scoped to lifecycleOwner, so results reach the listener only
            // while that owner's lifecycle allows delivery.
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { resultKey, result ->
                handleFragmentResult(
                    requestKey = requestKey,
                    listener = listener,
                    _requestKey = resultKey,
                    result = result
                )
            }
        }

        private fun handleFragmentResult(
            requestKey: String,
            listener: DirectionSelectionListener,
            _requestKey: String,
            result: Bundle,
        ) {
            // Only results whose key equals the registered key reach the listener.
            if (_requestKey == requestKey) {
                // Throws IllegalArgumentException if the bundle lacks the direction or holds a
                // value of another type.
                val transferDirection = requireNotNull(
                    result.getSerializable(KEY_TRANSFER_DIRECTION) as? TransferDirection
                ) {
                    "Can't find selected transfer"
                }
                listener.onDirectionSelected(transferDirection)
            }
        }
    }
}
