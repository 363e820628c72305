package app.banking.input

import java.math.BigDecimal
import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

/**
 * Every field defaults to l_2.a(); only fields whose b flag is set reach the writer, so an unset
 * field is left out of the request entirely.
 */
class CheckLoanInfoRequest(
  val acctKey: l_2<Long?> = l_2.a(),
  val amount: l_2<BigDecimal?> = l_2.a(),
  val ccy: l_2<String?> = l_2.a(),
  val term: l_2<Int?> = l_2.a(),
  val day: l_2<Int?> = l_2.a(),
  val purpose: l_2<String?> = l_2.a(),
  val purposeDetail: l_2<String?> = l_2.a(),
) : m_2 {
  override fun marshaller(): f_2 = object : f_2 {
    override fun marshal(writer: g_2) {
      // A field set to null still has b true and is written with a null value, which differs from
      // leaving it out.
      if (acctKey.b) {
        // Long and decimal values go through writer.c with a GraphType so the writer knows their
        // scalar type; strings and ints use the plain a and b overloads.
        writer.c("acctKey", app.banking.input.GraphType.LONGGRAPHTYPE, acctKey.a)
      }
      if (amount.b) {
        writer.c("amount", app.banking.input.GraphType.DECIMAL, amount.a)
      }
      if (ccy.b) {
        writer.a("ccy", ccy.a)
      }
      if (term.b) {
        writer.b("term", term.a)
      }
      if (day.b) {
        writer.b("day", day.a)
      }
      if (purpose.b) {
        writer.a("purpose", purpose.a)
      }
      if (purposeDetail.b) {
        writer.a("purposeDetail", purposeDetail.a)
      }
    }
  }

  /**
   * Equality compares the l_2 wrappers, so a set-to-null field and an unset field compare as
   * unequal only if l_2 itself tells them apart.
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
