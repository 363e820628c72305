/*
 * A list item that flips between collapsed and expanded on every click. Each change of isExpanded
 * starts a delayed transition on a scene root, then applies the new state through
 * setVisibleBottomItemView and the right button's rotation, so the transition animates that
 * change. The expand or collapse listener runs when the transition ends, or at once if no laid-out
 * root exists.
 */
package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.ui.animation.animateRotation
import app.ui.binding5.TwoLineItemBinding
import app.tint.ViewGroupProperty
import ge.bog.designsystem.components.buttons.Button
import kotlin.properties.Delegates
import resources.R

class TwoLineDropdownSmallTextListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ListItem<View, TwoLineTextItem, View, SingleLineSmallTextLinearView>(context, attrs, defStyleAttr) {

    var transitionView: ViewGroup? by ViewGroupProperty()
    var onExpandedListener: (() -> Unit)? = null
    var onCollapsedListener: (() -> Unit)? = null
    /**
     * Equal values are ignored, so setting the current state runs nothing. The transition must
     * begin before the views change, or it has no change to capture.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            runExpansionAnimation(isExpanded = newValue)
            updateExpandedViews(isExpanded = newValue)
        }
    }
    private var expandTransition: Transition = TransitionInflater.from(context)
        .inflateTransition(R.transition.list_dropdown)

    init {
        TwoLineItemBinding.inflate(LayoutInflater.from(context), this)

        bottomItemView = SingleLineSmallTextLinearView(context)
        // This goes through super because the override below drops outside listeners.
        super.setOnClickListener {
            isExpanded = !isExpanded
        }
        // The default false never fires the observer, so the initial views are set directly.
        updateExpandedViews(isExpanded = false)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks are handled internally to expand/collapse the item
    }

    private fun runExpansionAnimation(isExpanded: Boolean) {
        val finalListener = if (isExpanded) onExpandedListener else onCollapsedListener
        // When transitionView is null, the parent is used if it is a ViewGroup.
        val targetTransitionView = transitionView ?: parent as? ViewGroup

        // Animate only when the scene root has been laid out; otherwise notify right away
        if (targetTransitionView != null && ViewCompat.isLaidOut(targetTransitionView)) {
            // Any running transition on the root is finished first, so quick toggles do not
            // overlap.
            TransitionManager.endTransitions(targetTransitionView)
            finalListener?.let {
                // The same transition object is reused, so this listener removes itself after one
                // end.
                expandTransition.addListener(OnTransitionEndListener(it))
            }
            TransitionManager.beginDelayedTransition(targetTransitionView, expandTransition)
        } else {
            // With no animation, the listener runs right away.
            finalListener?.invoke()
        }
    }

    private fun updateExpandedViews(isExpanded: Boolean) {
        setVisibleBottomItemView(isExpanded)
        (rightItemView as Button?)?.animateRotation(isExpanded)
    }

    private class OnTransitionEndListener(
        private val listener: () -> Unit,
    ) : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            transition.removeListener(this)
            listener()
        }
    }
}
