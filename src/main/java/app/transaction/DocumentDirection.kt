/*
 * Lists document directions for DocumentOperation.Transaction, plus an UNKNOWN entry.
 */
package app.transaction

enum class DocumentDirection {
  IN,
  OUT,
  UNKNOWN
}
