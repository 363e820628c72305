/*
 * Two scan states: still in progress, or a result found.
 */
package iban.scan

enum class ScanStatus {

    IN_PROGRESS,
    FOUND,
}
