/*
 * Turns the result of the sign-objects mutation into a SigningResult and picks at most one kind of
 * warning from the status, warning level, invalid objects and signature detail. The public
 * toSignResult drives the private helpers. They build warning data with its fields, or a
 * signature, only for the branch that needs them.
 */
package sca.mapper

import app.banking.input.FeatureFlag
import app.banking.input.ResultStatus
import signing.Signature
import signing.SignatureAttributes
import signing.SigningResult
import signing.Warning
import signing.WarningData
import signing.WarningField
import signing.WarningType
import app.statement.SignObjectsMutation

class SignResultMapper {
    /**
     * Called only from the branch that has already checked signatureDetail, yet it still throws if
     * the detail has no signature type.
     */
    private fun toSignData(signObjects: SignObjectsMutation.SignObjects): Signature {
        val signatureDetail = requireNotNull(signObjects.signatureDetail)
        return Signature(
            /**
             * Signature type
             */
            signatureType = requireNotNull(signatureDetail.signatureType),

            /**
             * Signature attrs
             */
            attributes = SignatureAttributes(
                attribute1 = signatureDetail.attribute1,
                attribute2 = signatureDetail.attribute2,
            ),
        )
    }

    /**
     * warningLevel is a FeatureFlag here: BENEF_ACCOUNTS blocks, BALANCE informs, and any other
     * value, null included, is kept as the level of a leveled warning.
     */
    private fun toSignOperation(signObjects: SignObjectsMutation.SignObjects) = WarningData(
        warningMessage = signObjects.message,
        warningType = when (signObjects.warningLevel) {
            FeatureFlag.BENEF_ACCOUNTS -> WarningType.BlockingWarningType
            FeatureFlag.BALANCE -> WarningType.InformationalWarningType
            else -> WarningType.LeveledWarningType(warningLevel = signObjects.warningLevel)
        },
        warningFields = toSignItems(signObjects),
    )

    /**
     * Null warning entries and entries without fields add nothing. The result is null, not an
     * empty list, when warningData itself is null.
     */
    private fun toSignItems(signObjects: SignObjectsMutation.SignObjects) = signObjects.warningData?.flatMap { it?.fields.orEmpty() }?.map {
        WarningField(
            fieldName = it?.fieldName,
            fieldValue = it?.fieldValue
        )
    }

    /**
     * Branches are tried in order and the first match wins. For example, ERROR with level BALANCE
     * and no invalid objects gives TextWarning. ERROR with level NONE and invalid objects gives
     * StringWarning. A status that is neither SUCCESS nor ERROR, with level NONE and a signature
     * detail, gives SignatureWarning.
     */
    fun toSignResult(result: SignObjectsMutation.SignObjects) = SigningResult(
        error = when {
            result.resultStatus == ResultStatus.ERROR && result.warningLevel == FeatureFlag.NONE && result.invalidObjects == null -> {
                Warning.PlainWarning(message = result.message)
            }

            result.invalidObjects != null -> {
                Warning.StringWarning(
                    message = result.message,
                )
            }

            result.resultStatus == ResultStatus.ERROR -> {
                Warning.TextWarning(
                    message = result.message,
                )
            }

            // ERROR never reaches this point, so this branch and the next one cover only the other
            // non-SUCCESS statuses, a null status included.
            result.resultStatus != ResultStatus.SUCCESS && result.warningLevel != FeatureFlag.NONE -> {
                Warning.DataWarning(
                    warningData = toSignOperation(result),
                )
            }

            result.resultStatus != ResultStatus.SUCCESS && result.signatureDetail != null -> {
                Warning.SignatureWarning(
                    signature = toSignData(result),
                )
            }

            else -> {
                // SUCCESS without invalid objects leaves error null, and so does a non-SUCCESS
                // status with level NONE and no signature detail.
                null
            }
        },
        warningLevel = result.warningLevel,
        skipOtpValidation = result.skipOtpValidation,
    )
}
