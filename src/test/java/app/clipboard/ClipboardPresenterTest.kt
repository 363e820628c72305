package app.clipboard

import android.app.Application
import app.preferences2.ClipDataHashStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Copied account number → transfer offer: Home offers a transfer only for copied text that
 * is an account number and that the user has not dismissed before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipboardPresenterTest {

    private class MemoryHashStore : ClipDataHashStore {
        var hash = 0
        override fun getLatestClipDataTextHash2(): Int = hash
        override fun setLatestClipDataTextHash(hash: Int) {
            this.hash = hash
        }
    }

    private val account = "GE29NB0000000101904917"

    @Test
    fun copiedAccountNumberIsOfferedUntilDismissed() {
        val store = MemoryHashStore()
        val presenter = ClipboardPresenter(store)

        presenter.setClipText(account)
        assertEquals(ClipboardState.Show(account), presenter.state.value)

        presenter.dismissClip(account)
        assertEquals(ClipboardState.Hidden, presenter.state.value)

        // Coming back with the same text on the clipboard does not offer it again.
        ClipboardPresenter(store).apply {
            setClipText(account)
            assertEquals(ClipboardState.Hidden, state.value)
        }
    }

    @Test
    fun otherTextOrHiddenOfferShowsNothing() {
        val presenter = ClipboardPresenter(MemoryHashStore())

        presenter.setClipText("see you at 5")
        assertEquals(ClipboardState.Hidden, presenter.state.value)

        presenter.setShouldShow(false)
        presenter.setClipText(account)
        assertEquals(ClipboardState.Hidden, presenter.state.value)
        presenter.setShouldShow(true)
        assertEquals(ClipboardState.Show(account), presenter.state.value)
    }
}
