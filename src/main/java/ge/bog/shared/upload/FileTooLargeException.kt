/*
 * Argument error with a fixed message about exceeding the maximum file size.
 */
package ge.bog.shared.upload

class FileTooLargeException : IllegalArgumentException("File exceeds the maximum allowed file size")
