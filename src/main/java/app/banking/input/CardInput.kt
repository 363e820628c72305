/*
 * GraphQL input object for a card whose marshaller writes name and cardId only when each was set.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CardInput(
  val name: Input<String?> = Input.absent(),
  val cardId: Input<Long?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (name.defined) {
      writer.writeString("name", name.value)
    }
    if (cardId.defined) {
      writer.writeCustom("cardId", GraphType.LONGGRAPHTYPE, cardId.value)
    }
  }
}
