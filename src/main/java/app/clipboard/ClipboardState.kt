/*
 * Either hides the prompt or shows it with the account number text.
 */
package app.clipboard

sealed class ClipboardState {
    object Hidden : ClipboardState()
    data class Show(val recipientAccountNumber: String) : ClipboardState()
}
