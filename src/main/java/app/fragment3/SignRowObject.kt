/*
 * Holds one signing row read from a GraphQL response and can write it back out in the same shape.
 * The companion `map` reads each value by its position in `FIELDS`, and `marshaller` writes each
 * property back against the same `FIELDS` entry. The nested `signLevelObject` is handed to
 * `SignLevelObject`, which has its own `FIELDS`, `map` and `marshaller` and is reached through
 * `readObject` and `writeObject`. The indices used in `map`, in `marshaller` and in `FIELDS` must
 * all line up, and `FRAGMENT_DEFINITION` must select the same fields.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only `__typename` is non-null, which matches `FIELDS`: it is the one entry declared with the
 * optional flag set to false.
 */
data class SignRowObject (
  val __typename: String,
  val id: Long?,
  val operator: String?,
  val referenceKey: Long?,
  val rule: String?,
  val signLevel: String?,
  val signLevelObject: SignLevelObject?,
  val subProductCode: String?,
  val amount: String?,
  val benefAcctNo: String?,
  val benefAcctBic: String?,
  val currency: String?,
  val docStatus: String?,
  val senderAcctType: String?,
  val senderAcctNo: String?
) {
  /**
   * Each write pairs a property with the `FIELDS` entry at the matching index. Reordering `FIELDS`
   * without changing these indices would write values under the wrong field names.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0],
    __typename)
    // The cast is needed because `FIELDS` is typed as plain `ResponseField`. It succeeds only
    // while index 1 stays a `forCustomType` entry, and the same holds for index 3 below.
    writer.writeCustom(FIELDS[1] as
    ResponseField.CustomTypeField, id)
    writer.writeString(FIELDS[2],
    operator)
    writer.writeCustom(FIELDS[3] as
    ResponseField.CustomTypeField, referenceKey)
    writer.writeString(FIELDS[4],
    rule)
    writer.writeString(FIELDS[5],
    signLevel)
    // A null `signLevelObject` hands a null marshaller to `writeObject`, so the nested object is
    // written as null.
    writer.writeObject(FIELDS[6],
    signLevelObject?.marshaller())
    writer.writeString(FIELDS[7],
    subProductCode)
    writer.writeString(FIELDS[8],
    amount)
    writer.writeString(FIELDS[9],
    benefAcctNo)
    writer.writeString(FIELDS[10],
    benefAcctBic)
    writer.writeString(FIELDS[11],
    currency)
    writer.writeString(FIELDS[12],
    docStatus)
    writer.writeString(FIELDS[13],
    senderAcctType)
    writer.writeString(FIELDS[14],
    senderAcctNo)
  }

  /**
   * Compares all fifteen properties in declaration order and returns false at the first mismatch.
   * The nested object is compared through `SignLevelObject.equals`.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SignRowObject) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (operator != other.operator) {
      return false
    }
    if (referenceKey != other.referenceKey) {
      return false
    }
    if (rule != other.rule) {
      return false
    }
    if (signLevel != other.signLevel) {
      return false
    }
    if (signLevelObject != other.signLevelObject) {
      return false
    }
    if (subProductCode != other.subProductCode) {
      return false
    }
    if (amount != other.amount) {
      return false
    }
    if (benefAcctNo != other.benefAcctNo) {
      return false
    }
    if (benefAcctBic != other.benefAcctBic) {
      return false
    }
    if (currency != other.currency) {
      return false
    }
    if (docStatus != other.docStatus) {
      return false
    }
    if (senderAcctType != other.senderAcctType) {
      return false
    }
    if (senderAcctNo != other.senderAcctNo) {
      return false
    }
    return true
  }

  /**
   * Folds each property into the result by multiplying by 31 and adding its hash, and a null
   * property adds 0. For example, if every nullable field is null, the result is
   * `__typename.hashCode()` times 31 fourteen times, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (id?.hashCode()
      ?: 0)
    result = 31 * result + (operator?.hashCode()
      ?: 0)
    result = 31 * result + (referenceKey?.hashCode()
      ?: 0)
    result = 31 * result + (rule?.hashCode()
      ?: 0)
    result = 31 * result + (signLevel?.hashCode()
      ?: 0)
    result = 31 * result + (signLevelObject?.hashCode()
      ?: 0)
    result = 31 * result + (subProductCode?.hashCode()
      ?: 0)
    result = 31 * result + (amount?.hashCode()
      ?: 0)
    result = 31 * result + (benefAcctNo?.hashCode()
      ?: 0)
    result = 31 * result + (benefAcctBic?.hashCode()
      ?: 0)
    result = 31 * result + (currency?.hashCode()
      ?: 0)
    result = 31 * result + (docStatus?.hashCode()
      ?: 0)
    result = 31 * result + (senderAcctType?.hashCode()
      ?: 0)
    result = 31 * result + (senderAcctNo?.hashCode()
      ?: 0)
    return result
  }

  override fun toString(): String =
      "SignRowObject(__typename=$__typename, id=$id, operator=$operator, referenceKey=$referenceKey, rule=$rule, signLevel=$signLevel, signLevelObject=$signLevelObject, subProductCode=$subProductCode, amount=$amount, benefAcctNo=$benefAcctNo, benefAcctBic=$benefAcctBic, currency=$currency, docStatus=$docStatus, senderAcctType=$senderAcctType, senderAcctNo=$senderAcctNo)"

  /**
   * The `FIELDS` used inside this class refers to its own companion's five-entry array, not to the
   * outer fifteen-entry one, because the inner scope shadows the outer one.
   */
  data class SignLevelObject (
    val __typename: String,
    val descriptionKey: String?,
    val level: String?,
    val levelDescription: String?,
    val orderCode: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0],
      __typename)
      writer.writeString(FIELDS[1],
      descriptionKey)
      writer.writeString(FIELDS[2],
      level)
      writer.writeString(FIELDS[3],
      levelDescription)
      writer.writeInt(FIELDS[4],
      orderCode)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SignLevelObject) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (descriptionKey != other.descriptionKey) {
        return false
      }
      if (level != other.level) {
        return false
      }
      if (levelDescription != other.levelDescription) {
        return false
      }
      if (orderCode != other.orderCode) {
        return false
      }
      return true
    }

    /**
     * Uses the same 31-multiplier fold, starting from `__typename` and adding four more steps,
     * where each null adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (descriptionKey?.hashCode()
        ?: 0)
      result = 31 * result + (level?.hashCode()
        ?: 0)
      result = 31 * result + (levelDescription?.hashCode()
        ?: 0)
      result = 31 * result + (orderCode?.hashCode()
        ?: 0)
      return result
    }

    override fun toString(): String =
        "SignLevelObject(__typename=$__typename, descriptionKey=$descriptionKey, level=$level, levelDescription=$levelDescription, orderCode=$orderCode)"

    companion object {
      /**
       * Each entry gives the response name, the field name, null arguments, the optional flag and
       * null conditions. Only `__typename` is marked non-optional.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("descriptionKey", "descriptionKey", null, true, null),
        ResponseField.forString("level", "level", null, true, null),
        ResponseField.forString("levelDescription", "levelDescription", null, true, null),
        ResponseField.forInt("orderCode", "orderCode", null, true, null)
      )

      /**
       * The constructor arguments are positional, so the reads must follow the parameter order.
       * The `!!` throws if the reader yields a null `__typename`.
       */
      fun map(reader: ResponseReader): SignLevelObject = SignLevelObject(reader.readString(FIELDS[0]) !!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readInt(FIELDS[4]))
    }
  }

  companion object {
    /**
     * This is the GraphQL text of the fragment. Its selection, including the nested
     * `signLevelObject` block, must list the same fields that `FIELDS` and
     * `SignLevelObject.FIELDS` declare.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment SignRowObject on SignRowObject {\n  __typename\n  id\n  operator\n  referenceKey\n  rule\n  signLevel\n  signLevelObject {\n    __typename\n    descriptionKey\n    level\n    levelDescription\n    orderCode\n  }\n  subProductCode\n  amount\n  benefAcctNo\n  benefAcctBic\n  currency\n  docStatus\n  senderAcctType\n  senderAcctNo\n}"

    /**
     * `id` and `referenceKey` are declared as custom types using `GraphType.LONGGRAPHTYPE`, so
     * they are read and written through the custom-type calls instead of the string calls.
     */
    private val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true,
          GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("operator", "operator", null, true, null),
      ResponseField.forCustomType("referenceKey", "referenceKey", null, true,
          GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("rule", "rule", null, true, null),
      ResponseField.forString("signLevel", "signLevel", null, true, null),
      ResponseField.forObject("signLevelObject", "signLevelObject", null, true, null),
      ResponseField.forString("subProductCode", "subProductCode", null, true, null),
      ResponseField.forString("amount", "amount", null, true, null),
      ResponseField.forString("benefAcctNo", "benefAcctNo", null, true, null),
      ResponseField.forString("benefAcctBic", "benefAcctBic", null, true, null),
      ResponseField.forString("currency", "currency", null, true, null),
      ResponseField.forString("docStatus", "docStatus", null, true, null),
      ResponseField.forString("senderAcctType", "senderAcctType", null, true, null),
      ResponseField.forString("senderAcctNo", "senderAcctNo", null, true, null)
    )

    /**
     * Reads the values in constructor-parameter order. For index 6, the lambda's own `reader` (the
     * nested object's reader) shadows the outer one and is passed to `SignLevelObject.map`. The
     * `!!` on `__typename` throws if the value is absent.
     */
    fun map(reader: ResponseReader): SignRowObject = SignRowObject(reader.readString(FIELDS[0]) !!, reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField), reader.readString(FIELDS[2]), reader.readCustomType<Long>(FIELDS[3] as ResponseField.CustomTypeField), reader.readString(FIELDS[4]), reader.readString(FIELDS[5]), reader.readObject<SignLevelObject>(FIELDS[6]) { reader ->
        SignLevelObject.map(reader) }, reader.readString(FIELDS[7]), reader.readString(FIELDS[8]), reader.readString(FIELDS[9]), reader.readString(FIELDS[10]), reader.readString(FIELDS[11]), reader.readString(FIELDS[12]), reader.readString(FIELDS[13]), reader.readString(FIELDS[14]))
  }
}
