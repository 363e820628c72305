/*
 * Converts a nullable RecoveryProcessFlow into the local RecoveryFlowType, matching four constants
 * one to one.
 */
package ge.bog.sso_client.models

import sso.type.RecoveryProcessFlow

fun RecoveryProcessFlow?.toRecoveryFlowType(): RecoveryFlowType {
    // Null or any other constant maps to UNKNOWN instead of failing.
    return when (this) {
        RecoveryProcessFlow.TRANSACTIONS -> RecoveryFlowType.TRANSACTIONS
        RecoveryProcessFlow.CONTACTS -> RecoveryFlowType.CONTACTS
        RecoveryProcessFlow.ONBOARDING -> RecoveryFlowType.ONBOARDING
        RecoveryProcessFlow.OLD_FLOW -> RecoveryFlowType.OLD_FLOW
        else -> RecoveryFlowType.UNKNOWN
    }
}
