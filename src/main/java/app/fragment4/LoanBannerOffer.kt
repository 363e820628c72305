/*
 * Holds one loan banner offer parsed from a GraphQL response and writes it back in the same shape.
 * The companion invoke reads the eleven fields in RESPONSE_FIELDS order. It converts custom
 * scalars through their ScalarType descriptors and turns the status string into an
 * ApplicationStatus. marshaller() writes the fields out through the same descriptors. equals and
 * hashCode cover every field.
 */
package app.fragment4

import app.loan6.ApplicationStatus
import app.loan6.CustomScalar as ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

/**
 * Only typename, title and type are required; the other eight fields may be null when the response
 * lacks them.
 */
class LoanBannerOffer(
  val typename: String,
  val title: String,
  val subtitle: String?,
  val statusDescription: String?,
  val type: String,
  val statusType: ApplicationStatus?,
  val appKey: Long?,
  val icon: String?,
  val illustration: String?,
  val offerNo: Long?,
  val responseId: Long?
) {
  fun marshaller(): Marshaller {
    return Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      // writeCustom needs the descriptor cast to ResponseField.CustomTypeField, and these casts
      // hold only while indices 1 and 6 to 10 stay forCustomType descriptors.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, title)
      writer.writeString(RESPONSE_FIELDS[2], subtitle)
      writer.writeString(RESPONSE_FIELDS[3], statusDescription)
      writer.writeString(RESPONSE_FIELDS[4], type)
      // The enum is written as its raw string, or as null when statusType is null.
      writer.writeString(RESPONSE_FIELDS[5], statusType?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, appKey)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, icon)
      writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, illustration)
      writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, offerNo)
      writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, responseId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoanBannerOffer) return false
    if (typename != other.typename) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (statusDescription != other.statusDescription) return false
    if (type != other.type) return false
    if (statusType != other.statusType) return false
    if (appKey != other.appKey) return false
    if (icon != other.icon) return false
    if (illustration != other.illustration) return false
    if (offerNo != other.offerNo) return false
    if (responseId != other.responseId) return false
    return true
  }

  /**
   * Mixes all eleven fields with the multiplier 31 and counts each null as 0, so it agrees with
   * equals.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (statusDescription?.hashCode() ?: 0)
    result = 31 * result + type.hashCode()
    result = 31 * result + (statusType?.hashCode() ?: 0)
    result = 31 * result + (appKey?.hashCode() ?: 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    result = 31 * result + (illustration?.hashCode() ?: 0)
    result = 31 * result + (offerNo?.hashCode() ?: 0)
    result = 31 * result + (responseId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LoanBannerOffer(__typename=$typename, title=$title, subtitle=$subtitle, statusDescription=$statusDescription, type=$type, statusType=$statusType, appKey=$appKey, icon=$icon, illustration=$illustration, offerNo=$offerNo, responseId=$responseId)"
  }

  companion object {
    /**
     * Array positions are the contract with invoke and marshaller: index 5 is the enum, and
     * indices 1 and 6 to 10 are custom scalars. The Boolean argument marks which fields may be
     * null. title uses the LOCALIZEDSTRING scalar but is held as a plain String.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("title", "title", null, false, ScalarType.LOCALIZEDSTRING, null),
      ResponseField.forString("subtitle", "subtitle", null, true, null),
      ResponseField.forString("statusDescription", "statusDescription", null, true, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forEnum("statusType", "statusType", null, true, null),
      ResponseField.forCustomType("appKey", "appKey", null, true, ScalarType.LONG, null),
      ResponseField.forCustomType("icon", "icon", null, true, ScalarType.ICONSETTINGITEM, null),
      ResponseField.forCustomType("illustration", "illustration", null, true,
          ScalarType.ICONSETTINGITEM, null),
      ResponseField.forCustomType("offerNo", "offerNo", null, true, ScalarType.LONG, null),
      ResponseField.forCustomType("responseId", "responseId", null, true, ScalarType.LONG, null)
    )

    /**
     * GraphQL selection text listing the same eleven fields in the same order as the descriptors.
     */
    private val FRAGMENT_DEFINITION: String = "fragment loanBannerOffer on LoanBannerOffer {\n  __typename\n  title\n  subtitle\n  statusDescription\n  type\n  statusType\n  appKey\n  icon\n  illustration\n  offerNo\n  responseId\n}"

    operator fun invoke(reader: ResponseReader): LoanBannerOffer {
      // The !! calls here and on title and type throw a NullPointerException when the response
      // lacks them; every other read keeps null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val title = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val subtitle = reader.readString(RESPONSE_FIELDS[2])
      val statusDescription = reader.readString(RESPONSE_FIELDS[3])
      val type = reader.readString(RESPONSE_FIELDS[4])!!
      // When the status is missing, let skips fromRawValue and leaves statusType null.
      val statusType = reader.readString(RESPONSE_FIELDS[5])?.let{ ApplicationStatus.fromRawValue(it) }
      // appKey, offerNo and responseId come through the LONG scalar as Long; icon and illustration
      // come through ICONSETTINGITEM as String.
      val appKey = reader.readCustomType<Long>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      val icon = reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
      val illustration = reader.readCustomType<String>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
      val offerNo = reader.readCustomType<Long>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
      val responseId = reader.readCustomType<Long>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
      return LoanBannerOffer(__typename, title, subtitle, statusDescription, type, statusType,
          appKey, icon, illustration, offerNo, responseId)
    }
  }
}
