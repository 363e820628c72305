/*
 * Converts nullable reset-flow query results for contacts and transactions into models with
 * non-null values. A null receiver, list, element or field becomes zero, an empty string or an
 * empty list, so callers need no null checks on these values.
 */
package ge.bog.sso_client.models

import java.math.BigDecimal
import sso.queery.GetResetFlowContactsQuery
import sso.queery.GetResetFlowTransactionsQuery

fun GetResetFlowContactsQuery.GetPasswordRecoveryContacts?.toRecoveryContacts(): RecoveryContacts {
    return RecoveryContacts(
        maxChooseLimit = this?.maxChooseLimit ?: BigDecimal.ZERO,
        chooseTimeLimit = this?.chooseTimeLimit ?: BigDecimal.ZERO,
        contacts = this?.contacts?.map {
            Contact(
                firstName = it?.firstName ?: "",
                firstNameInt = it?.firstNameInt ?: "",
                hashId = it?.hashId ?: "",
                lastName = it?.lastName ?: "",
                lastNameInt = it?.lastNameInt ?: "",
            )
        } ?: emptyList()
    )
}

fun GetResetFlowTransactionsQuery.GetPasswordRecoveryTransactions?.toRecoveryTransactions(): RecoveryTransactions {
    return RecoveryTransactions(
        maxChooseLimit = this?.maxChooseLimit ?: BigDecimal.ZERO,
        chooseTimeLimit = this?.chooseTimeLimit ?: BigDecimal.ZERO,
        contacts = this?.contacts?.map {
            RecoveryTransaction(
                amount = it?.amount ?: "",
                ccy = it?.ccy ?: "",
                description = it?.description ?: "",
                entryGroup = it?.entryGroup ?: "",
                groupNameGe = it?.groupNameGe ?: "",
                groupNameInt = it?.groupNameInt ?: "",
                idHash = it?.idHash ?: "",
                operationDate = it?.operationDate?.toLong() ?: 0,
                title = it?.title ?: "",
            )
        } ?: emptyList(),
    )
}
