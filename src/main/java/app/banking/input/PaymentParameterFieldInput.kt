/*
 * GraphQL input object for one payment parameter field holding an id, key and string value, each
 * optional; PaymentParameterInput writes it as an element of its parameterFields list.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PaymentParameterFieldInput(
  val parameterFieldId: Input<Int?> = Input.absent(),
  val parameterFieldKey: Input<String?> = Input.absent(),
  val parameterFieldValue: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (parameterFieldId.defined) {
      writer.writeInt("parameterFieldId", parameterFieldId.value)
    }
    if (parameterFieldKey.defined) {
      writer.writeString("parameterFieldKey", parameterFieldKey.value)
    }
    if (parameterFieldValue.defined) {
      writer.writeString("parameterFieldValue", parameterFieldValue.value)
    }
  }
}
