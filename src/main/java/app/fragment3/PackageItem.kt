/*
 * Converts one PackageItem result, selected by the packageItem fragment, between the Apollo
 * reader/writer and a Kotlin object with nine properties. Two of them, includeFlag and
 * productType, are enums. map reads their raw strings and converts them with each enum's
 * fromRawValue, and the marshaller writes them back through rawValue, so a round trip depends on
 * the two conversions agreeing. The other values are plain strings. Both directions address the
 * companion's fields array by index, so its order fixes the meaning of every index used below.
 */
package app.fragment3

import app.banking.input.AccountManagerType
import app.banking.input.InclusionStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

public/*final*/ class PackageItem(
  public val typename: String,
  public val includeFlag: InclusionStatus?,
  public val link: String?,
  public val productType: AccountManagerType?,
  public val standardCost: String?,
  public val title: String?,
  public val `value`: String?,
  public val valueDescription: String?,
  public val valueAdditionalDescription: String?,
) {
  /**
   * Builds a new marshaller on each access; it writes the nine captured values by their fields
   * index.
   */
  public val marshaller: Marshaller
    get() {
      val marshallerCompanion: Marshaller.Companion = Marshaller
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          writer.writeString(fields.get(0), this@PackageItem.typename)
          // The enum is written as its rawValue string; a null includeFlag passes null through the
          // safe call without touching rawValue, and productType below is handled the same way.
          writer.writeString(fields.get(1), this@PackageItem.includeFlag?.rawValue)
          writer.writeString(fields.get(2), this@PackageItem.link)
          writer.writeString(fields.get(3), this@PackageItem.productType?.rawValue)
          writer.writeString(fields.get(4), this@PackageItem.standardCost)
          writer.writeString(fields.get(5), this@PackageItem.title)
          writer.writeString(fields.get(6), this@PackageItem.value)
          writer.writeString(fields.get(7), this@PackageItem.valueDescription)
          writer.writeString(fields.get(8), this@PackageItem.valueAdditionalDescription)
        }
      }    }

  /**
   * Compares typename and then each property in constructor order with ==, stopping at the first
   * mismatch; the enum properties compare by constant.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PackageItem) {
      return false
    }
    if (this.typename != other.typename) {
      return false
    }

    if (this.includeFlag != other.includeFlag) {
      return false
    }

    if (this.link != other.link) {
      return false
    }

    if (this.productType != other.productType) {
      return false
    }

    if (this.standardCost != other.standardCost) {
      return false
    }

    if (this.title != other.title) {
      return false
    }

    if (this.value != other.value) {
      return false
    }

    if (this.valueDescription != other.valueDescription) {
      return false
    }

    if (this.valueAdditionalDescription != other.valueAdditionalDescription) {
      return false
    }

    return true
  }

  /**
   * Uses a 31-based fold over nine values with null contributing 0; because eight multiplications
   * by 31 follow the typename step, a change in typename's hash shifts the result by that change
   * times 31 to the eighth power, modulo 2 to the 32nd.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + includeFlag.hashCode()
    result = 31 * result + link.hashCode()
    result = 31 * result + productType.hashCode()
    result = 31 * result + standardCost.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + valueDescription.hashCode()
    result = 31 * result + valueAdditionalDescription.hashCode()
    return result
  }

  /**
   * Labels typename as __typename to match its response key.
   */
  override fun toString(): String =
      "PackageItem(__typename=$typename, includeFlag=$includeFlag, link=$link, productType=$productType, standardCost=$standardCost, title=$title, value=$value, valueDescription=$valueDescription, valueAdditionalDescription=$valueAdditionalDescription)"

  public companion object PackageItemMapper {
    private val queryDocument: String = "fragment packageItem on PackageItem {\n  __typename\n  includeFlag\n  link\n  productType\n  standardCost\n  title\n  value\n  valueDescription\n  valueAdditionalDescription\n}"

    /**
     * includeFlag and productType use forEnum descriptors, but this class reads and writes them
     * with readString and writeString; the fourth argument is false only for __typename, the
     * single required field.
     */
    private val fields: Array<ResponseField> = arrayOf(ResponseField.Companion.forString(
          "__typename",
          "__typename",
           null,
          false, 
           null), ResponseField.Companion.forEnum(
          "includeFlag",
          "includeFlag",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "link",
          "link",
           null,
          true, 
           null), ResponseField.Companion.forEnum(
          "productType",
          "productType",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "standardCost",
          "standardCost",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "title",
          "title",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "value",
          "value",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "valueDescription",
          "valueDescription",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "valueAdditionalDescription",
          "valueAdditionalDescription",
           null,
          true, 
           null))

    /**
     * Reads in array order; the enum fields go through fromRawValue only when the string is
     * non-null, so an absent value stays null without a conversion call.
     */
    public fun map(reader: ResponseReader): PackageItem = run {
      // A null __typename throws NullPointerException here rather than yielding an instance.
      val typename = reader.readString(fields.get(0))!!
      val includeFlag = reader.readString(fields.get(1))?.let { InclusionStatus.Companion.fromRawValue(it) }
      val link = reader.readString(fields.get(2))
      val productType = reader.readString(fields.get(3))?.let { AccountManagerType.Companion.fromRawValue(it) }
      val standardCost = reader.readString(fields.get(4))
      val title = reader.readString(fields.get(5))
      val `value` = reader.readString(fields.get(6))
      val valueDescription = reader.readString(fields.get(7))
      val valueAdditionalDescription = reader.readString(fields.get(8))
      // Arguments are matched by position, and seven of them are String?, so a swapped argument
      // would still compile while silently moving a value into the wrong property.
      PackageItem(typename, includeFlag, link, productType, standardCost, title, `value`, valueDescription, valueAdditionalDescription)
    }
  }
}
