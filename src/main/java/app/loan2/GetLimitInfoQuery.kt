/*
 * Defines one GraphQL query that sends an optional id and reads back loan limit details (amounts,
 * rates, currency, percent, offers) plus two permission flags. The caller builds the query with an
 * Input id. variables() supplies that id only when it is defined, and composeRequestBody joins it
 * with the minified document. On the way back, parse hands the response to responseFieldMapper,
 * which builds Data, then GetLimitInfoWithPermissions, then GetLimitInfo, then each Offer, through
 * their companion invoke functions. Each class reads and writes through its own private FIELDS
 * array, so a field's index must be the same in the reader, the marshaller and the descriptor.
 */
package app.loan2

import app.banking.input.GraphType
import app.banking.input.LoanType
import app.banking.input.PriorityLevel
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import okio.ByteString

/**
    query GetLimitInfo($id : LongGraphType) {
    getLimitInfoWithPermissions : selveViaView {
    __typename
    getLimitInfo(id : $id) {
    __typename
    limit
    leftLimit
    effectiveRateShort
    effectiveRate
    ccy
    percent
    offers {
    __typename
    offerNo
    title
    description
    button
    offerScheme
    icon
    buttonTypeEnum
    }
    }
    checkDirector
    checkLoanPermission
    }
}
 */
class GetLimitInfoQuery(
    val id: Input<Long> = Input.absent()
) : Query<GetLimitInfoQuery.Data, GetLimitInfoQuery.Data, Operation.Variables> {
  /**
   * Main parse path: SimpleOperationResponseParser reads the response envelope and passes its data
   * to responseFieldMapper. The given scalarTypeAdapters decide how DECIMAL and LONGGRAPHTYPE
   * values become BigDecimal and Long. IOException from the source is passed on to the caller.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLimitInfoQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so that this overload reuses the BufferedSource path and
   * does not keep separate parsing logic.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLimitInfoQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars are converted only by the adapters present
   * in DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLimitInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the overload above with DEFAULT adapters. It converts the bytes by way of the
   * two-argument ByteString overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLimitInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no automatic persisted-query extension and the full query
   * document in the body, encoded with DEFAULT adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * This fixed operation identifier is what the library uses to name this operation, for example
   * when a body is composed with autoPersistQueries set to true.
   */
  override fun operationId(): String {
    return "301694f5005bf46f0c1284168766d93ed4cc65a8e615ceb68a703bc08ee86123"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The response data and the result type are both Data, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Each parse enters here and delegates to Data.invoke, which reads the top-level aliased object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data>
      = ResponseFieldMapper.invoke { Data(it) }

  override fun variables(): Operation.Variables {
    return variables
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Puts "id" in the map only when the Input is defined. Input.absent() gives an empty map,
    // Input.fromNullable(42L) gives {"id": 42}, and a defined null gives {"id": null}, so "not
    // sent" and "sent as null" stay distinct.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (id.defined) {
        result["id"] = id.value
      }
      return result
    }

    // Applies the same defined check as valueMap, so the map and the written variables always
    // agree. writeCustom tags the value with LONGGRAPHTYPE so the matching scalar adapter encodes
    // the Long.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          if (id.defined) {
            writer.writeCustom("id", GraphType.LONGGRAPHTYPE, id.value)
          }
        }
      }
    }
  }

  /**
   * Returns the shared OPERATION_NAME, whose text matches the operation name inside
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Same flags as the no-argument overload, but the caller supplies the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Lets the caller choose the persisted-query and document-inclusion flags as well as the
   * adapters. The call is passed on unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun toString(): String {
    return "GetLimitInfoQuery(id=$id)"
  }

  /**
   * The hash uses only id, matching equals, so two queries built with equal Input values are
   * interchangeable as map keys.
   */
  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**
   * Equality depends only on id, because id is the only state that changes the request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLimitInfoQuery) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Root of the response. Its single field is nullable, so a null object from the server leaves
   * getLimitInfoWithPermissions null instead of failing the parse.
   */
  class Data(
    val getLimitInfoWithPermissions: GetLimitInfoQuery.GetLimitInfoWithPermissions?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(responseWriter: ResponseWriter) {
          // When the nested object is null, its marshaller is null too, and a null object is
          // written under the alias key.
          responseWriter.writeObject(FIELDS[0], this@Data.getLimitInfoWithPermissions?.marshaller())
        }
      }
    }

    override fun toString(): String {
      return "Data(getLimitInfoWithPermissions=$getLimitInfoWithPermissions)"
    }

    /**
     * Starts at 0 and multiplies by 31 per field, with null counting as 0. The same pattern is
     * used in every nested class below.
     */
    override fun hashCode(): Int {
      var result = 0
      result = result * 31 + (getLimitInfoWithPermissions?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (getLimitInfoWithPermissions != other.getLimitInfoWithPermissions) return false
      return true
    }

    companion object {
      /**
       * Reads FIELDS[0] by its alias key. The lambda that builds the nested object runs only for a
       * non-null value, so a null response object gives Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getLimitInfoWithPermissions =
            reader.readObject<GetLimitInfoQuery.GetLimitInfoWithPermissions>(FIELDS[0]) { reader ->
          GetLimitInfoQuery.GetLimitInfoWithPermissions(reader)
        }
        return Data(getLimitInfoWithPermissions)
      }

      /**
       * The response key is the alias getLimitInfoWithPermissions, while the schema field is
       * selveViaView. The reader looks up the alias, so renaming either side of the alias
       * breaks parsing.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "getLimitInfoWithPermissions",
          "selveViaView",
          null,
          true,
          null
        )
      )
    }
  }

  /**
   * The object returned under the alias. __typename is required, while the limit block and both
   * permission flags may each be null on their own.
   */
  class GetLimitInfoWithPermissions(
    val __typename: String,
    val getLimitInfo: GetLimitInfoQuery.GetLimitInfo?,
    val checkDirector: Boolean?,
    val checkLoanPermission: Boolean?
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them, so each value goes with
     * the descriptor of the same kind.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeString(FIELDS[0], this@GetLimitInfoWithPermissions.__typename)
        responseWriter.writeObject(FIELDS[1], this@GetLimitInfoWithPermissions.getLimitInfo?.marshaller())
        responseWriter.writeBoolean(FIELDS[2], this@GetLimitInfoWithPermissions.checkDirector)
        responseWriter.writeBoolean(FIELDS[3], this@GetLimitInfoWithPermissions.checkLoanPermission)
      }
    }

    override fun toString(): String {
      return "GetLimitInfoWithPermissions(__typename=$__typename, getLimitInfo=$getLimitInfo, checkDirector=$checkDirector, checkLoanPermission=$checkLoanPermission)"
    }

    override fun hashCode(): Int {
      var result = 0
      result = result * 31 + __typename.hashCode()
      result = result * 31 + (getLimitInfo?.hashCode() ?: 0)
      result = result * 31 + (checkDirector?.hashCode() ?: 0)
      result = result * 31 + (checkLoanPermission?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetLimitInfoWithPermissions) return false
      if (__typename != other.__typename) return false
      if (getLimitInfo != other.getLimitInfo) return false
      if (checkDirector != other.checkDirector) return false
      if (checkLoanPermission != other.checkLoanPermission) return false
      return true
    }

    companion object {
      operator fun invoke(reader: ResponseReader): GetLimitInfoWithPermissions {
        // FIELDS[0] is declared non-optional (false), and the !! makes a missing or null
        // __typename fail the parse with a NullPointerException.
        val __typename = reader.readString(FIELDS[0])!!
        // The nested limit object is built only when present. Its field descriptor carries the id
        // argument taken from the query variables.
        val getLimitInfo = reader.readObject<GetLimitInfoQuery.GetLimitInfo>(FIELDS[1]) { reader ->
          GetLimitInfoQuery.GetLimitInfo(reader)
        }
        val checkDirector = reader.readBoolean(FIELDS[2])
        val checkLoanPermission = reader.readBoolean(FIELDS[3])
        return GetLimitInfoWithPermissions(__typename, getLimitInfo, checkDirector,
            checkLoanPermission)
      }

      /**
       * In FIELDS[1], the argument map's kind "Variable" with variableName "id" tells the library
       * to resolve the argument from the operation variables, the same id that valueMap supplies,
       * rather than from a literal value.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("getLimitInfo", "getLimitInfo", mapOf<String, Any>(
	    "id" to mapOf<String, Any>(
	    "kind" to "Variable",
	    "variableName" to "id"
	    )
	    ), true, null),
        ResponseField.forBoolean("checkDirector", "checkDirector", null, true, null),
        ResponseField.forBoolean("checkLoanPermission", "checkLoanPermission", null, true, null)
      )
    }
  }

  /**
   * Holds limit, leftLimit and percent as BigDecimal through the DECIMAL custom scalar, and holds
   * both rates and the currency as plain strings. Every field except __typename is nullable.
   */
  class GetLimitInfo(
    val __typename: String,
    val limit: BigDecimal?,
    val leftLimit: BigDecimal?,
    val effectiveRateShort: String?,
    val effectiveRate: String?,
    val ccy: String?,
    val percent: BigDecimal?,
    val offers: List<GetLimitInfoQuery.Offer?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeString(FIELDS[0], this@GetLimitInfo.__typename)
        // The cast is needed because writeCustom takes a CustomTypeField. Indices 1, 2 and 6 are
        // built with forCustomType, so the cast holds, but changing one of them to a different
        // factory would throw ClassCastException here and in invoke.
        responseWriter.writeCustom(FIELDS[1] as ResponseField.CustomTypeField,
            this@GetLimitInfo.limit)
        responseWriter.writeCustom(FIELDS[2] as ResponseField.CustomTypeField,
            this@GetLimitInfo.leftLimit)
        responseWriter.writeString(FIELDS[3], this@GetLimitInfo.effectiveRateShort)
        responseWriter.writeString(FIELDS[4], this@GetLimitInfo.effectiveRate)
        responseWriter.writeString(FIELDS[5], this@GetLimitInfo.ccy)
        responseWriter.writeCustom(FIELDS[6] as ResponseField.CustomTypeField,
            this@GetLimitInfo.percent)
        // A null offers list is written as null. Inside a list, each null element is written as a
        // null object, so the positions stay the same.
        responseWriter.writeList(FIELDS[7], this@GetLimitInfo.offers) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_?.marshaller())
          }
        }
      }
    }

    override fun toString(): String {
      return "GetLimitInfo(__typename=$__typename, limit=$limit, leftLimit=$leftLimit, effectiveRateShort=$effectiveRateShort, effectiveRate=$effectiveRate, ccy=$ccy, percent=$percent, offers=$offers)"
    }

    /**
     * BigDecimal hashing and equality depend on scale, so a limit of 1.0 and one of 1.00 make
     * these objects unequal, with different hashes.
     */
    override fun hashCode(): Int {
      var result = 0
      result = result * 31 + __typename.hashCode()
      result = result * 31 + (limit?.hashCode() ?: 0)
      result = result * 31 + (leftLimit?.hashCode() ?: 0)
      result = result * 31 + (effectiveRateShort?.hashCode() ?: 0)
      result = result * 31 + (effectiveRate?.hashCode() ?: 0)
      result = result * 31 + (ccy?.hashCode() ?: 0)
      result = result * 31 + (percent?.hashCode() ?: 0)
      result = result * 31 + (offers?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetLimitInfo) return false
      if (__typename != other.__typename) return false
      if (limit != other.limit) return false
      if (leftLimit != other.leftLimit) return false
      if (effectiveRateShort != other.effectiveRateShort) return false
      if (effectiveRate != other.effectiveRate) return false
      if (ccy != other.ccy) return false
      if (percent != other.percent) return false
      if (offers != other.offers) return false
      return true
    }

    companion object {
      operator fun invoke(reader: ResponseReader): GetLimitInfo {
        // As in the parent class, a missing __typename throws here instead of producing an object.
        val __typename = reader.readString(FIELDS[0])!!
        // readCustomType looks up the adapter for GraphType.DECIMAL in the adapters given to parse
        // and turns the raw value into BigDecimal.
        val limit = reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)
        val leftLimit = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)
        val effectiveRateShort = reader.readString(FIELDS[3])
        val effectiveRate = reader.readString(FIELDS[4])
        val ccy = reader.readString(FIELDS[5])
        val percent = reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField)
        // Each list item is read as an object and mapped through Offer.invoke. Null items and a
        // null list both stay null in the result.
        val offers = reader.readList<GetLimitInfoQuery.Offer>(FIELDS[7]) { listItemReader ->
          listItemReader.readObject<GetLimitInfoQuery.Offer> { reader ->
            GetLimitInfoQuery.Offer(reader)
          }
        }
        return GetLimitInfo(__typename, limit, leftLimit, effectiveRateShort, effectiveRate, ccy,
            percent, offers)
      }

      /**
       * Indices 1, 2 and 6 use forCustomType with DECIMAL, which is what the CustomTypeField casts
       * in the reader and the marshaller depend on.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("limit", "limit", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("leftLimit", "leftLimit", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("effectiveRateShort", "effectiveRateShort", null, true, null),
        ResponseField.forString("effectiveRate", "effectiveRate", null, true, null),
        ResponseField.forString("ccy", "ccy", null, true, null),
        ResponseField.forCustomType("percent", "percent", null, true, GraphType.DECIMAL, null),
        ResponseField.forList("offers", "offers", null, true, null)
      )
    }
  }

  /**
   * One entry in the offers list. offerNo is a Long through the LONGGRAPHTYPE scalar, and
   * offerScheme and buttonTypeEnum are converted into the LoanType and PriorityLevel enums.
   */
  class Offer(
    val __typename: String,
    val offerNo: Long?,
    val title: String?,
    val description: String?,
    val button: String?,
    val offerScheme: LoanType?,
    val icon: String?,
    val buttonTypeEnum: PriorityLevel?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeString(FIELDS[0], this@Offer.__typename)
        // offerNo goes through the same LONGGRAPHTYPE adapter that encodes the query variable id.
        responseWriter.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Offer.offerNo)
        responseWriter.writeString(FIELDS[2], this@Offer.title)
        responseWriter.writeString(FIELDS[3], this@Offer.description)
        responseWriter.writeString(FIELDS[4], this@Offer.button)
        // Enums are written back as their rawValue strings. A null enum writes null, which mirrors
        // how invoke reads them.
        responseWriter.writeString(FIELDS[5], this@Offer.offerScheme?.rawValue)
        responseWriter.writeString(FIELDS[6], this@Offer.icon)
        responseWriter.writeString(FIELDS[7], this@Offer.buttonTypeEnum?.rawValue)
      }
    }

    override fun toString(): String {
      return "Offer(__typename=$__typename, offerNo=$offerNo, title=$title, description=$description, button=$button, offerScheme=$offerScheme, icon=$icon, buttonTypeEnum=$buttonTypeEnum)"
    }

    override fun hashCode(): Int {
      var result = 0
      result = result * 31 + __typename.hashCode()
      result = result * 31 + (offerNo?.hashCode() ?: 0)
      result = result * 31 + (title?.hashCode() ?: 0)
      result = result * 31 + (description?.hashCode() ?: 0)
      result = result * 31 + (button?.hashCode() ?: 0)
      result = result * 31 + (offerScheme?.hashCode() ?: 0)
      result = result * 31 + (icon?.hashCode() ?: 0)
      result = result * 31 + (buttonTypeEnum?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Offer) return false
      if (__typename != other.__typename) return false
      if (offerNo != other.offerNo) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (button != other.button) return false
      if (offerScheme != other.offerScheme) return false
      if (icon != other.icon) return false
      if (buttonTypeEnum != other.buttonTypeEnum) return false
      return true
    }

    companion object {
      /**
       * Reads every field by its FIELDS index. Plain strings are copied as they are, and enum
       * strings are converted right after reading.
       */
      operator fun invoke(reader: ResponseReader): Offer {
        val __typename = reader.readString(FIELDS[0])!!
        // FIELDS[1] is built with forCustomType, so the cast to CustomTypeField holds for this
        // read.
        val offerNo = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)
        val title = reader.readString(FIELDS[2])
        val description = reader.readString(FIELDS[3])
        val button = reader.readString(FIELDS[4])
        // The enum arrives as a string. fromRawValue is called only for a non-null string, so a
        // null offerScheme stays null.
        val offerScheme = reader.readString(FIELDS[5])?.let { LoanType.fromRawValue(it) }
        val icon = reader.readString(FIELDS[6])
        // Same conversion as offerScheme, but into PriorityLevel.
        val buttonTypeEnum = reader.readString(FIELDS[7])?.let { PriorityLevel.fromRawValue(it) }
        return Offer(__typename, offerNo, title, description, button, offerScheme, icon,
            buttonTypeEnum)
      }

      /**
       * The two enum fields are declared with forEnum, yet they are read and written as strings,
       * with the conversion done in invoke and marshaller.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("offerNo", "offerNo", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("button", "button", null, true, null),
        ResponseField.forEnum("offerScheme", "offerScheme", null, true, null),
        ResponseField.forString("icon", "icon", null, true, null),
        ResponseField.forEnum("buttonTypeEnum", "buttonTypeEnum", null, true, null)
      )
    }
  }

  companion object {
    /**
     * One shared instance returned by name() for every query object.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetLimitInfo"
      }
    }

    /**
     * Minified once, when the class is initialised. The \$ escapes stop Kotlin string templates,
     * so the text keeps the GraphQL variable $id. The alias, field names and nesting must match
     * the FIELDS arrays above, or the responses will not map.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query GetLimitInfo(\$id: LongGraphType) {\n  getLimitInfoWithPermissions : selveViaView {\n    __typename\n    getLimitInfo(id: \$id) {\n      __typename\n      limit\n      leftLimit\n      effectiveRateShort\n      effectiveRate\n      ccy\n      percent\n      offers {\n        __typename\n        offerNo\n        title\n        description\n        button\n        offerScheme\n        icon\n        buttonTypeEnum\n      }\n    }\n    checkDirector\n    checkLoanPermission\n  }\n}"
    )
  }
}
