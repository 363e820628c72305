package app.banking.input

import java.math.BigDecimal
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

/**
 * Every field defaults to Input.absent(); only fields whose defined flag is set reach the writer, so an unset
 * field is left out of the request entirely.
 */
class CheckLoanInfoRequest(
  val acctKey: Input<Long?> = Input.absent(),
  val amount: Input<BigDecimal?> = Input.absent(),
  val ccy: Input<String?> = Input.absent(),
  val term: Input<Int?> = Input.absent(),
  val day: Input<Int?> = Input.absent(),
  val purpose: Input<String?> = Input.absent(),
  val purposeDetail: Input<String?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // A field set to null still has b true and is written with a null value, which differs from
      // leaving it out.
      if (acctKey.defined) {
        // Long and decimal values go through writer.writeCustom with a GraphType so the writer knows their
        // scalar type; strings and ints use the plain writeString and writeInt overloads.
        writer.writeCustom("acctKey", app.banking.input.GraphType.LONGGRAPHTYPE, acctKey.value)
      }
      if (amount.defined) {
        writer.writeCustom("amount", app.banking.input.GraphType.DECIMAL, amount.value)
      }
      if (ccy.defined) {
        writer.writeString("ccy", ccy.value)
      }
      if (term.defined) {
        writer.writeInt("term", term.value)
      }
      if (day.defined) {
        writer.writeInt("day", day.value)
      }
      if (purpose.defined) {
        writer.writeString("purpose", purpose.value)
      }
      if (purposeDetail.defined) {
        writer.writeString("purposeDetail", purposeDetail.value)
      }
    }
  }

  /**
   * Equality compares the Input wrappers, so a set-to-null field and an unset field compare as
   * unequal only if Input itself tells them apart.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheckLoanInfoRequest) return false
    if (acctKey != other.acctKey) return false
    if (amount != other.amount) return false
    if (ccy != other.ccy) return false
    if (term != other.term) return false
    if (day != other.day) return false
    if (purpose != other.purpose) return false
    if (purposeDetail != other.purposeDetail) return false
    return true
  }

  override fun hashCode(): Int {
    var result = acctKey.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + ccy.hashCode()
    result = 31 * result + term.hashCode()
    result = 31 * result + day.hashCode()
    result = 31 * result + purpose.hashCode()
    result = 31 * result + purposeDetail.hashCode()
    return result
  }

  override fun toString(): String = "CheckLoanInfoRequest(acctKey=$acctKey, amount=$amount, ccy=$ccy, term=$term, day=$day, purpose=$purpose, purposeDetail=$purposeDetail)"
}
