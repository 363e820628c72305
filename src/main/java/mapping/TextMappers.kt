package mapping

import app.banking.input.ScaConfirmationModel
import signing.ConfirmationModel
import input.OptionalInput
import app.loan6.SCAConfirmationModel

/**
 * A null receiver is accepted and yields a model with every field built from null, so callers need
 * no null check before mapping.
 */
fun ConfirmationModel?.toScaConfirmationModel(): ScaConfirmationModel {
    return ScaConfirmationModel(
        operationReference = OptionalInput.fromNullable(this?.operationReference),
        operationId = OptionalInput.fromNullable(this?.operationId),
        scaAuthCode = OptionalInput.fromNullable(this?.scaAuthCode),
        tmxSessionId = OptionalInput.fromNullable(this?.tmxSessionId)
    )
}

/**
 * Same mapping as toScaConfirmationModel but targets the SCAConfirmationModel type, so both must
 * be kept in step when fields change.
 */
fun ConfirmationModel?.toSCAConfirmationModel(): SCAConfirmationModel {
    return SCAConfirmationModel(
        operationReference = OptionalInput.fromNullable(this?.operationReference),
        operationId = OptionalInput.fromNullable(this?.operationId),
        scaAuthCode = OptionalInput.fromNullable(this?.scaAuthCode),
        tmxSessionId = OptionalInput.fromNullable(this?.tmxSessionId)
    )
}
