/*
 * Holds one BusOffer GraphQL fragment result and converts it both ways with Apollo's reader and
 * writer. The companion map builds a BusOffer from a ResponseReader and hands the timer and
 * benefit sub-objects to Timer.map and Benefit.map. The marshaller writes the same fields back in
 * the same order. Each class keeps a private RESPONSE_FIELDS array whose indices are shared by its
 * map and its marshaller, so reordering an array shifts both sides. Benefit has no fields of its
 * own beyond __typename; its content comes from the BusOfferBenefit fragment, reached through the
 * Fragments wrapper.
 */
package app.fragment3

import app.banking.input.ProcessingState
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is non-null; every other field may be absent from the response and then stays
 * null.
 */
class BusOffer(
  val __typename: String,
  val id: String?,
  val companyName: String?,
  val offerImage: String?,
  val timer: Timer?,
  val benefit: Benefit?
) {
  /**
   * Writes each field by its index in RESPONSE_FIELDS; a null timer or benefit passes null to
   * writeObject instead of a nested marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], companyName)
    writer.writeString(RESPONSE_FIELDS[3], offerImage)
    writer.writeObject(RESPONSE_FIELDS[4], timer?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], benefit?.marshaller())
  }

  /**
   * Compares all six fields structurally, and timer and benefit compare through their own equals,
   * so two offers mapped from identical data are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BusOffer) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (companyName != other.companyName) return false
    if (offerImage != other.offerImage) return false
    if (timer != other.timer) return false
    if (benefit != other.benefit) return false
    return true
  }

  /**
   * Uses the 31-multiplier hash in field order, with each null field adding 0, so it stays
   * consistent with equals. For example, an offer with only __typename set hashes to
   * __typename.hashCode() times 31^5, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (companyName?.hashCode() ?: 0)
    result = 31 * result + (offerImage?.hashCode() ?: 0)
    result = 31 * result + (timer?.hashCode() ?: 0)
    result = 31 * result + (benefit?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BusOffer(__typename=$__typename, id=$id, companyName=$companyName, offerImage=$offerImage, timer=$timer, benefit=$benefit)"
  }

  /**
   * The state is kept as the ProcessingState enum but is written back as its rawValue string.
   */
  class Timer(
    val __typename: String,
    val period: String?,
    val state: ProcessingState?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], period)
      writer.writeString(RESPONSE_FIELDS[2], state?.rawValue)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Timer) return false
      if (__typename != other.__typename) return false
      if (period != other.period) return false
      if (state != other.state) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (period?.hashCode() ?: 0)
      result = 31 * result + (state?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Timer(__typename=$__typename, period=$period, state=$state)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("period", "period", null, true, null),
        ResponseField.forEnum("state", "state", null, true, null)
      )

      /**
       * __typename is required, so the !! throws if the reader yields null. A present state string
       * is converted through ProcessingState.safeValueOf, and a missing one leaves state null.
       */
      fun map(reader: ResponseReader): Timer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val period = reader.readString(RESPONSE_FIELDS[1])
        val state = reader.readString(RESPONSE_FIELDS[2])?.let { ProcessingState.safeValueOf(it) }
        return Timer(__typename, period, state)
      }
    }
  }

  /**
   * The benefit's only own field is __typename; the rest is read through the BusOfferBenefit
   * fragment held in fragments.
   */
  class Benefit(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into this same writer rather than a nested object, so its fields sit
      // at the same level as __typename.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Benefit) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Benefit(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Wraps the single fragment spread, matching the ...BusOfferBenefit line in the fragment text.
     */
    class Fragments(
      val busOfferBenefit: BusOfferBenefit
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOfferBenefit.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (busOfferBenefit != other.busOfferBenefit) return false
        return true
      }

      override fun hashCode(): Int {
        return busOfferBenefit.hashCode()
      }

      override fun toString(): String {
        return "Fragments(busOfferBenefit=$busOfferBenefit)"
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the same reader that Benefit.map used, so both read one response
         * object. The !! makes a missing fragment throw instead of producing a Benefit without
         * content.
         */
        fun map(reader: ResponseReader): Fragments {
          val busOfferBenefit = reader.readFragment<BusOfferBenefit>(RESPONSE_FIELDS[0]) { reader ->
            BusOfferBenefit.map(reader)
          }!!
          return Fragments(busOfferBenefit)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read by map below; the fragment's own fields are declared in
       * BusOfferBenefit.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments.map, which builds the
       * BusOfferBenefit from that object.
       */
      fun map(reader: ResponseReader): Benefit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return Benefit(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * GraphQL text of the fragment. Its selections match the RESPONSE_FIELDS arrays here and in
     * Timer, so adding a field means changing both the text and the arrays.
     */
    private const val FRAGMENT_DEFINITION: String =
      "fragment BusOffer on BusOfferType {\n" +
          "  __typename\n" +
          "  id\n" +
          "  companyName\n" +
          "  offerImage\n" +
          "  timer {\n" +
          "    __typename\n" +
          "    period\n" +
          "    state\n" +
          "  }\n" +
          "  benefit {\n" +
          "    __typename\n" +
          "    ...BusOfferBenefit\n" +
          "  }\n" +
          "}"

    /**
     * The index order here fixes the slot each field uses in map and marshaller. Only __typename
     * is passed false for the optional argument.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forString("companyName", "companyName", null, true, null),
      ResponseField.forString("offerImage", "offerImage", null, true, null),
      ResponseField.forObject("timer", "timer", null, true, null),
      ResponseField.forObject("benefit", "benefit", null, true, null)
    )

    /**
     * Reads the scalars in index order, then reads the nested objects through readObject. The
     * lambda runs only when the object is present, so timer and benefit otherwise stay null.
     */
    fun map(reader: ResponseReader): BusOffer {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readString(RESPONSE_FIELDS[1])
      val companyName = reader.readString(RESPONSE_FIELDS[2])
      val offerImage = reader.readString(RESPONSE_FIELDS[3])
      val timer = reader.readObject<Timer>(RESPONSE_FIELDS[4]) { reader ->
        Timer.map(reader)
      }
      val benefit = reader.readObject<Benefit>(RESPONSE_FIELDS[5]) { reader ->
        Benefit.map(reader)
      }
      return BusOffer(__typename, id, companyName, offerImage, timer, benefit)
    }
  }
}
