/*
 * Maps one PaymentCategory result, selected by the paymentCategory fragment, into a Kotlin object
 * and back. The response keys id and serviceID become the properties paymentCategoryId and
 * serviceId, and the fields array is where that renaming is bound. Reading goes through map, or
 * through invoke, which delegates to it. Writing goes through marshaller(), and both sides index
 * fields by position. serviceId is a DECIMAL custom type read as BigDecimal, while
 * paymentCategoryId and rootCategoryId use readInt and writeInt.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import java.math.BigDecimal
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

public/*final*/ class PaymentCategory(
  public val typename: String,
  public val paymentCategoryId: Int?,
  public val serviceId: BigDecimal?,
  public val categoryName: String?,
  public val icon: String?,
  public val colorHex: String?,
  public val rootCategoryId: Int?,
) {
  /**
   * Declared as a function rather than a property; each call returns a fresh marshaller bound to
   * this instance.
   */
  public fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          writer.writeString(fields.get(0), this@PaymentCategory.typename)
          writer.writeInt(fields.get(1), this@PaymentCategory.paymentCategoryId)
          // Index 2 is built with forCustomType, which is what makes this cast valid; reordering
          // fields would break it.
          writer.writeCustom(fields.get(2) as ResponseField.CustomTypeField, this@PaymentCategory.serviceId)
          writer.writeString(fields.get(3), this@PaymentCategory.categoryName)
          writer.writeString(fields.get(4), this@PaymentCategory.icon)
          writer.writeString(fields.get(5), this@PaymentCategory.colorHex)
          writer.writeInt(fields.get(6), this@PaymentCategory.rootCategoryId)
        }
      }    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PaymentCategory) {
      return false
    }
    if (this.typename != other.typename) {
      return false
    }

    if (this.paymentCategoryId != other.paymentCategoryId) {
      return false
    }

    // BigDecimal equality counts scale, so a serviceId of 5 and one of 5.0 make the objects
    // unequal.
    if (this.serviceId != other.serviceId) {
      return false
    }

    if (this.categoryName != other.categoryName) {
      return false
    }

    if (this.icon != other.icon) {
      return false
    }

    if (this.colorHex != other.colorHex) {
      return false
    }

    if (this.rootCategoryId != other.rootCategoryId) {
      return false
    }

    return true
  }

  /**
   * Uses a 31-based fold in constructor order, where a null property contributes 0 and overflow
   * wraps silently.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + paymentCategoryId.hashCode()
    result = 31 * result + serviceId.hashCode()
    result = 31 * result + categoryName.hashCode()
    result = 31 * result + icon.hashCode()
    result = 31 * result + colorHex.hashCode()
    result = 31 * result + rootCategoryId.hashCode()
    return result
  }

  /**
   * Uses the response names id and serviceID as labels instead of the property names.
   */
  override fun toString(): String =
      "PaymentCategory(__typename=$typename, id=$paymentCategoryId, serviceID=$serviceId, categoryName=$categoryName, icon=$icon, colorHex=$colorHex, rootCategoryId=$rootCategoryId)"

  public companion object PaymentCategoryMapper {
    private val queryDocument: String = "fragment paymentCategory on PaymentCategory {\n  __typename\n  id\n  serviceID\n  categoryName\n  icon\n  colorHex\n  rootCategoryId\n}"

    /**
     * Index 1 and index 2 carry the response names id and serviceID, which map stores into
     * paymentCategoryId and serviceId.
     */
    private val fields: Array<ResponseField> = arrayOf(ResponseField.Companion.forString(
          "__typename",
          "__typename",
           null,
          false, 
           null), ResponseField.Companion.forInt(
          "id",
          "id",
           null,
          true, 
           null), ResponseField.Companion.forCustomType(
          "serviceID",
          "serviceID",
           null,
          true, 
          GraphType.DECIMAL,
           null), ResponseField.Companion.forString(
          "categoryName",
          "categoryName",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "icon",
          "icon",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "colorHex",
          "colorHex",
           null,
          true, 
           null), ResponseField.Companion.forInt(
          "rootCategoryId",
          "rootCategoryId",
           null,
          true, 
           null))

    /**
     * Lets the companion be called like a function with a reader; it only forwards to map.
     */
    public operator fun invoke(reader: ResponseReader): PaymentCategory = map(reader)

    public fun map(reader: ResponseReader): PaymentCategory = run {
      // __typename is required, so a null read throws NullPointerException here.
      val typename = reader.readString(fields.get(0))!!
      val paymentCategoryId = reader.readInt(fields.get(1))
      // The cast requires the DECIMAL value read to be a BigDecimal; any other runtime type throws
      // ClassCastException.
      val serviceId = reader.readCustomType(fields.get(2) as ResponseField.CustomTypeField) as BigDecimal?
      val categoryName = reader.readString(fields.get(3))
      val icon = reader.readString(fields.get(4))
      val colorHex = reader.readString(fields.get(5))
      val rootCategoryId = reader.readInt(fields.get(6))
      PaymentCategory(typename, paymentCategoryId, serviceId, categoryName, icon, colorHex, rootCategoryId)
    }
  }
}
