/*
 * Runtime exception that the scanner places in its error result, wrapping the failure's cause.
 */
package ge.bog.ibanscanner

class IBANScannerException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
