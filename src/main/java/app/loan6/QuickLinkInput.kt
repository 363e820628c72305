package app.loan6

import graphqlinternal.VariablesMarshaller
import graphqlapi.InputType

/**
 * Single required link name, always written.
 */
data class QuickLinkInput(
  val linkName: String
) : InputType {
  override fun marshaller(): VariablesMarshaller = VariablesMarshaller { writer ->
    writer.writeString("linkName", linkName)
  }
}
