/*
 * Holds the scanner activity's result code, scanned text and failure exception.
 */
package iban.scan

import ge.bog.ibanscanner.IBANScannerException

data class IBANScannerResult(
    val resultCode: Int,
    val scanningResult: String?,
    val scannerException: IBANScannerException?,
)
