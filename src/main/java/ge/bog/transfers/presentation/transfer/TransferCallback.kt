/*
 * Declares one no-argument completion callback.
 */
package ge.bog.transfers.presentation.transfer

interface TransferCallback {
    fun onComplete()
}
