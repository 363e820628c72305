/*
 * Wraps three optional identifiers, two strings and a numeric card key, and writes the defined
 * ones through an InputFieldWriter; absent fields are left out of the output.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

class PushProvisioningObjectInput(
  val hardwareId: Input<String?> = Input.absent(),
  val walletId: Input<String?> = Input.absent(),
  val cardId: Input<Long?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (hardwareId.defined) {
        writer.writeString("hardwareId", hardwareId.value)
      }
      if (walletId.defined) {
        writer.writeString("walletId", walletId.value)
      }
      if (cardId.defined) {
        // cardId is a Long, so it goes through writeCustom with LONGGRAPHTYPE instead of a plain
        // writer overload.
        writer.writeCustom("cardId", app.banking.input.GraphType.LONGGRAPHTYPE, cardId.value)
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushProvisioningObjectInput) return false
    if (hardwareId != other.hardwareId) return false
    if (walletId != other.walletId) return false
    if (cardId != other.cardId) return false
    return true
  }

  /**
   * Works out as ((h(hardwareId) * 31) + h(walletId)) * 31 + h(cardId), following the field order
   * equals uses.
   */
  override fun hashCode(): Int {
    var result = hardwareId.hashCode()
    result = 31 * result + walletId.hashCode()
    result = 31 * result + cardId.hashCode()
    return result
  }

  override fun toString(): String = "PushProvisioningObjectInput(hardwareId=$hardwareId, walletId=$walletId, cardId=$cardId)"
}
