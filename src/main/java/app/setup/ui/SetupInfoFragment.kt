/*
 * Shows an action sheet offering security settings setup, with a title, a tinted description,
 * three info bubbles and two buttons. Opening the sheet writes false to the session's offer flag.
 * The remind-later button writes true back and dismisses, while the setup button starts
 * SetupParametersActivity and dismisses. The view binding is held from inflateContent until
 * onDestroyView.
 */
package app.setup.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.InfoPageBinding
import app.res.ids.AuthScreenConfig
import app.res.ids.ColorRes
import app.res.ids.StringRes
import app.res.ids.MibeRixStrings
import app.ui.actionsheet.BaseActionSheetFragment
import ge.bog.sso_client.models.SessionEditor
import ge.bog.sso_client.setup_parameters.SetupParametersActivity
import ui.infobubble.model.InfoBubbleModel

class SetupInfoFragment : BaseActionSheetFragment() {

    private var _binding: InfoPageBinding? = null
    /**
     * Non-null view of _binding; it throws if read before inflateContent assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic fun newInstance(): SetupInfoFragment {
            return SetupInfoFragment()
        }
    }

    private fun onRemindLaterClicked(view: View) {
        // Restores the offer flag to true, undoing the false written when the sheet's view was
        // created.
        SessionEditor.edit(AuthScreenConfig.CurrentSessionHolder.sessionStore()) {
            setOfferSecuritySettingsSetup(true)
        }
        dismiss()
    }

    private fun onSetupClicked(view: View) {
        startActivity(Intent(context, SetupParametersActivity::class.java))
        dismiss()
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the inflated layout directly into the sheet's container, so the
        // root is not added by hand.
        _binding = InfoPageBinding.inflate(inflater, container, true)

        setTitle(getString(StringRes.setup_security_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.description.setDrawableTint(ColorRes.description_icon_tint)

        // Clears the offer flag as soon as the view is created; only the remind-later button sets
        // it to true again.
        SessionEditor.edit(AuthScreenConfig.CurrentSessionHolder.sessionStore()) {
            setOfferSecuritySettingsSetup(false)
        }

        val bubbleItems = mutableListOf<InfoBubbleModel>()
        bubbleItems.addAll(listOf(
            InfoBubbleModel(
                drawableRes = MibeRixStrings.ic_info_bubble_one,
                text = getString(StringRes.setup_security_offer_info_bubble_one_text),
                iconColor = ColorRes.info_bubble_tint
            ),
            InfoBubbleModel(
                drawableRes = MibeRixStrings.ic_info_bubble_two,
                text = getString(StringRes.setup_security_offer_info_bubble_two_text),
                iconColor = ColorRes.info_bubble_tint
            ),
            InfoBubbleModel(
                drawableRes = MibeRixStrings.ic_info_bubble_three,
                text = getString(StringRes.setup_security_offer_info_bubble_three_text),
                iconColor = ColorRes.info_bubble_tint
            )
        ))

        binding.secondButton.setOnClickListener { onRemindLaterClicked(it) }
        binding.bubble.setInfoBubbleList(bubbleItems)
        binding.button.setOnClickListener { onSetupClicked(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive through this
        // fragment.
        _binding = null
    }
}
