/*
 * Unchecked exception signalling that waiting for a file export timed out.
 */
package ge.bog.statement.presentation.statements.export

class FileExportWaitingTimeoutException : RuntimeException("Timeout waiting for file export")
