package sca.verification

import sso.type.AuthElementType

/**
 * Value types of the SCA verification dialog.
 */
internal object ScalarType {

    /**
     * One way the server accepts to confirm the operation; [skipOnError] lets the user give this
     * way up and go on with the others.
     */
    data class AuthTypeConfig(
        private val authType: AuthElementType,
        private val skipOnError: Boolean,
    ) {
        fun getAuthType(): AuthElementType = authType

        fun isSkipOnError(): Boolean = skipOnError
    }

    /** The confirmed operation, to be sent along with the app's own request. */
    data class AuthResult(
        val operationId: String,
        val operationReference: String,
        val scaAuthCode: String,
    )

    /**
     * The end of a verification the server refused: [isSuccess] is true when the server answered
     * and no attempt is left (the dialog reports [message] and closes), false when it could not be
     * reached (the user may try again).
     */
    data class LoadResult(
        val isSuccess: Boolean,
        val message: String?,
    )
}
