/*
 * Holds four optional strings written as GraphQL input variables, each only when present, so
 * default construction yields an empty input object.
 */
package app.loan6

import graphqlinternal.VariablesMarshaller
import graphqlapi.InputType
import graphqlapi.OptionalInput

data class SCAConfirmationModel(
  val operationReference: OptionalInput<String> = OptionalInput.absent(),
  val operationId: OptionalInput<String> = OptionalInput.absent(),
  val authReference: OptionalInput<String> = OptionalInput.absent(),
  val tmxSessionId: OptionalInput<String> = OptionalInput.absent()
) : InputType {
  override fun marshaller(): VariablesMarshaller = VariablesMarshaller { writer ->
    if (operationReference.present) {
      writer.writeString("operationReference", operationReference.value)
    }
    if (operationId.present) {
      writer.writeString("operationId", operationId.value)
    }
    if (authReference.present) {
      writer.writeString("authReference", authReference.value)
    }
    if (tmxSessionId.present) {
      writer.writeString("tmxSessionId", tmxSessionId.value)
    }
  }
}
