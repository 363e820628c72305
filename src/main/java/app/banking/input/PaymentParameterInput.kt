/*
 * GraphQL input object for a payment parameter; scalars are written directly and parameterFields
 * through a ListWriter that calls each element's own marshaller.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PaymentParameterInput(
  val parameterId: Input<Int?> = Input.absent(),
  val parameterKey: Input<String?> = Input.absent(),
  val parameterFields: Input<List<PaymentParameterFieldInput?>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (parameterId.defined) {
      writer.writeInt("parameterId", parameterId.value)
    }
    if (parameterKey.defined) {
      writer.writeString("parameterKey", parameterKey.value)
    }
    if (parameterFields.defined) {
      // A defined but null list passes null to writeList instead of building a ListWriter.
      writer.writeList("parameterFields", parameterFields.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          for (item in list) {
            // A null element is passed on as a null marshaller rather than skipped.
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
  }
}
