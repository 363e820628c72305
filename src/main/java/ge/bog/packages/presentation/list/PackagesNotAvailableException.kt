/*
 * Signals that no packages are available, shown without a retry option.
 */
package ge.bog.packages.presentation.list

class PackagesNotAvailableException : RuntimeException()
