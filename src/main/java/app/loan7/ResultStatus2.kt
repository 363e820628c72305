/*
 * Gives a two-state result outcome: SUCCESS or ERROR.
 */
package app.loan7

enum class ResultStatus2 { SUCCESS, ERROR; }
