/*
 * Writes a single required linkName as GraphQL input; the value is always written, with no
 * optional handling.
 */
package app.loan6

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class QuickLinkInput(
  val linkName: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("linkName", linkName)
  }
}
