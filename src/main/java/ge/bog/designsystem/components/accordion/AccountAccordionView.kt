/*
 * A card that shows an account title, a formatted total amount and a container of per-currency
 * amount badges that can be expanded or collapsed. Setting data fills the title and amount and
 * rebuilds the badges. The hide button's checked state drives showAmount, and its listener keeps
 * the dots view and the badges in sync with it. Clicks flip isExpanded. Each change plays the
 * inflated transition on the transition view or the parent, shows or hides the badge container,
 * rotates the chevron, and notifies the toggle listener once the transition ends.
 */
package ge.bog.designsystem.components.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.ui.binding5.AmountButtonsBinding
import text.format.AmountFormatConfig
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.infobadge.InfoBadgeView
import kotlin.properties.Delegates.observable
import currency.CurrencyFormatter
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import app.account.AccountAccordionData
import app.resources.AccordionTransitionConfig
import app.tint.EndTransitionListener
import app.tint.LoaderVisibilityDelegate
import app.tint.TextContentDelegate
import app.tint.ViewGroupProperty

class AccountAccordionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AmountButtonsBinding
        .inflate(LayoutInflater.from(context), this, true)
    private val amountFormatter = AmountFormatConfig()

    private val transitionSet = TransitionInflater
        .from(context)
        .inflateTransition(AccordionTransitionConfig.accordionTransition)

    private var toggleListener: OnToggleListener? = null

    init {
        amountFormatter.setPattern("###,##0.00")
        // These two views are left out of the shared transition, so the transition does not
        // animate them when the layout changes.
        transitionSet.excludeTarget(binding.dotsAmount, true)
        transitionSet.excludeTarget(binding.textTags, true)
    }

    var transitionView: ViewGroup? by ViewGroupProperty()
    private var isDividerVisible: Boolean by LoaderVisibilityDelegate(binding.grayLine)

    private var isExpandableContainerVisible: Boolean by LoaderVisibilityDelegate(binding.textTags)

    private var title: CharSequence? by TextContentDelegate(binding.tagsTitle)
    private var amount: CharSequence? by TextContentDelegate(binding.text)

    // The hide button is checked while amounts are hidden.
    var showAmount: Boolean
        get() = !binding.btnLeft.isChecked
        set(value) {
            binding.btnLeft.isChecked = !value
        }

    /**
     * Hide/show button visibility.
     */
    var isHideButtonVisible: Boolean by LoaderVisibilityDelegate(binding.btnLeft)

    var isToggleButtonVisible: Boolean by LoaderVisibilityDelegate(binding.btnRight)

    /**
     * This runs only when data changes to a different non-null value, judged by equals; setting
     * null leaves the previous content on screen.
     */
    var data: AccountAccordionData? by observable(null) { _, old, new ->
        if (old != new && new != null) {
            title = new.titleText

            val amountText = new.amount.amount.toString()
            amount = amountFormatter.format(
                amountText,
                suffix = CurrencyFormatter.format(new.amount.currency)
            )

            // The old badges are cleared before new ones are added, so setting data again does not
            // stack duplicate badges.
            binding.textTags.removeAllViews()

            // Each entry is destructured into an amount and an active flag; an inactive entry
            // becomes a disabled badge.
            new.amounts?.forEach { (amount, isActive) ->
                binding.textTags.addView(
                    createAmountBadge(
                        amountText = amount.amount.toString(),
                        currencyCode = amount.currency,
                        isActive = isActive
                    )
                )
            }
        }
    }

    fun setDividerShown(show: Boolean) {
        isDividerVisible = show
    }

    fun setOnHideButtonCheckChangeListener(listener: Button.ButtonCheckListener?) {
        // Each call replaces the previous listener. The caller's listener runs first, then the
        // dots view and the badges are updated from showAmount, which already reflects the new
        // checked state.
        binding.btnLeft.setOnCheckedChangeListener { button, isChecked ->
            listener?.onCheckedChanged(button, isChecked)
            binding.dotsAmount.setShowAmount(showAmount)
            updateAmountBadges(showAmount)
        }
    }

    fun setOnToggleListener(listener: OnToggleListener?) {
        this.toggleListener = listener
    }

    /**
     * Whether a click on the view expands or collapses it; when false, clicks leave it as it is.
     */
    fun setExpandable(expandable: Boolean) {
        // Passing false removes click handling entirely, so the view stays in whatever expanded
        // state it was in.
        super.setOnClickListener(if (expandable) OnClickListener { isExpanded = !isExpanded } else null)
    }

    var isExpanded: Boolean by observable(false) { _, old, new ->
        if (old != new) {
            // The toggle listener fires when the transition ends, or immediately if there is no
            // laid-out view to animate.
            runTransition { toggleListener?.onToggled(new) }
            animateChevron(new)
        }
    }

    init {
        // The view is expandable by default. animateChevron(false) hides the badge container and
        // resets the chevron's rotation at start.
        super.setOnClickListener { isExpanded = !isExpanded }
        animateChevron(false)
    }

    // Falls back to the parent when no transition view is set.
    private fun runTransition(onEnd: () -> Unit) {
        val transitionView = transitionView ?: parent as? ViewGroup
        if (transitionView != null && ViewCompat.isLaidOut(transitionView)) {
            // Any transition still running on this root is ended first, so a quick second toggle
            // starts from a settled layout.
            TransitionManager.endTransitions(transitionView)

            transitionSet.addListener(EndTransitionListener {
                onEnd()
            })

            // Layout changes made after this call, such as the container visibility that
            // animateChevron sets next, are animated on the next layout pass.
            TransitionManager.beginDelayedTransition(transitionView, transitionSet)
        } else onEnd()
    }

    private fun createAmountBadge(
        amountText: String,
        currencyCode: String?,
        isActive: Boolean
    ) = InfoBadgeView(context).apply {
        setType(InfoBadgeView.BadgeType.INTERACTIVE_CURRENCY_BADGE_LARGE)
        isEnabled = isActive
        setAmount(amount = amountText, currency = currencyCode)
    }

    /**
     * This receives showAmount; children that are not InfoBadgeView are skipped.
     */
    private fun updateAmountBadges(isActive: Boolean) {
        binding.textTags.children.filterIsInstance<InfoBadgeView>().forEach {
            it.setShowAmount(isActive)
        }
    }

    private fun animateChevron(toggled: Boolean) {
        isExpandableContainerVisible = toggled
        // Kotlin's observable updates isExpanded before its callback runs, so the rotation matches
        // the new state: -180 degrees when expanded and 0 when collapsed, over 150 ms. If the
        // button has no icon view, nothing animates.
        binding.btnRight.buttonIconImageView?.animate()
            ?.rotation(if (isExpanded) -180f else 0f)
            ?.setDuration(150)
            ?.start()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnToggleListener {

        fun onToggled(isExpanded: Boolean)
    }
}
