package operation

import app.transfer3.TransferCategory
import profiling.ProfilingScreen

/**
 * The kind of signing a result screen runs, named by the device-profiling (ThreatMetrix) key its
 * operations are profiled under. Result screens name their key "M4B_<operation>_RESULT", as the
 * payment result screen does with "M4B_PAYMENTS_RESULT".
 */
enum class SigningOperation(val profilingKey: String) {
    TRANSFER_OWN_ACCOUNTS("M4B_TRANSFER_OWN_ACCOUNTS_RESULT"),
    TRANSFER_CONVERSION("M4B_TRANSFER_CONVERSION_RESULT"),
    TRANSFER_WITHIN_BANK("M4B_TRANSFER_WITHIN_BANK_RESULT"),
    TRANSFER_WITHIN_GEORGIA("M4B_TRANSFER_WITHIN_GEORGIA_RESULT"),
    TRANSFER_TREASURY("M4B_TRANSFER_TREASURY_RESULT"),
    TRANSFER_FOREIGN("M4B_TRANSFER_FOREIGN_RESULT"),
    PAYMENT("M4B_PAYMENTS_RESULT"),
    GROUP_PAYMENT("M4B_GROUP_PAYMENTS_RESULT");

    val profilingScreen: ProfilingScreen get() = ProfilingScreen.fromKey(profilingKey)

    companion object {
        /**
         * Exhaustive over every TransferCategory, so a new category will not compile until it is
         * mapped here.
         */
        fun fromTransferType(transferType: TransferCategory): SigningOperation = when (transferType) {
            TransferCategory.BETWEEN_MY_ACCOUNTS -> TRANSFER_OWN_ACCOUNTS
            TransferCategory.CONVERSION -> TRANSFER_CONVERSION
            TransferCategory.WITHIN_BANK -> TRANSFER_WITHIN_BANK
            TransferCategory.WITHIN_GEORGIA -> TRANSFER_WITHIN_GEORGIA
            TransferCategory.TREASURY -> TRANSFER_TREASURY
            TransferCategory.FOREIGN -> TRANSFER_FOREIGN
            TransferCategory.PAYMENT -> PAYMENT
        }
    }
}
