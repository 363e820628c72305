/*
 * Builds the GraphQL input for a utility payment from service, action, document key, version and a
 * nested list of payment parameters. Each field is optional and written only when defined. The
 * list is marshalled by handing each element to that element's own marshaller.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UtilityPaymentInput(
  val serviceId: Input<Int?> = Input.absent(),
  val actionId: Input<Int?> = Input.absent(),
  val docKey: Input<Long?> = Input.absent(),
  val version: Input<Int?> = Input.absent(),
  val paymentParameters: Input<List<PaymentParameterInput?>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (serviceId.defined) {
      writer.writeInt("serviceId", serviceId.value)
    }
    if (actionId.defined) {
      writer.writeInt("actionId", actionId.value)
    }
    if (docKey.defined) {
      // docKey is a Long and uses the LONGGRAPHTYPE custom scalar, unlike the Int fields around
      // it.
      writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey.value)
    }
    if (version.defined) {
      writer.writeInt("version", version.value)
    }
    if (paymentParameters.defined) {
      // A null list is written as a null list writer
      writer.writeList("paymentParameters", paymentParameters.value?.let { value ->
        InputFieldWriter.ListWriter.invoke { listItemWriter ->
          value.forEach {
            // A null element passes a null marshaller, so the written list keeps its length with a
            // null entry in that slot.
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      })
    }
  }
}
