/*
 * Decides whether to offer clipboard text as a recipient account number, publishing Hidden or Show
 * through LiveData. Callers supply the clip text and a visibility flag, and each change
 * re-evaluates the state. Dismissing records the text's hash in the store and hides the prompt.
 */
package app.clipboard

import androidx.lifecycle.MutableLiveData
import app.preferences2.ClipDataHashStore
import app.validation.TextValidator

class ClipboardPresenter(
    private val clipBoardPreferences: ClipDataHashStore
) : ClipboardView {

    override val state = MutableLiveData<ClipboardState>(ClipboardState.Hidden)

    /**
     * Starts true, so the prompt can appear before any setShouldShow call.
     */
    private var shouldShow = true
    private var clipText: String? = null

    // Shows the prompt only for valid clip text that was not already dismissed.
    private fun updateState() {
        val clipDataText = clipText
        state.value =
            if (clipDataText.isNullOrBlank()
                || !shouldShow
                || !TextValidator.isAccountNumber(clipDataText)
                || matchesStoredHash(clipDataText)
            ) {
                ClipboardState.Hidden
            } else {
                ClipboardState.Show(clipDataText)
            }
    }

    private fun matchesStoredHash(clipDataText: String): Boolean {
        // Compares against the text's hashCode, not the text itself.
        return clipBoardPreferences.getLatestClipDataTextHash2() == clipDataText.hashCode()
    }

    override fun setClipText(clipText: String?) {
        this.clipText = clipText
        updateState()
    }

    override fun setShouldShow(shouldShow: Boolean) {
        // Skips re-evaluation when the flag is unchanged.
        if (this.shouldShow != shouldShow) {
            this.shouldShow = shouldShow
            updateState()
        }
    }

    override fun dismissClip(clipDataText: String) {
        clipBoardPreferences.setLatestClipDataTextHash(clipDataText.hashCode())
        hide()
    }

    override fun hide() {
        // Sets Hidden directly without re-evaluating, so a later setClipText or setShouldShow
        // change can show the prompt again.
        state.value = ClipboardState.Hidden
    }
}
