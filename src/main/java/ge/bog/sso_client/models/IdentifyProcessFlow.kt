/*
 * Pairs an optional recovery process flow with a reference; both default null.
 */
package ge.bog.sso_client.models

import sso.type.RecoveryProcessFlow

data class IdentifyProcessFlow(
    val processFlow: RecoveryProcessFlow? = null,
    val processReference: String? = null
)
