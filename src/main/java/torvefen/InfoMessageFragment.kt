/*
 * Sheet dialog that shows a message passed in as a string and rendered as HTML, under a fixed
 * title, with a close button. newInstance stores the message in the arguments. inflateContent
 * inflates the layout into the sheet's container and fills it in. The binding is kept only between
 * inflateContent and onDestroyView.
 */
package torvefen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import app.binding2.FragmentInfoMessageBinding
import resources.StringRes
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ui.view.SheetDialogFragment

/**
 * Sheet dialog fragment showing a freeform information message.
 */
class InfoMessageFragment : SheetDialogFragment() {

    companion object {
        private const val EXTRA_INFO_MESSAGE = "info_message"

        /** Return a new instance of [InfoMessageFragment] to show. */
        @JvmStatic fun newInstance(message: String) = InfoMessageFragment().apply {
            arguments = bundleOf(EXTRA_INFO_MESSAGE to message)
        }
    }

    /**
     * Throws if used before inflateContent or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentInfoMessageBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // The true argument attaches the inflated layout to the container.
        _binding = FragmentInfoMessageBinding.inflate(inflater, container, true)
        setTitle(getString(StringRes.infoMessageTitle))
        binding.pageDescription.apply {
            // Tags in the message render as formatting, not as literal text.
            setText(HtmlCompat.fromHtml(infoMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))
            setDrawableType(PageDescriptionView.DrawableType.ICON)
        }
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    /**
     * Using dismissAllowingStateLoss avoids an IllegalStateException if the state is already
     * saved.
     */
    private fun onCloseClicked(v: View) = dismissAllowingStateLoss()
    /**
     * Read once on first use; requireNotNull throws if the fragment was built without the
     * newInstance argument.
     */
    private val infoMessage by lazy { requireNotNull(arguments?.getString(EXTRA_INFO_MESSAGE)) }
}
