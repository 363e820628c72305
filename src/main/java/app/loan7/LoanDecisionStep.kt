/*
 * Enumerates three loan decision steps; ordinal values follow declaration order.
 */
package app.loan7

enum class LoanDecisionStep {
    GET_LIMIT_LOAN_DECISION, CHECK_LIMIT_LOAN_DECISION, REGISTER_LOAN_RESULT
}
