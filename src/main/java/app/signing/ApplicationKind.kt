/*
 * Lists application kinds; isMcrLoan is true only for APP_LOAN_MCR_MC_2 and APP_LOAN_MCR_MC_3.
 */
package app.signing

enum class ApplicationKind {
    APP_LOAN_MCR_MC_2,
    APP_LOAN_MCR_MC_3,
    UNKNOWN,
    ;

    val isMcrLoan: Boolean
        get() = this == APP_LOAN_MCR_MC_2 || this == APP_LOAN_MCR_MC_3
}
