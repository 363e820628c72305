package app.banking.input

import java.util.Date
import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

class CreatePackageRequest(
  val packageName: l_2<String?> = l_2.a(),
  val startDate: l_2<Date?> = l_2.a(),
  val period: l_2<PeriodType?> = l_2.a(),
  val scaConfirmation: l_2<ScaConfirmationModel?> = l_2.a(),
) : m_2 {
  /**
   * Each kind of value takes its own writer call: a Date as DATETIMEOFFSET, an enum as its raw
   * string, a nested object through its own marshaller.
   */
  override fun marshaller(): f_2 = object : f_2 {
    override fun marshal(writer: g_2) {
      if (packageName.b) {
        writer.a("packageName", packageName.a)
      }
      if (startDate.b) {
        writer.c("startDate", app.banking.input.GraphType.DATETIMEOFFSET, startDate.a)
      }
      if (period.b) {
        // An enum is sent as its raw string from a(); a set-but-null period writes null.
        writer.a("period", period.a?.a())
      }
      if (scaConfirmation.b) {
        // A set-but-null scaConfirmation passes a null marshaller to writer.f, so the field is
        // still written, with no nested object.
        writer.f("scaConfirmation", scaConfirmation.a?.marshaller())
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreatePackageRequest) return false
    if (packageName != other.packageName) return false
    if (startDate != other.startDate) return false
    if (period != other.period) return false
    if (scaConfirmation != other.scaConfirmation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = packageName.hashCode()
    result = 31 * result + startDate.hashCode()
    result = 31 * result + period.hashCode()
    result = 31 * result + scaConfirmation.hashCode()
    return result
  }

  override fun toString(): String = "CreatePackageRequest(packageName=$packageName, startDate=$startDate, period=$period, scaConfirmation=$scaConfirmation)"
}
