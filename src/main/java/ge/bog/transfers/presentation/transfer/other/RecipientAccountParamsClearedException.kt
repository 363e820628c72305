/*
 * An unchecked exception with no message, cause or members of its own.
 */
package ge.bog.transfers.presentation.transfer.other

class RecipientAccountParamsClearedException : RuntimeException()
