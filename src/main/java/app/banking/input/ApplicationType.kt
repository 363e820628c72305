/*
 * Lists the application request types exchanged with the GraphQL server, and each constant's raw
 * value is exactly its own name. fromRawValue turns a server string back into a constant.
 * UNKNOWN__ catches any value this list does not hold, so parsing does not throw.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

/** Тип заявки. */
enum class ApplicationType(override val rawValue: String) : EnumValue {
    APP_BUY_BOND("APP_BUY_BOND"),
    APP_BUY_SHARE("APP_BUY_SHARE"),
    APP_SELL_BOND("APP_SELL_BOND"),
    APP_SELL_SHARE("APP_SELL_SHARE"),
    APP_LOAN("APP_LOAN"),
    APP_3_D_SECURITY("APP_3_D_SECURITY"),
    APP_CLOSE_ACCOUNT("APP_CLOSE_ACCOUNT"),
    APP_OPEN_ACOUNT("APP_OPEN_ACOUNT"),
    APP_OPEN_DEPOSIT("APP_OPEN_DEPOSIT"),
    APP_ORDER_BUSINESS_CARD("APP_ORDER_BUSINESS_CARD"),
    APP_ORDER_CARD("APP_ORDER_CARD"),
    APP_ORDER_CARD_AMM("APP_ORDER_CARD_AMM"),
    APP_LOAN_AMM("APP_LOAN_AMM"),
    APP_OPEN_DEPOSIT_AMM("APP_OPEN_DEPOSIT_AMM"),
    APP_OPEN_ACCOUNT_AMM("APP_OPEN_ACCOUNT_AMM"),
    APP_LOAN_ADD("APP_LOAN_ADD"),
    APP_ACCREDITIVE("APP_ACCREDITIVE"),
    APP_GUARANTEE("APP_GUARANTEE"),
    APP_LEASING("APP_LEASING"),
    APP_FACTORING("APP_FACTORING"),
    APP_CUSTODY_ADD("APP_CUSTODY_ADD"),
    APP_CUSTODY_CANCEL("APP_CUSTODY_CANCEL"),
    APP_BMATCH_REQUES("APP_BMATCH_REQUES"),
    APP_BMATCH_MODIFY("APP_BMATCH_MODIFY"),
    APP_OPAY("APP_OPAY"),
    APP_POS("APP_POS"),
    APP_BMATCH_DECLINE("APP_BMATCH_DECLINE"),
    APP_FREEFORM_ADD("APP_FREEFORM_ADD"),
    /**
     * Unlike the other request types, FAST_LOAN has no APP_ prefix in its name or its raw value.
     */
    FAST_LOAN("FAST_LOAN"),
    APP_LOAN_AMM_NEW("APP_LOAN_AMM_NEW"),
    APP_LOAN_MCR_MC_2("APP_LOAN_MCR_MC_2"),
    APP_LOAN_MCR_MC_3("APP_LOAN_MCR_MC_3"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans entries in declaration order and compares raw values exactly, case included. For
         * example, "APP_LOAN" gives APP_LOAN, while "app_loan" or a value added later on the
         * server gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ApplicationType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
