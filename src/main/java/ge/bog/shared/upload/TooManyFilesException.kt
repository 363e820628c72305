/*
 * Argument error with a fixed message saying there are too many files.
 */
package ge.bog.shared.upload

class TooManyFilesException : IllegalArgumentException("Too many files")
