package ge.bog.sso_client.models

import java.math.BigDecimal

/**
 * The contacts offered in credential recovery: the user must pick their own within
 * [chooseTimeLimit] seconds, and may pick at most [maxChooseLimit] of them.
 */
data class RecoveryContacts(
    val maxChooseLimit: BigDecimal,
    val chooseTimeLimit: BigDecimal,
    val contacts: List<Contact>,
)

/**
 * The transactions offered in credential recovery, with the same limits as [RecoveryContacts].
 */
data class RecoveryTransactions(
    val maxChooseLimit: BigDecimal,
    val chooseTimeLimit: BigDecimal,
    val contacts: List<RecoveryTransaction>,
)

/**
 * One transaction offered for identification; [idHash] is what is sent back when it is chosen.
 */
data class RecoveryTransaction(
    val amount: String,
    val ccy: String,
    val description: String,
    val entryGroup: String,
    val groupNameGe: String,
    val groupNameInt: String,
    val idHash: String,
    val operationDate: Long,
    val title: String,
)
