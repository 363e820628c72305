/*
 * Shows the selected bank's logo and name with a redirect description, and a button that asks to
 * redirect to that bank. Its view model is scoped to the parent fragment, so the bank chosen on
 * another screen and the redirect event are shared with it. The view binding exists only between
 * onCreateView and onDestroyView; clicking the button fires the redirect event and logs an
 * analytics event.
 */
package ge.bog.openbanking.presentation.addnewbank.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import androidx.fragment.app.viewModels
import app.databinding.ButtonDescriptionLayoutBinding
import app.tint.ImageSource
import ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import res.StringResources

class AddNewBankFragment : BaseAddNewBankFlowFragment(), LayoutProvider {

    private var _binding: ButtonDescriptionLayoutBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    // Shared with the parent fragment
    private val viewModel by viewModels<AddNewBankViewModel>({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ButtonDescriptionLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, which is destroyed while the fragment
        // itself may remain.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageDescription.apply {
            // If no bank is selected yet, the image and title are both given null.
            setImage(viewModel.getSelectedBank()?.bankLogoUrl?.let { ImageSource.UrlImage(it) })
            setTitle(viewModel.getSelectedBank()?.bankName)
            setText(getString(StringResources.redirectDescription))
        }

        binding.actionButton.setOnClickListener {
            // The parent observing getRedirectEvent() handles the actual redirect.
            viewModel.triggerRedirect()
            analyticsHelper.logUiEvent(event = "open_banking", action = "click_agree_other_bank_redirect")
        }
    }

    override val layoutResId: Int
        get() = StringResources.redirectTitle

    companion object {
        /**
         * Lets Java callers invoke newInstance() without naming the companion.
         */
        @JvmStatic
        fun newInstance() = AddNewBankFragment()
    }
}
