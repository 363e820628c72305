package app.banking.input

import java.math.BigDecimal
import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

/**
 * Same optional-field scheme as the other inputs: only fields with b set are written, in
 * declaration order.
 */
class CommissionInput(
  val accountKey: l_2<Long?> = l_2.a(),
  val amount: l_2<BigDecimal?> = l_2.a(),
  val ccy: l_2<String?> = l_2.a(),
  val recipientBankCode: l_2<String?> = l_2.a(),
  val dispatchType: l_2<String?> = l_2.a(),
  val operationType: l_2<String?> = l_2.a(),
) : m_2 {
  override fun marshaller(): f_2 = object : f_2 {
    override fun marshal(writer: g_2) {
      if (accountKey.b) {
        // accountKey is sent as LONGGRAPHTYPE and amount as DECIMAL; the other four fields go
        // through writer.a as plain strings.
        writer.c("accountKey", app.banking.input.GraphType.LONGGRAPHTYPE, accountKey.a)
      }
      if (amount.b) {
        writer.c("amount", app.banking.input.GraphType.DECIMAL, amount.a)
      }
      if (ccy.b) {
        writer.a("ccy", ccy.a)
      }
      if (recipientBankCode.b) {
        writer.a("recipientBankCode", recipientBankCode.a)
      }
      if (dispatchType.b) {
        writer.a("dispatchType", dispatchType.a)
      }
      if (operationType.b) {
        writer.a("operationType", operationType.a)
      }
    }
  }

  /**
   * equals and hashCode cover all six wrappers, so any field added must be added to both to keep
   * equal objects hashing alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommissionInput) return false
    if (accountKey != other.accountKey) return false
    if (amount != other.amount) return false
    if (ccy != other.ccy) return false
    if (recipientBankCode != other.recipientBankCode) return false
    if (dispatchType != other.dispatchType) return false
    if (operationType != other.operationType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = accountKey.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + ccy.hashCode()
    result = 31 * result + recipientBankCode.hashCode()
    result = 31 * result + dispatchType.hashCode()
    result = 31 * result + operationType.hashCode()
    return result
  }

  override fun toString(): String = "CommissionInput(accountKey=$accountKey, amount=$amount, ccy=$ccy, recipientBankCode=$recipientBankCode, dispatchType=$dispatchType, operationType=$operationType)"
}
