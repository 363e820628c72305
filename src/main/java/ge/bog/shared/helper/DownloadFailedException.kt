/*
 * Unchecked exception with a fixed message, for a file download that failed.
 */
package ge.bog.shared.helper

class DownloadFailedException : RuntimeException("Unable to download file")
