/*
 * Lists the application kinds, each tied to the exact string code that identifies it.
 */
package app.model.application

enum class ApplicationType(val typeName: String) {
    ORDER_CARD("APP_ORDER_CARD_AMM"),
    REGISTER_POS("APP_POS"),
    REGISTER_LOAN("APP_LOAN_AMM_NEW"),
    OPEN_DEPOSIT("APP_OPEN_DEPOSIT_AMM"),
    OPEN_ACCOUNT("APP_OPEN_ACCOUNT_AMM"),
    CHANGE_LOAN("APP_LOAN_ADD"),
    ACCREDITIVE("APP_ACCREDITIVE"),
    GUARANTEE("APP_GUARANTEE"),
    LEASING("APP_LEASING"),
    FACTORING("APP_FACTORING"),
    PENSION_FUND("APP_FREEFORM_ADD"),
    OPAY("APP_OPAY"),
    BMATCH("GROUP_BMATCH"),
    FAST_LOAN("FAST_LOAN"),
    /**
     * Fallback returned by toApplicationType when no other entry's code matches the given string.
     */
    NOT_DEFINED("")
}
