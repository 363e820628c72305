/*
 * Holds one `CurrencyAmount` result selected by the accountsCurrencyAmount fragment, and converts
 * it between the Apollo response reader/writer and a Kotlin object. The companion's fields array
 * is the one descriptor list for the class. map reads it index by index to build an instance, and
 * the marshaller writes the same indexes back, so both depend on the array order staying fixed.
 * Money values travel as the DECIMAL custom type into BigDecimal, and the key travels as
 * LONGGRAPHTYPE into Long.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import java.math.BigDecimal
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Every property except typename is nullable, matching the optional flags in fields, where only
 * __typename is marked required.
 */
public/*final*/ class AccountsCurrencyAmount(
  public val typename: String,
  public val currency: String?,
  public val amount: BigDecimal?,
  public val accountKey: Long?,
  public val accountNumber: String?,
  public val availableAmount: BigDecimal?,
  public val isBlocked: Boolean?,
) {
  /**
   * The getter builds a new anonymous marshaller on each access; it captures this instance and
   * writes all seven values by their fields index.
   */
  public val marshaller: ResponseFieldMarshaller
    get() {
      val marshallerCompanion: ResponseFieldMarshaller.Companion = ResponseFieldMarshaller
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          writer.writeString(fields.get(0), this@AccountsCurrencyAmount.typename)
          writer.writeString(fields.get(1), this@AccountsCurrencyAmount.currency)
          // Indexes 2, 3 and 5 are built with forCustomType, which is what makes these casts hold;
          // moving a descriptor in the array without updating these indexes would make a cast
          // throw or write a value under the wrong name.
          writer.writeCustom(fields.get(2) as ResponseField.CustomTypeField, this@AccountsCurrencyAmount.amount)
          writer.writeCustom(fields.get(3) as ResponseField.CustomTypeField, this@AccountsCurrencyAmount.accountKey)
          writer.writeString(fields.get(4), this@AccountsCurrencyAmount.accountNumber)
          writer.writeCustom(fields.get(5) as ResponseField.CustomTypeField, this@AccountsCurrencyAmount.availableAmount)
          writer.writeBoolean(fields.get(6), this@AccountsCurrencyAmount.isBlocked)
        }
      }    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AccountsCurrencyAmount) {
      return false
    }
    if (this.typename != other.typename) {
      return false
    }

    if (this.currency != other.currency) {
      return false
    }

    // BigDecimal equality counts scale, so an amount of 1.0 and one of 1.00 make two otherwise
    // identical objects unequal; the same holds for availableAmount.
    if (this.amount != other.amount) {
      return false
    }

    if (this.accountKey != other.accountKey) {
      return false
    }

    if (this.accountNumber != other.accountNumber) {
      return false
    }

    if (this.availableAmount != other.availableAmount) {
      return false
    }

    if (this.isBlocked != other.isBlocked) {
      return false
    }

    return true
  }

  /**
   * Folds each property hash with the multiplier 31 in constructor order, with Int overflow
   * wrapping silently; on a nullable property hashCode() yields 0 for null, so an instance whose
   * six nullable fields are all null hashes to typename.hashCode() times 31 to the sixth power.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + currency.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + accountKey.hashCode()
    result = 31 * result + accountNumber.hashCode()
    result = 31 * result + availableAmount.hashCode()
    result = 31 * result + isBlocked.hashCode()
    return result
  }

  override fun toString(): String =
      "AccountsCurrencyAmount(__typename=$typename, currency=$currency, amount=$amount, accountKey=$accountKey, accountNumber=$accountNumber, availableAmount=$availableAmount, isBlocked=$isBlocked)"

  public companion object AccountsCurrencyAmountMapper {
    /**
     * Fragment text selecting the same seven fields in the same order as the fields array.
     */
    private val queryDocument: String = "fragment accountsCurrencyAmount on CurrencyAmount {\n  __typename\n  currency\n  amount\n  accountKey\n  accountNumber\n  availableAmount\n  isBlocked\n}"

    /**
     * One descriptor per response field; the fourth argument is the optional flag, and the
     * response name equals the field name in every entry.
     */
    private val fields: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename",
          "__typename",
           null,
          false, 
           null), ResponseField.forString(
          "currency",
          "currency",
           null,
          true, 
           null), ResponseField.forCustomType(
          "amount",
          "amount",
           null,
          true, 
          GraphType.DECIMAL,
           null), ResponseField.forCustomType(
          "accountKey",
          "accountKey",
           null,
          true, 
          GraphType.LONGGRAPHTYPE,
           null), ResponseField.forString(
          "accountNumber",
          "accountNumber",
           null,
          true, 
           null), ResponseField.forCustomType(
          "availableAmount",
          "availableAmount",
           null,
          true, 
          GraphType.DECIMAL,
           null), ResponseField.forBoolean(
          "isBlocked",
          "isBlocked",
           null,
          true, 
           null))

    /**
     * Reads the fields in array order and passes them to the constructor positionally.
     */
    public fun map(reader: ResponseReader): AccountsCurrencyAmount = run {
      // __typename is required, so a null read throws NullPointerException here instead of
      // producing an instance.
      val typename = reader.readString(fields.get(0))!!
      val currency = reader.readString(fields.get(1))
      // The cast requires the value read for DECIMAL to be a BigDecimal; any other runtime type
      // throws ClassCastException, and the same applies to the Long cast for accountKey.
      val amount = reader.readCustomType(fields.get(2) as ResponseField.CustomTypeField) as BigDecimal?
      val accountKey = reader.readCustomType(fields.get(3) as ResponseField.CustomTypeField) as Long?
      val accountNumber = reader.readString(fields.get(4))
      val availableAmount = reader.readCustomType(fields.get(5) as ResponseField.CustomTypeField) as BigDecimal?
      val isBlocked = reader.readBoolean(fields.get(6))
      AccountsCurrencyAmount(typename, currency, amount, accountKey, accountNumber, availableAmount, isBlocked)
    }
  }
}
