/*
 * Shows a signing warning nested in a parent fragment, titled by warning type, with a
 * message-and-fields body only for warnings that are neither informational nor blocking. It reads
 * WarningData from the Bundle built by newInstance and shares the parent's DocumentSignViewModel.
 * Retry therefore drives the parent's signing, and the signing LiveData toggles the retry button's
 * loading state.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.ext.appendLineIfNotBlank
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import resources.Strings
import sca2.ScaOperationResult
import signing.WarningData
import signing.WarningType
import viewbinding.ScrollContentBinding

class DocumentWarningFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: ScrollContentBinding? = null

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one instance;
     * requireParentFragment throws if the fragment is not nested.
     */
    private val viewModel: DocumentSignViewModel by viewModels<DocumentSignViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Read once on first access; throws IllegalArgumentException if the fragment was created
     * without newInstance and so has no WARNING_DATA argument.
     */
    private val warningData by lazy {
        requireNotNull(arguments?.getParcelable<WarningData>(WARNING_DATA)) { "warningData == null" }
    }

    private fun requireBinding() = binding!!
    /**
     * Safe cast: a parent that does not implement SigningDialogHost yields null, and the close
     * click then does nothing.
     */
    private fun getParentListener() = requireParentFragment() as? SigningDialogHost

    companion object {
        private const val WARNING_DATA = "warning_data"

        @JvmStatic
        fun newInstance(warningData: WarningData): DocumentWarningFragment {
            return DocumentWarningFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(WARNING_DATA, warningData)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ScrollContentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val warningData = warningData
        val titleText = if (warningData.warningType == WarningType.InformationalWarningType) {
            getString(Strings.informationalWarningTitle)
        } else if (warningData.warningType == WarningType.BlockingWarningType) {
            getString(Strings.blockingWarningTitle)
        } else {
            getString(Strings.warningTitle)
        }
        requireBinding().pageState.setTitleText(titleText)

        // Only warnings of any other type show the message and field list
        if (warningData.warningType != WarningType.InformationalWarningType &&
            warningData.warningType != WarningType.BlockingWarningType
        ) {
            val warningText = buildString {
                appendLineIfNotBlank(warningData.warningMessage)
                // Each field becomes "name: value", joined with ", ", so fields (Amount, 10) and
                // (Fee, 1) give "Amount: 10, Fee: 1"; null fields pass null.
                appendLineIfNotBlank(warningData.warningFields?.joinToString { (name, value) ->
                    "$name: $value"
                })
            }
            requireBinding().scrollView.isVisible = warningText.isNotBlank()
            requireBinding().titleText.text = warningText
        }

        requireBinding().secondaryButton.setOnClickListener {
            viewModel.retrySigning()
        }

        requireBinding().primaryButton.setOnClickListener {
            getParentListener()?.onCloseRequested()
        }

        // Tied to the view lifecycle so the observer stops before binding is cleared.
        viewModel.getSigningLiveData().observe(viewLifecycleOwner) {
            requireBinding().secondaryButton.setLoading(it is ScaOperationResult.Loading)
        }
    }
}
