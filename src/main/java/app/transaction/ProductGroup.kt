/*
 * Lists product group codes for DocumentOperation.Transaction, plus an UNKNOWN entry.
 */
package app.transaction

enum class ProductGroup {
  PMI,
  PMD,
  CCO,
  PMC,
  PBS,
  INC,
  STO,
  CDS,
  PLC,
  LND,
  UNKNOWN
}
