/*
 * Enumerates launch targets: module screens, new-application flows and a digital loan consent
 * entry.
 */
package ge.bog.shared.domain.model

import androidx.annotation.Keep

@Keep
enum class LauncherType {

    MODULE_TRANSFERS,
    MODULE_TRANSFER_OWN,
    MODULE_TRANSFER_CONVERSION,
    MODULE_TRANSFER_OTHER,
    MODULE_TRANSFER_TREASURY,
    MODULE_PAYMENTS,
    MODULE_PAYMENT_FORM,
    MODULE_GROUP_PAYMENT_FORM,
    MODULE_TEMPLATES,
    MODULE_STATEMENTS,
    MODULE_APPLICATIONS,
    MODULE_CURRENCY,
    MODULE_SEARCH,
    MODULE_CONTACT,

    NEW_APPLICATIONS_REGISTER_LOAN,
    NEW_APPLICATIONS_RESULT,
    NEW_APPLICATIONS_OPEN_DEPOSIT,
    NEW_APPLICATIONS_OPEN_ACCOUNT,
    NEW_APPLICATIONS_TYPES_ACTION_SHEET,

    DIGITAL_LOAN_CONSENT
}
