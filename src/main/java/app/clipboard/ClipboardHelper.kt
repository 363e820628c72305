package app.clipboard

/**
 * Watches the system clipboard from application start, so texts copied outside the app can be
 * recognised when the user comes back.
 */
interface ClipboardHelper {
    fun startListening()
}
