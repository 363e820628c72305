/*
 * Fans dialog events out to registered confirmation listeners, filtered by tag. Entries keep their
 * registration order. Confirmations and messages reach entries whose tag is null or equals the
 * event's tag after filterTag. Loading changes reach every entry.
 */
package sca2

import signing.ConfirmationModel

interface ScaListenerManager : ScaConfirmationListener {

    fun addListener(listener: ScaConfirmationListener, tag: String?)

    class ScaListenerRegistry : ScaListenerManager {

        private class ListenerEntry(val listener: ScaConfirmationListener, val tag: String?)

        private val listeners = ArrayList<ListenerEntry>()

        override fun addListener(listener: ScaConfirmationListener, tag: String?) {
            listeners.add(ListenerEntry(listener, filterTag(tag)))
        }

        override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
            for (entry in listeners) {
                // Example: with entries tagged "pay" and null, an event tagged "pay" reaches both,
                // and one tagged "card" reaches only the null entry.
                if (entry.tag == null || entry.tag == filterTag(tag)) {
                    // The entry's own tag is forwarded, so an untagged entry sees null even for a
                    // tagged event.
                    entry.listener.onConfirmation(confirmation, entry.tag)
                }
            }
        }

        override fun onMessage(message: String, tag: String?) {
            for (entry in listeners) {
                if (entry.tag == null || entry.tag == filterTag(tag)) {
                    entry.listener.onMessage(message, entry.tag)
                }
            }
        }

        override fun onLoading(isLoading: Boolean) {
            for (entry in listeners) {
                entry.listener.onLoading(isLoading)
            }
        }
    }

    companion object {
        // The verification dialog's own tag counts as no tag, so such listeners receive every event
        private fun filterTag(tag: String?): String? =
            tag.takeUnless { it == "ScaVerificationDialogFragment" }
    }
}
