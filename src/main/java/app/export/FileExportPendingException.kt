/*
 * Runtime exception with a fixed message, for a file export still in progress.
 */
package app.export

private class FileExportPendingException : RuntimeException("Waiting for file export")
