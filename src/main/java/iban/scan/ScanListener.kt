/*
 * Callbacks the host activity implements to receive the confirm sheet's outcome.
 */
package iban.scan

interface ScanListener {
    fun onCancel()
    fun onFound(result: String)
    fun onConfirm(result: String)
}
