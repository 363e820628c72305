package app.banking.input

import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

/**
 * Only cardId needs a typed scalar; hardwareId and walletId are written as plain strings.
 */
class PushProvisioningObjectInput(
  val hardwareId: l_2<String?> = l_2.a(),
  val walletId: l_2<String?> = l_2.a(),
  val cardId: l_2<Long?> = l_2.a(),
) : m_2 {
  override fun marshaller(): f_2 = object : f_2 {
    override fun marshal(writer: g_2) {
      if (hardwareId.b) {
        writer.a("hardwareId", hardwareId.a)
      }
      if (walletId.b) {
        writer.a("walletId", walletId.a)
      }
      if (cardId.b) {
        // cardId is typed as LONGGRAPHTYPE, matching its Long value.
        writer.c("cardId", app.banking.input.GraphType.LONGGRAPHTYPE, cardId.a)
      }
    }
  }

  /**
   * All three fields take part in equality and in the hash, in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushProvisioningObjectInput) return false
    if (hardwareId != other.hardwareId) return false
    if (walletId != other.walletId) return false
    if (cardId != other.cardId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hardwareId.hashCode()
    result = 31 * result + walletId.hashCode()
    result = 31 * result + cardId.hashCode()
    return result
  }

  override fun toString(): String = "PushProvisioningObjectInput(hardwareId=$hardwareId, walletId=$walletId, cardId=$cardId)"
}
