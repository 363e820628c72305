/*
 * Adds a DividerItemDecoration to a RecyclerView, using the shared default divider by default,
 * with a divider before the first item and none after the last.
 */
package app.common

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ge.bog.shared.DrawableResourceIds

/**
 * Adds divider to this recycler view.
 *
 */
fun RecyclerView.addDividers(
    @DrawableRes dividerResourceId: Int = DrawableResourceIds.defaultDivider,
    showFirstDivider: Boolean = true,
    showLastDivider: Boolean = false
) {
    // Every call adds a new decoration, so a second call draws a second set of dividers.
    addItemDecoration(
        DividerItemDecoration(context, dividerResourceId, showFirstDivider, showLastDivider)
    )
}
