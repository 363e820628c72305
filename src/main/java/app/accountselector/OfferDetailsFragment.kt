/*
 * Shows one offer in an action sheet. The factory stores the offer in the arguments bundle, and a
 * lazy property reads it back. onViewCreated then fills the text, image, timer, badge and up to
 * two action buttons from the offer's nullable fields. The buttons open the system dialer or a
 * browser through intents, and any exception from starting them is ignored. The binding exists
 * only between inflateContent and onDestroyView.
 */
package app.accountselector

import app.ui.actionsheet.BaseActionSheetFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ui.binding2.TimerButtonsBinding
import ge.bog.designsystem.components.actionsheet.ActionSheetTitle
import ge.bog.designsystem.components.chipsbadge.ChipsBadgeView
import app.tint.ImageSource
import app.tint.setImage
import chat.presentation.badgeType
import chat.presentation.state
import app.model.OfferSliderItem
import app.resources.ImageResources

class OfferDetailsFragment : BaseActionSheetFragment() {

    private var _binding: TimerButtonsBinding? = null
    /**
     * Throws if read before inflateContent runs or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Read once, on first access. It is null when the fragment was built without the factory, and
     * then onViewCreated leaves the content unfilled.
     */
    private val offerDetails: OfferSliderItem? by lazy {
        arguments?.getParcelable(OFFER_DETAILS)
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = TimerButtonsBinding.inflate(layoutInflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleType(ActionSheetTitle.Type.EMPTY)

        // Tapping the layer closes the sheet.
        binding.layer.setOnClickListener {
            dismiss()
        }

        with(offerDetails) {
            if (this != null) {
                binding.messageText.text = title
                detailImageUrl?.let {
                    binding.icon.setImage(
                        ImageSource.UrlImage(it, ImageSource.ColorResSource(ImageResources.placeholderRes))
                    )
                }

                binding.timer.setTimerState(state)
                binding.timer.setTimerText(daysLeftDescription)

                // The badge container is hidden when there is no badge type, so no empty space is
                // left for it.
                binding.topContainer.isVisible = badgeType != null

                badgeType?.let { type ->
                    binding.topContainer.removeAllViews()
                    ChipsBadgeView(requireContext()).also {
                        it.setBadgeType(type)
                        binding.topContainer.addView(it)
                    }
                }

                offerDescLong?.let {
                    // The movement method makes links inside the HTML description respond to taps.
                    binding.titleText.movementMethod = LinkMovementMethod.getInstance()
                    binding.titleText.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                // Each button, and the bottom container they share, becomes visible only when its
                // own field is non-null. With neither field set, the bottom area stays as the
                // layout defines it.
                phoneNumber?.let { number ->
                    binding.primaryButton.isVisible = true
                    binding.bottomContainer.isVisible = true
                    binding.primaryButton.setButtonText(phoneNumberDescription)
                    binding.primaryButton.setOnClickListener {
                        dialPhone(number)
                    }
                }

                webPage?.let { page ->
                    binding.secondaryButton.isVisible = true
                    binding.bottomContainer.isVisible = true
                    binding.secondaryButton.setButtonText(webPageDescription)
                    binding.secondaryButton.setOnClickListener {
                        openWebPage(page)
                    }
                }
            }
        }
    }

    private fun dialPhone(number: String) {
        try {
            // Whitespace is stripped so the dialer receives a clean number
            val call = number.replace(Regex("\\s"), "")
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
            // For example, "555 12 34" arrives as "tel:5551234".
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$call")
            })
        } catch (_: Exception) {
        }
    }

    private fun openWebPage(webPage: String) {
        try {
            // The page string is parsed exactly as given. If startActivity throws, the tap does
            // nothing.
            startActivity(Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(webPage)
            })
        } catch (exception: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the view after it is destroyed.
        _binding = null
    }

    companion object Factory {
        private const val OFFER_DETAILS = "OFFER_DETAILS"

        /**
         * Wraps the offer in the arguments bundle, where the lazy offerDetails property finds it.
         */
        fun create(offerDetails: OfferSliderItem): OfferDetailsFragment {
            return OfferDetailsFragment().also {
                it.arguments = bundleOf(OFFER_DETAILS to offerDetails)
            }
        }
    }
}
