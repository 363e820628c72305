/*
 * Shows a loan warning in an action sheet, with an icon, title, text and one action button, all
 * taken from its arguments. Tapping the button dismisses the sheet and posts a fragment result.
 * setResultListener subscribes to that result and calls the listener only when the clicked flag is
 * true. The caller must register the listener on the same FragmentManager that shows the sheet.
 */
package app.loan.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.common.createTintedInsetLayer
import app.tint.ImageSource
import app.ui.actionsheet.BaseActionSheetFragment
import app.ui.binding6.ButtonPageDescriptionBinding
import app.ui.ext.tintDrawable

class LoanWarningFragment : BaseActionSheetFragment() {

    /**
     * Throws if used before inflateContent or after onDestroyView, so access it only while the
     * view exists.
     */
    private val binding get() = _binding!!
    private var _binding: ButtonPageDescriptionBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the inflated layout directly to the sheet's container.
        _binding = ButtonPageDescriptionBinding.inflate(inflater, container, true)
    }

    private fun setupViews() {
        title = getString(R.string.loan_operations_warning_title)
        binding.pageDescription.run {
            // Captures the view's context before the title and text assignments, which inside run
            // refer to the page description view.
            val context = context
            val icon = context.tintDrawable(R.drawable.icon_negative_authorization, R.color.icon_tint)
            val color = ContextCompat.getColor(context, R.color.icon_background)
            val inset = createTintedInsetLayer(icon, color)
            setImage(ImageSource.ThumbnailResultImpl(inset))
            // requireArguments throws if the fragment was not created through newInstance.
            title = requireArguments().getString(ARG_MESSAGE_TITLE)
            text = requireArguments().getString(ARG_MESSAGE_TEXT)
        }
        binding.button.apply {
            buttonText = requireArguments().getString(ARG_ACTION_BUTTON_TITLE)
            setOnClickListener {
                // The result is set after dismissal. It is delivered when the listener's lifecycle
                // owner is at least started.
                dismissAllowingStateLoss()
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        RESULT_ACTION_BUTTON_CLICKED to true
                    )
                )
            }
        }
    }

    companion object {
        private const val REQUEST_KEY = "loan_operation_warning"

        private const val ARG_MESSAGE_TITLE = "message_title"
        private const val ARG_MESSAGE_TEXT = "message_text"
        private const val ARG_ACTION_BUTTON_TITLE = "action_button_title"
        private const val RESULT_ACTION_BUTTON_CLICKED = "action_button_clicked"

        @JvmStatic
        fun newInstance(
            messageTitle: String,
            messageText: String,
            actionButtonTitle: String
        ): LoanWarningFragment {
            return LoanWarningFragment().apply {
                arguments = bundleOf(
                    ARG_MESSAGE_TITLE to messageTitle,
                    ARG_MESSAGE_TEXT to messageText,
                    ARG_ACTION_BUTTON_TITLE to actionButtonTitle
                )
            }
        }

        @JvmStatic
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ConfirmListener
        ) {
            // Registering again for REQUEST_KEY on the same manager replaces the earlier listener.
            // The when check keeps only this key's result.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { requestKey, result ->
                when (requestKey) {
                    REQUEST_KEY -> {
                        if (result.getBoolean(RESULT_ACTION_BUTTON_CLICKED)) {
                            listener.onConfirmed()
                        }
                    }
                }
            }
        }
    }

    fun interface ConfirmListener {
        fun onConfirmed()
    }
}
