/*
 * Computes the horizontal gap between a given number of fixed-width items laid out across the
 * screen. The factory reads the screen width and the item width from the activity's resources
 * once. It captures them in the returned lambda, so later calls only pass the item count. The
 * padding defaults also come from resources unless the caller supplies them.
 */
package app.common

import android.app.Activity
import ge.bog.shared.R

fun interface ItemSpacing {
    fun computeSpacing(itemCount: Int): Int

    companion object Factory {
        fun create(activity: Activity,
                   itemPadding: Int = activity.resources.getDimensionPixelOffset(R.dimen.item_padding),
                   additionalPadding: Int = activity.resources.getDimensionPixelOffset(R.dimen.additional_padding)): ItemSpacing {

            // Read at creation time, so the captured value does not follow later width changes
            // unless create is called again.
            val screenWidth: Int = activity.resources.displayMetrics.widthPixels
            val width = activity.resources.getDimensionPixelOffset(R.dimen.item_width)
            // Example: screen 1080, item width 300, additionalPadding 20, itemPadding 16 and 3
            // items give (1080 - 900 - 40) / 3 = 46 by integer division, which beats the 32
            // minimum. A count of 0 skips the division and returns 32.
            return ItemSpacing { spacingFromPadding(screenWidth, width, additionalPadding, itemPadding, it) }
        }

        // Free screen width shared evenly between the items, but never less than twice the item padding
        private fun spacingFromPadding(
            screenWidth: Int,
            width: Int,
            additionalPadding: Int,
            itemPadding: Int,
            itemCount: Int) = if (itemCount == 0) itemPadding * 2 else Math.max((screenWidth - itemCount * width - (additionalPadding * 2)) / itemCount,
            itemPadding * 2)
    }
}
