/*
 * Holds six optional request fields and writes each field whose Input is defined to an
 * InputFieldWriter under its own name. Fields left at Input.absent() are skipped, so the output
 * carries only what the caller set, while a field set to null still reaches the writer with a null
 * value. equals, hashCode and toString all walk the same six fields in constructor order.
 */
package app.banking.input

import java.math.BigDecimal
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

class CommissionInput(
  val accountKey: Input<Long?> = Input.absent(),
  val amount: Input<BigDecimal?> = Input.absent(),
  val ccy: Input<String?> = Input.absent(),
  val recipientBankCode: Input<String?> = Input.absent(),
  val dispatchType: Input<String?> = Input.absent(),
  val operationType: Input<String?> = Input.absent(),
) : InputType {
  /**
   * Each call builds a new marshaller that reads the val properties when marshal runs; the fields
   * cannot change after construction, so every call writes the same data.
   */
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (accountKey.defined) {
        // accountKey is sent as LONGGRAPHTYPE and amount as DECIMAL; the other four fields go
        // through writer.writeString as plain strings.
        writer.writeCustom("accountKey", app.banking.input.GraphType.LONGGRAPHTYPE, accountKey.value)
      }
      if (amount.defined) {
        writer.writeCustom("amount", app.banking.input.GraphType.DECIMAL, amount.value)
      }
      if (ccy.defined) {
        writer.writeString("ccy", ccy.value)
      }
      if (recipientBankCode.defined) {
        writer.writeString("recipientBankCode", recipientBankCode.value)
      }
      if (dispatchType.defined) {
        writer.writeString("dispatchType", dispatchType.value)
      }
      if (operationType.defined) {
        writer.writeString("operationType", operationType.value)
      }
    }
  }

  /**
   * Compares the Input wrappers field by field and returns false at the first mismatch, so the
   * result depends on how Input defines equality.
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

  /**
   * Folds the six hashes with multiplier 31 in the same order equals checks them, so instances
   * that equals accepts get the same hash.
   */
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
