/*
 * Carries four optional request fields (name, start date, period and SCA confirmation) and writes
 * only those whose Input is defined. A string, a date scalar, an enum and a nested input object
 * each take a different writer call. Equality, hashing and toString cover the four fields.
 */
package app.banking.input

import java.util.Date
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

class CreatePackageRequest(
  val packageName: Input<String?> = Input.absent(),
  val startDate: Input<Date?> = Input.absent(),
  val period: Input<PeriodType?> = Input.absent(),
  val scaConfirmation: Input<ScaConfirmationModel?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (packageName.defined) {
        writer.writeString("packageName", packageName.value)
      }
      if (startDate.defined) {
        // startDate goes out as the DATETIMEOFFSET custom scalar, whose className in GraphType is
        // java.util.Date, matching this field's type; formatting the Date is left to the writer.
        writer.writeCustom("startDate", app.banking.input.GraphType.DATETIMEOFFSET, startDate.value)
      }
      if (period.defined) {
        // An enum is sent as its raw string from rawValue; a set-but-null period writes null.
        writer.writeString("period", period.value?.rawValue)
      }
      if (scaConfirmation.defined) {
        // A set-but-null scaConfirmation passes a null marshaller to writer.writeObject, so the field is
        // still written, with no nested object.
        writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
      }
    }
  }

  /**
   * scaConfirmation is compared through its Input wrapper, so two requests with separately built
   * confirmations match only if those wrappers compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreatePackageRequest) return false
    if (packageName != other.packageName) return false
    if (startDate != other.startDate) return false
    if (period != other.period) return false
    if (scaConfirmation != other.scaConfirmation) return false
    return true
  }

  /**
   * Same 31-multiplier fold over the four fields that equals checks, so equal requests hash alike.
   */
  override fun hashCode(): Int {
    var result = packageName.hashCode()
    result = 31 * result + startDate.hashCode()
    result = 31 * result + period.hashCode()
    result = 31 * result + scaConfirmation.hashCode()
    return result
  }

  override fun toString(): String = "CreatePackageRequest(packageName=$packageName, startDate=$startDate, period=$period, scaConfirmation=$scaConfirmation)"
}
