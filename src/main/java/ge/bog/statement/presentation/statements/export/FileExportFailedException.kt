/*
 * Unchecked exception signalling that a file export did not succeed.
 */
package ge.bog.statement.presentation.statements.export

class FileExportFailedException : RuntimeException("File export failed")
