/*
 * GraphQL input object carrying the optional id for a card block or unblock request.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CardBlockUnblockInput(
  val id: Input<Long?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (id.defined) {
      writer.writeCustom("id", GraphType.LONGGRAPHTYPE, id.value)
    }
  }
}
