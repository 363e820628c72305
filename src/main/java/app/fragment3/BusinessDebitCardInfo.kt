/*
 * Maps one GraphQL fragment response to and from Apollo's reader and writer interfaces. That
 * response is a wrapper holding an optional nested card record. Parsing enters through the
 * companion map, which reads the wrapper's two fields by index in FIELDS and hands the nested
 * object to Card.map. Each marshaller walks the same indices in the same order to write the values
 * back. Each class keeps its own FIELDS array, and the positions in it, the constructor arguments
 * and the fragment text must stay aligned.
 */
package app.fragment3

import app.banking.input.CardBrand
import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class BusinessDebitCardInfo (
  val __typename: String,
  val card: Card?
) {
  /**
   * Builds a callback instead of writing at once; Apollo calls it later with a writer. The nested
   * card is written through its own marshaller, and a null card passes a null marshaller for that
   * field.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], card?.marshaller())
    }

    return marshaller
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is BusinessDebitCardInfo) return false

    // __typename takes part in equality, so two wrappers holding equal cards but reporting
    // different types are unequal.
    if (__typename != other.__typename) return false

    // Delegates to Card.equals, which compares all fifteen card properties; two null cards count
    // as equal.
    if (card != other.card) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null card adds 0, so with a __typename hash of h and no card the result is 31 * h.
    result = 31 * result + (card?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BusinessDebitCardInfo(__typename=$__typename, card=$card)"
  }

  /**
   * Every property except __typename is nullable, matching the optional flag set to true on each
   * of the other FIELDS entries.
   */
  class Card (
    val __typename: String,
    /**
     * Card Id
     */
    val cardId: Long?,
    /**
     * Card Type
     */
    val cardTypeEnum: CardBrand?,
    /**
     * Card Name
     */
    val cardName: String?,
    /**
     * 4 Digit
     */
    val lastFour: String?,
    /**
     * Expiration Date
     */
    val expDate: String?,
    /**
     * Expired In
     */
    val expiresIn: Int?,
    /**
     * isExpired
     */
    val isExpired: Boolean?,
    /**
     * isBlocked
     */
    val isBlocked: Boolean?,
    /**
     * Card Icon
     */
    val icon: String?,
    /**
     * is Digital Card
     */
    val isDigitalCard: Boolean?,
    /**
     * Card Type
     */
    val typeName: String?,
    val pan2: String?,
    /**
     * is ready for activation
     */
    val readyForActivation: Boolean?,
    /**
     * Name on the card
     */
    val nameOnCard: String?
  ) {
    /**
     * Writes the fifteen fields in FIELDS order. cardTypeEnum goes out as its raw string, which is
     * the form map reads back and converts through CardBrand.fromRawValue.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The cast holds only because FIELDS[1] is built with forCustomType; reordering FIELDS
        // without updating these indices fails here with a ClassCastException.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, cardId)
        writer.writeString(FIELDS[2], cardTypeEnum?.rawValue)
        writer.writeString(FIELDS[3], cardName)
        writer.writeString(FIELDS[4], lastFour)
        writer.writeString(FIELDS[5], expDate)
        writer.writeInt(FIELDS[6], expiresIn)
        writer.writeBoolean(FIELDS[7], isExpired)
        writer.writeBoolean(FIELDS[8], isBlocked)
        writer.writeString(FIELDS[9], icon)
        writer.writeBoolean(FIELDS[10], isDigitalCard)
        writer.writeString(FIELDS[11], typeName)
        writer.writeString(FIELDS[12], pan2)
        writer.writeBoolean(FIELDS[13], readyForActivation)
        writer.writeString(FIELDS[14], nameOnCard)
      }
    }

    companion object {
      /**
       * Positions in this array are the contract shared by map and marshaller. The fourth argument
       * marks a field optional, and only __typename passes false. cardId is declared as the
       * LONGGRAPHTYPE custom scalar, so it is read and written as a custom type rather than a
       * plain number.
       */
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("cardId", "cardId", null,
          true, GraphType.LONGGRAPHTYPE, null), ResponseField.forEnum("cardTypeEnum",
          "cardTypeEnum", null, true, null), ResponseField.forString("cardName", "cardName",
          null, true, null), ResponseField.forString("lastFour", "lastFour", null, true, null),
          ResponseField.forString("expDate", "expDate", null, true, null),
          ResponseField.forInt("expiresIn", "expiresIn", null, true, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, true, null),
          ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null),
          ResponseField.forString("icon", "icon", null, true, null),
          ResponseField.forBoolean("isDigitalCard", "isDigitalCard", null, true, null),
          ResponseField.forString("typeName", "typeName", null, true, null),
          ResponseField.forString("pan2", "pan2", null, true, null),
          ResponseField.forBoolean("readyForActivation", "readyForActivation", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null))

      /**
       * Arguments are positional and follow constructor order. A missing __typename makes the !!
       * throw a NullPointerException, while any other absent field becomes null. The enum is read
       * as a string and converted only when one is present.
       */
      fun map(reader: ResponseReader): Card {
        return Card(reader.readString(FIELDS[0])!!, reader.readCustomType<Long>(FIELDS[1] as
            ResponseField.CustomTypeField), reader.readString(FIELDS[2])?.let {
            CardBrand.fromRawValue(it) }, reader.readString(FIELDS[3]), reader.readString(FIELDS[4]),
            reader.readString(FIELDS[5]), reader.readInt(FIELDS[6]), reader.readBoolean(FIELDS[7]),
            reader.readBoolean(FIELDS[8]), reader.readString(FIELDS[9]),
            reader.readBoolean(FIELDS[10]), reader.readString(FIELDS[11]),
            reader.readString(FIELDS[12]), reader.readBoolean(FIELDS[13]),
            reader.readString(FIELDS[14]))
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Card) return false

      if (__typename != other.__typename) return false

      if (cardId != other.cardId) return false

      if (cardTypeEnum != other.cardTypeEnum) return false

      if (cardName != other.cardName) return false

      if (lastFour != other.lastFour) return false

      if (expDate != other.expDate) return false

      if (expiresIn != other.expiresIn) return false

      if (isExpired != other.isExpired) return false

      if (isBlocked != other.isBlocked) return false

      if (icon != other.icon) return false

      if (isDigitalCard != other.isDigitalCard) return false

      if (typeName != other.typeName) return false

      if (pan2 != other.pan2) return false

      if (readyForActivation != other.readyForActivation) return false

      if (nameOnCard != other.nameOnCard) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds in the fourteen optional properties with the 31 multiplier, each null adding 0. With
      // only __typename set (hash h), the result is h * 31^14, wrapping on Int overflow.
      var result = __typename.hashCode()
      result = 31 * result + (cardId?.hashCode() ?: 0)
      result = 31 * result + (cardTypeEnum?.hashCode() ?: 0)
      result = 31 * result + (cardName?.hashCode() ?: 0)
      result = 31 * result + (lastFour?.hashCode() ?: 0)
      result = 31 * result + (expDate?.hashCode() ?: 0)
      // The Int is added as is, which equals its hashCode.
      result = 31 * result + (expiresIn ?: 0)
      result = 31 * result + (isExpired?.hashCode() ?: 0)
      result = 31 * result + (isBlocked?.hashCode() ?: 0)
      result = 31 * result + (icon?.hashCode() ?: 0)
      result = 31 * result + (isDigitalCard?.hashCode() ?: 0)
      result = 31 * result + (typeName?.hashCode() ?: 0)
      result = 31 * result + (pan2?.hashCode() ?: 0)
      result = 31 * result + (readyForActivation?.hashCode() ?: 0)
      result = 31 * result + (nameOnCard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Card(__typename=$__typename, cardId=$cardId, cardTypeEnum=$cardTypeEnum, cardName=$cardName, lastFour=$lastFour, expDate=$expDate, expiresIn=$expiresIn, isExpired=$isExpired, isBlocked=$isBlocked, icon=$icon, isDigitalCard=$isDigitalCard, typeName=$typeName, pan2=$pan2, readyForActivation=$readyForActivation, nameOnCard=$nameOnCard)"
    }
  }

  /**
   * BusinessDebitCard Info
   */
  companion object {
    /**
     * Only two entries: a required __typename and a nullable card object. The fragment text below
     * must request the same card fields that Card.FIELDS lists.
     */
    val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
        null, false, null), ResponseField.forObject("card", "card", null, true, null))

    /**
     * BusinessDebitCard Info
     */
    val FRAGMENT_DEFINITION: String = """fragment BusinessDebitCardInfo on BusinessDebitCardInfoType {
  |  __typename
  |  card {
  |    __typename
  |    cardId
  |    cardTypeEnum
  |    cardName
  |    lastFour
  |    expDate
  |    expiresIn
  |    isExpired
  |    isBlocked
  |    icon
  |    isDigitalCard
  |    typeName
  |    pan2
  |    readyForActivation
  |    nameOnCard
  |  }
  |}""".trimMargin()

    /**
     * The lambda's reader shadows the outer one and is the nested reader for the card object;
     * Card.map must read from it, not from the wrapper's reader. A missing __typename throws
     * through !!.
     */
    fun map(reader: ResponseReader): BusinessDebitCardInfo {
      return BusinessDebitCardInfo(reader.readString(FIELDS[0])!!, reader.readObject<Card>(FIELDS[1])
          { reader -> Card.map(reader) })
    }
  }
}
