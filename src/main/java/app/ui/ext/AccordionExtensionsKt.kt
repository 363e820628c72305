/*
 * Sets an accordion's toggle listener so that expanding it smooth-scrolls the scroll view to the
 * accordion's top; collapsing does nothing.
 */
package app.ui.ext

import androidx.core.widget.NestedScrollView
import ge.bog.designsystem.components.accordion.IconAccordionView

fun IconAccordionView.scrollToTopOnExpanded(scrollView: NestedScrollView) {
    this.setOnToggleListener { expanded ->
        scrollToTopIfExpanded(scrollView, this, expanded)
    }
}

private fun scrollToTopIfExpanded(
    scrollView: NestedScrollView,
    accordion: IconAccordionView,
    expanded: Boolean,
) {
    if (expanded) {
        // accordion.top is measured relative to the accordion's parent view.
        scrollView.smoothScrollTo(0, accordion.top)
    }
}
