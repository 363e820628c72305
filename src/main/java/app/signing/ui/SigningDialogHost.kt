/*
 * Callback contract for asking a hosting screen to close or go back.
 */
package app.signing.ui

interface SigningDialogHost {
    fun onCloseRequested()
    fun onBackRequested()
}
