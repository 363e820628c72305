/*
 * Holds the BusOfferBenefit fragment result, a percentage string and a BenefitType, and converts
 * it to and from Apollo responses. The map function reads the three fields by their
 * RESPONSE_FIELDS index, and the marshaller writes them back in the same order.
 * BusOffer.Benefit.Fragments calls map on the reader it shares with its parent benefit object.
 */
package app.fragment3

import app.banking.input.BenefitType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class BusOfferBenefit(
  val __typename: String,
  val percentage: String?,
  val type: BenefitType?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], percentage)
    // The type is stored as the BenefitType enum but written as its rawValue string, which is the
    // form map reads back.
    writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BusOfferBenefit) return false
    if (__typename != other.__typename) return false
    if (percentage != other.percentage) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (percentage?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BusOfferBenefit(__typename=$__typename, percentage=$percentage, type=$type)"
  }

  companion object {
    private const val FRAGMENT_DEFINITION: String =
      "fragment BusOfferBenefit on BusOfferBenefitType {\n" +
          "  __typename\n" +
          "  percentage\n" +
          "  type\n" +
          "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("percentage", "percentage", null, true, null),
      ResponseField.forEnum("type", "type", null, true, null)
    )

    /**
     * __typename is required, and the !! throws when it is missing. A present type string goes
     * through BenefitType.fromRawValue, and an absent one leaves type null.
     */
    fun map(reader: ResponseReader): BusOfferBenefit {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val percentage = reader.readString(RESPONSE_FIELDS[1])
      val type = reader.readString(RESPONSE_FIELDS[2])?.let { BenefitType.fromRawValue(it) }
      return BusOfferBenefit(__typename, percentage, type)
    }
  }
}
