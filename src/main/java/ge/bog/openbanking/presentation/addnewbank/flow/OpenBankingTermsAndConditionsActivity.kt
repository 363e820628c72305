/*
 * Shows a terms-and-conditions screen built from four items, each with two lines of text, an icon,
 * an icon tint and a background layer. onCreate inflates the layout, wires the toolbar's contact
 * menu and back navigation, then appends the items. Tapping the fixed button logs an analytics
 * event, returns RESULT_OK to the caller and closes the screen. Leaving through back navigation
 * does not set that result.
 */
package ge.bog.openbanking.presentation.addnewbank.flow

import android.os.Bundle
import analytics.AnalyticsHelper
import app.databinding.ConstraintTextBinding
import app.databinding.FixedButtonLayoutBinding
import androidx.core.content.ContextCompat
import ge.bog.contact.presentation.setupContactMenu
import javax.inject.Inject
import res.Arrays
import res.Colors
import res.Drawables

class OpenBankingTermsAndConditionsActivity : BaseAddNewBankFlowActivity() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var _binding: FixedButtonLayoutBinding? = null

    private val binding: FixedButtonLayoutBinding
        get() = checkNotNull(_binding)

    private fun setupTermsItems() {
        listOf(
            TermsItem(Arrays.termsFirstTexts, Drawables.termsFirstIcon, Colors.termsFirstIconTint, Colors.termsFirstIconLayer),
            TermsItem(Arrays.termsSecondTexts, Drawables.termsSecondIcon, Colors.termsSecondIconTint, Colors.termsSecondIconLayer),
            TermsItem(Arrays.termsThirdTexts, Drawables.termsThirdIcon, Colors.termsThirdIconTint, Colors.termsThirdIconLayer),
            TermsItem(Arrays.termsFourthTexts, Drawables.termsFourthIcon, Colors.termsFourthIconTint, Colors.termsFourthIconLayer)
        ).forEach {
            // Passing true attaches each item to contentLayout, so items appear in list order,
            // first to fourth.
            val itemBinding = ConstraintTextBinding.inflate(layoutInflater, binding.contentLayout, true)
            // Each texts array holds the item's two lines of text
            val (subtitle, title) = resources.getStringArray(it.termsTextsResId)
            itemBinding.subtitle.text = subtitle
            itemBinding.title.text = title
            itemBinding.icon.setImageResource(it.termsIconResId)
            // The color state list is resolved with the item's own context, so its theme applies.
            itemBinding.icon.imageTintList =
                ContextCompat.getColorStateList(itemBinding.root.context, it.termsIconTintColorResId)
            // The layer's color resource is applied as the view's background.
            itemBinding.layer.setBackgroundResource(it.termsIconLayerTintColorResId)
        }

        binding.fixedButton.setOnClickListener {
            analyticsHelper.logUiEvent(event = "open_banking", action = "click_agree_terms")
            // Only this path sets RESULT_OK, which tells the caller the terms were accepted.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupTermsItems runs, since its getter throws while
        // _binding is null.
        _binding = FixedButtonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.toolbar) {
            setupContactMenu()
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
        setupTermsItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Groups the four resource ids that describe one terms item.
     */
    private class TermsItem(
        val termsTextsResId: Int,
        val termsIconResId: Int,
        val termsIconTintColorResId: Int,
        val termsIconLayerTintColorResId: Int
    )
}
