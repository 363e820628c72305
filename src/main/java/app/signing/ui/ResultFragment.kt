/*
 * Shows a single result page whose title text and icon style come from the fragment arguments
 * written by newInstance. A successful result gets the primary icon style and an unsuccessful one
 * gets the secondary style. The view binding exists only between onCreateView and onDestroyView.
 * Pressing the button asks the parent fragment to go back, but only when that parent is a
 * SigningDialogHost.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import icons.IconStyle
import viewbinding.PageStateBinding

internal class ResultFragment : Fragment() {

    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding: PageStateBinding
        get() = _binding!!
    private var _binding: PageStateBinding? = null

    /**
     * Read lazily on first use in onViewCreated; missing arguments make it throw
     * IllegalArgumentException.
     */
    private val resultText: String by lazy {
        arguments?.getString(KEY_RESULT_TEXT) ?: throw IllegalArgumentException("resultText == null")
    }
    private val isSuccessful: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_SUCCESSFUL) ?: throw IllegalArgumentException("isSuccessful == null")
    }

    /**
     * Looked up again on every access; when the parent is absent or not a SigningDialogHost the
     * button click does nothing.
     */
    private val resultListener: SigningDialogHost?
        get() = parentFragment as? SigningDialogHost

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PageStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, no longer holds the view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pageState.apply {
            setPageStateType(if (isSuccessful) IconStyle.PrimaryStyle() else IconStyle.SecondaryStyle())
            setTitleText(resultText)
        }

        binding.button.setOnClickListener { onButtonClicked(it) }
    }

    private fun onButtonClicked(view: View) {
        resultListener?.onBackRequested()
    }

    companion object {
        private const val KEY_RESULT_TEXT = "result_text"
        private const val KEY_IS_SUCCESSFUL = "is_successful"

        /**
         * Values travel in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(resultText: String, isSuccessful: Boolean) =
            ResultFragment().apply {
                arguments =
                    bundleOf(
                        KEY_RESULT_TEXT to resultText,
                        KEY_IS_SUCCESSFUL to isSuccessful,
                    )
            }
    }
}
