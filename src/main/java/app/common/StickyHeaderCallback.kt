/*
 * Declares hooks to ask whether a list position is sticky and to report a header view attaching or
 * detaching.
 */
package app.common

import android.view.View

interface StickyHeaderCallback {
    fun isStickyPosition(position: Int): Boolean
    fun onStickyAttached(stickyHeader: View)
    fun onStickyDetached(stickyHeader: View)
}
