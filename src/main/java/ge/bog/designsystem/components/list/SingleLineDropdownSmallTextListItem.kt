/*
 * Shows a single-line list item that expands and collapses a small-text bottom view when tapped. A
 * click toggles isExpanded. Its delegate reacts to each real change by starting a transition on
 * transitionView, or on the parent when that is null, and then showing or hiding the bottom view
 * and rotating the right view. The matching callback runs when that transition ends, or at once
 * when no laid-out target exists.
 */
package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.ui.animation.animateRotation
import app.ui.binding5.SingleLineItemBinding
import app.tint.ViewGroupProperty
import ge.bog.designsystem.components.buttons.Button
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.resources.AccordionTransitionConfig

class SingleLineDropdownSmallTextListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ListItem<View, View, View, View>(context, attrs, defStyleAttr) {
    /**
     * Runs after an expand finishes animating, or at once when there is nothing to animate;
     * onCollapsedListener is the counterpart for collapsing.
     */
    var onExpandedListener: (() -> Unit)? = null
    var onCollapsedListener: (() -> Unit)? = null

    private val transitionViewDelegate = ViewGroupProperty()
    private val expandedDelegate = ExpandedStateProperty(
        initialValue = false,
        item = this,
    )

    private val expandTransition: Transition = TransitionInflater.from(context)
        .inflateTransition(AccordionTransitionConfig.listDropdown)

    var transitionView: ViewGroup? by transitionViewDelegate

    var isExpanded: Boolean by expandedDelegate

    init {
        SingleLineItemBinding.inflate(LayoutInflater.from(context), this)
        bottomItemView = SingleLineSmallTextLinearView(context)
        // The delegate reacts only to assignments that change the value, so the initial collapsed
        // look is applied here directly.
        updateItemVisibility(false)
        // Uses super because this class's own override discards any listener set from outside.
        super.setOnClickListener {
            isExpanded = !isExpanded
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Ignored: the item's own click listener toggles isExpanded.
    }

    private fun runExpansionTransition(expanded: Boolean) {
        val listener = if (expanded) onExpandedListener else onCollapsedListener
        // Falls back to the parent when no transition view was set.
        val transitionTarget = this.transitionView ?: parent as? ViewGroup
        // A transition needs a laid-out container to capture its start and end states, so without
        // one the callback runs at once and the views change instantly.
        if (transitionTarget == null || !ViewCompat.isLaidOut(transitionTarget)) {
            listener?.invoke()
            return
        }

        // Ends any transition still running on the target, so after rapid toggling the new one
        // starts from the current layout.
        TransitionManager.endTransitions(transitionTarget)

        listener?.let {
            // The transition instance is shared across toggles, so the listener removes itself
            // when the transition ends.
            expandTransition.addListener(TransitionEndListener(it))
        }

        TransitionManager.beginDelayedTransition(transitionTarget, expandTransition)
    }

    private fun updateItemVisibility(expanded: Boolean) {
        setVisibleBottomItemView(expanded)
        (rightItemView as Button?)?.let {
            it.animateRotation(expanded)
        }
    }

    // Runs the transition and updates the views whenever the expanded state changes.
    private class ExpandedStateProperty(
        initialValue: Boolean,
        private val item: SingleLineDropdownSmallTextListItem,
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (oldValue != newValue) {
                // The delayed transition must begin before updateItemVisibility changes the views,
                // or it has no start state to animate from.
                item.runExpansionTransition(newValue)
                item.updateItemVisibility(newValue)
            }
        }
    }

    // Invokes the callback once when the transition ends, then unregisters itself.
    private class TransitionEndListener(
        private val callback: () -> Unit,
    ) : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            transition.removeListener(this)
            callback()
        }
    }
}
