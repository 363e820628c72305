package app.banking.input

import com.apollographql.apollo.api.EnumValue

/** Операция кредитного решения. */
enum class LoanDecisionOperation(override val rawValue: String) : EnumValue {
    /**
     * These raw strings are what get sent, so they must match the server's spelling exactly.
     */
    GET_LIMIT_LOAN_DECISION("GET_LIMIT_LOAN_DECISION"),
    CHECK_LIMIT_LOAN_DECISION("CHECK_LIMIT_LOAN_DECISION"),
    REGISTER_LOAN_RESULT("REGISTER_LOAN_RESULT"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    /**
     * There is no fromRawValue here, so an unknown string has no lookup defined that falls back to
     * UNKNOWN__.
     */
    companion object
}
