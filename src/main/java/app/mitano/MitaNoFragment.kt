/*
 * Shows one active MitaNo benefit in an action sheet and reports its action link back through the
 * fragment result API. newInstance stores the detail in the arguments. onViewCreated then reads it
 * to fill the title, image, text and button. A button tap sets a result under a private request
 * key and dismisses the sheet. Hosts call setResultListener, which uses the same key, to receive
 * the link through BenefitDetailListener.
 */
package app.mitano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.membership.ActiveMitaNoDetail
import app.tint.ImageSource
import app.ui.actionsheet.BaseActionSheetFragment
import app.ui.binding3.ButtonPageDescriptionBinding
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import resources.DrawableResources

class MitaNoFragment : BaseActionSheetFragment() {

    interface BenefitDetailListener {
        fun onActionLinkSelected(actionLink: String)
    }

    /**
     * The detail is resolved on first access, so the arguments from newInstance must be set by
     * then. A missing detail throws with the given message.
     */
    private val benefitDetailLazy = lazy {
        requireNotNull(
            arguments?.getParcelable<ActiveMitaNoDetail>("activeMitaNoDetail")
        ) { "activeMitaNoDetail == null" }
    }
    private val benefitDetail: ActiveMitaNoDetail by benefitDetailLazy

    private var binding: ButtonPageDescriptionBinding? = null
    /**
     * The binding is non-null only between inflateContent and onDestroyView. Reading binding2
     * outside that window throws.
     */
    private val binding2: ButtonPageDescriptionBinding
        get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = ButtonPageDescriptionBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = benefitDetail.title
        binding2.pageDescription.run {
            // An icon takes precedence over an illustration. With neither, the default benefit
            // resource is shown as an icon.
            val (type, source) = when {
                benefitDetail.icon != null -> {
                    PageDescriptionView.DrawableType.ICON to ImageSource.UrlImage(benefitDetail.icon.orEmpty())
                }
                benefitDetail.illustration != null -> {
                    PageDescriptionView.DrawableType.IMAGE to ImageSource.UrlImage(benefitDetail.illustration.orEmpty())
                }
                else -> PageDescriptionView.DrawableType.ICON to ImageSource.ColorResSource(DrawableResources.defaultBenefitIcon)
            }

            setDrawableType(type)
            setImage(source)

            setText(benefitDetail.description.orEmpty())
        }

        binding2.actionButton.run {
            // Hidden when there is no link, so the button can only be tapped when a link exists to
            // send.
            visibility = if (benefitDetail.link != null) View.VISIBLE else View.GONE
            setButtonText(benefitDetail.buttonText.orEmpty())
            setOnClickListener(::onActionButtonClick)
        }
    }

    private fun onActionButtonClick(v: View) {
        // The link goes out under the shared request key, and onBenefitDetailResult later requires
        // it to be non-null.
        setFragmentResult(REQUEST_KEY_BENEFIT_DETAIL,
            bundleOf("actionLink" to benefitDetail.link)
        )
        dismiss()
    }

    companion object Factory {

        private const val REQUEST_KEY_BENEFIT_DETAIL = "benefitDetail"

        @[JvmStatic]
        fun newInstance(activeMitaNoDetail: ActiveMitaNoDetail): MitaNoFragment {
            return MitaNoFragment().apply {
                arguments = bundleOf("activeMitaNoDetail" to activeMitaNoDetail)
            }
        }

        @[JvmStatic]
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: BenefitDetailListener
        ) {
            fragmentManager.setFragmentResultListener(REQUEST_KEY_BENEFIT_DETAIL, lifecycleOwner) { requestKey, bundle ->
                onBenefitDetailResult(listener, requestKey, bundle)
            }
        }

        private fun onBenefitDetailResult(
            listener: BenefitDetailListener,
            requestKey: String,
            result: Bundle
        ) {
            // Results registered under any other key are ignored.
            if (requestKey == REQUEST_KEY_BENEFIT_DETAIL) {
                // A null link throws here instead of reaching the listener.
                val actionLink =
                    requireNotNull(result.getString("actionLink")) { "actionLink == null" }
                listener.onActionLinkSelected(actionLink)
            }
        }
    }
}
