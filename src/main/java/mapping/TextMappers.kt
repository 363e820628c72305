/*
 * Converts a possibly null ConfirmationModel into the Apollo ScaConfirmationModel input through
 * two functions with identical bodies.
 */
package mapping

import app.banking.input.ScaConfirmationModel
import signing.ConfirmationModel
import com.apollographql.apollo.api.Input

/**
 * Each field is wrapped with Input.fromNullable, so a null receiver still produces a model. The
 * model's scaAuthCode is sent as authReference.
 */
fun ConfirmationModel?.toScaConfirmationModel(): ScaConfirmationModel {
    return ScaConfirmationModel(
        operationReference = Input.fromNullable(this?.operationReference),
        operationId = Input.fromNullable(this?.operationId),
        authReference = Input.fromNullable(this?.scaAuthCode),
        tmxSessionId = Input.fromNullable(this?.tmxSessionId)
    )
}

fun ConfirmationModel?.toSCAConfirmationModel(): ScaConfirmationModel {
    return ScaConfirmationModel(
        operationReference = Input.fromNullable(this?.operationReference),
        operationId = Input.fromNullable(this?.operationId),
        authReference = Input.fromNullable(this?.scaAuthCode),
        tmxSessionId = Input.fromNullable(this?.tmxSessionId)
    )
}
