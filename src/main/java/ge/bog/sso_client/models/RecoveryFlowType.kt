package ge.bog.sso_client.models

/**
 * Which recovery screens the user goes through: proving identity with recent transactions or with
 * a contact, finishing an onboarding, or the older web flow.
 */
enum class RecoveryFlowType {
    TRANSACTIONS,
    CONTACTS,
    ONBOARDING,
    OLD_FLOW,
    UNKNOWN,
}
