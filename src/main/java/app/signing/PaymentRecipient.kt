/*
 * Models a closed set of five recipient variants. Each variant exposes one of its own nullable
 * fields as displayName, so callers can show any variant through the base type without checking
 * which one it is.
 */
package app.signing

sealed class PaymentRecipient {
    abstract val displayName: String?

    data class PaymentType(
        val type: String?,
        val description: String?,
    ) : PaymentRecipient() {
        // Null whenever description is null; type is never shown.
        override val displayName: String? get() = description
    }

    data class Account(
        val accountNumber: String?,
        val accountName: String?,
        val accountKey: Long?,
    ) : PaymentRecipient() {
        override val displayName: String? get() = accountName
    }

    data class Provider(
        val providerName: String?,
        val providerId: String?,
    ) : PaymentRecipient() {
        override val displayName: String? get() = providerName
    }

    data class ApplicationType(
        val appTypeName: String?,
        val descriptionKey: String?,
    ) : PaymentRecipient() {
        /**
         * Displays descriptionKey rather than appTypeName.
         */
        override val displayName: String? get() = descriptionKey
    }

    data class Creator(
        val userName: String?,
        val clientShort: String?,
        val userId: Long?,
    ) : PaymentRecipient() {
        /**
         * Displays clientShort; userName and userId are not part of the display.
         */
        override val displayName: String? get() = clientShort
    }
}
