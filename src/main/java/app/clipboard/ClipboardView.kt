/*
 * Contract for the clipboard prompt: an observable state plus inputs that change or dismiss it.
 */
package app.clipboard

import androidx.lifecycle.LiveData

interface ClipboardView {

    val state: LiveData<ClipboardState>

    fun setClipText(clipText: String?)

    fun setShouldShow(shouldShow: Boolean)

    fun dismissClip(clipDataText: String)

    fun hide()
}
