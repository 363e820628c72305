/*
 * Enumerates five failure kinds: error, redirect, retry, full and amount.
 */
package app.loan7

enum class FailureReason {
    ERROR,
    REDIRECT,
    RETRY,
    FULL,
    AMOUNT
}
