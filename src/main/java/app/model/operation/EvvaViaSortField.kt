/*
 * Names the two sort keys: amount and date.
 */
package app.model.operation

enum class EvvaViaSortField {AMOUNT, DATE}
