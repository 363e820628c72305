/*
 * Describes one GraphQL query for the Apollo runtime that asks for a page of operations and maps
 * the JSON reply into typed Kotlin objects. Outgoing, the fifteen constructor Inputs become
 * variables through the variables object (marshaller for the wire, valueMap as a plain map), and
 * composeRequestBody pairs them with QUERY_DOCUMENT. Incoming, parse hands the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper, and the reading then descends
 * Data.map, OperationsView.map, GetOperationsElastic.map, then Operation2.map and Next.map. Each
 * nested class keeps a private FIELDS array that its map and marshaller index by position, so the
 * array order is the contract between reading and writing.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.banking.input.GraphType
import app.banking.input.TransactionType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.math.BigDecimal
import java.util.Date
import com.apollographql.apollo.api.Operation
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Every parameter defaults to Input.absent(), so a caller sets only the filters it needs. An input
 * that is not defined is skipped by both the marshaller and valueMap and so never reaches the
 * request. A defined input whose value is null is still handed to the writer with a null value,
 * which keeps "not given" apart from "given as null".
 */
class GetOperationsElasticQuery(
  val requestIdentifier: Input<String?> = Input.absent(),
  val take: Input<Int?> = Input.absent(),
  val skip: Input<Int?> = Input.absent(),
  val search: Input<String?> = Input.absent(),
  val dateFrom: Input<Date?> = Input.absent(),
  val dateTo: Input<Date?> = Input.absent(),
  val amountFrom: Input<BigDecimal?> = Input.absent(),
  val amountTo: Input<BigDecimal?> = Input.absent(),
  val senderBenefName: Input<String?> = Input.absent(),
  val senderBenefAcctNo: Input<String?> = Input.absent(),
  val senderBenefInn: Input<String?> = Input.absent(),
  val accountKeys: Input<List<Long?>?> = Input.absent(),
  val prodGroups: Input<List<String?>?> = Input.absent(),
  val sort: Input<List<String?>?> = Input.absent(),
  val docStatus: Input<String?> = Input.absent()
) : Query<GetOperationsElasticQuery.Data, GetOperationsElasticQuery.Data, Operation.Variables> {
  /**
   * All four parse overloads end here; SimpleOperationResponseParser reads the body with this
   * operation's responseFieldMapper, and scalarTypeAdapters supplies the conversions for the
   * Decimal, DateTimeOffset and LongGraphType fields.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOperationsElasticQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that byte input takes the same path as a streamed
   * source.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOperationsElasticQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no adapters registered by the caller take part in reading
   * custom scalar fields through this overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOperationsElasticQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOperationsElasticQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed flags: autoPersistQueries false and withQueryDocument true, so the full query text
   * always goes into the body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        /**
         * Checks the inputs one by one in constructor order and writes only those whose defined
         * flag is set, under the variable names that QUERY_DOCUMENT declares.
         */
        override fun marshal(writer: InputFieldWriter) {
          // b tells whether an input was given, a holds its value
          if (requestIdentifier.defined) {
            writer.writeString("requestIdentifier", requestIdentifier.value)
          }
          if (take.defined) {
            // take and skip appear only under the paging argument of the query document, not
            // inside filter.
            writer.writeInt("take", take.value)
          }
          if (skip.defined) {
            writer.writeInt("skip", skip.value)
          }
          if (search.defined) {
            writer.writeString("search", search.value)
          }
          if (dateFrom.defined) {
            // Written through the DATETIMEOFFSET custom type, so the Date is converted by whatever
            // adapter the composer's ScalarTypeAdapters holds for that scalar.
            writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
          }
          if (dateTo.defined) {
            writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
          }
          if (amountFrom.defined) {
            // Amounts go through the DECIMAL custom type rather than as plain numbers, using the
            // adapter for that scalar.
            writer.writeCustom("amountFrom", GraphType.DECIMAL, amountFrom.value)
          }
          if (amountTo.defined) {
            writer.writeCustom("amountTo", GraphType.DECIMAL, amountTo.value)
          }
          if (senderBenefName.defined) {
            writer.writeString("senderBenefName", senderBenefName.value)
          }
          if (senderBenefAcctNo.defined) {
            writer.writeString("senderBenefAcctNo", senderBenefAcctNo.value)
          }
          if (senderBenefInn.defined) {
            writer.writeString("senderBenefInn", senderBenefInn.value)
          }
          // When the list itself is null, writeList gets a null writer and the variable is sent as
          // null. Otherwise the ListWriter emits one LONGGRAPHTYPE item per element, null elements
          // included. An empty list yields an empty list, not an absent variable.
          if (accountKeys.defined) {
            // Copied into a local val so the non-null check also smart-casts the value captured by
            // the anonymous ListWriter below.
            val accountKeysValue = accountKeys.value
            writer.writeList(
              "accountKeys",
              if (accountKeysValue == null) null else object : InputFieldWriter.ListWriter {
                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                  for (`$item` in accountKeysValue) {
                    listItemWriter.writeCustom(GraphType.LONGGRAPHTYPE, `$item`)
                  }
                }
              })
          }
          // Same pattern as accountKeys, but the items are plain strings.
          if (prodGroups.defined) {
            val prodGroupsValue = prodGroups.value
            writer.writeList(
              "prodGroups",
              if (prodGroupsValue == null) null else object : InputFieldWriter.ListWriter {
                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                  for (`$item` in prodGroupsValue) {
                    listItemWriter.writeString(`$item`)
                  }
                }
              })
          }
          // Next.sort in the response has the same type, List<String?>, so a value read there can
          // be passed back into this input unchanged.
          if (sort.defined) {
            val sortValue = sort.value
            writer.writeList(
              "sort",
              if (sortValue == null) null else object : InputFieldWriter.ListWriter {
                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                  for (`$item` in sortValue) {
                    listItemWriter.writeString(`$item`)
                  }
                }
              })
          }
          if (docStatus.defined) {
            writer.writeString("docStatus", docStatus.value)
          }
        }
      }
    }

    // Holds the same keys as the marshaller, in the same order (LinkedHashMap keeps insertion
    // order), but with raw values that no scalar adapter has converted. A missing key means the
    // input was absent, while a key mapped to null means it was given as null.
    override fun valueMap(): Map<String, Any?> {
      val valueMap: MutableMap<String, Any?> = LinkedHashMap()
      if (requestIdentifier.defined) {
        valueMap["requestIdentifier"] = requestIdentifier.value
      }
      if (take.defined) {
        valueMap["take"] = take.value
      }
      if (skip.defined) {
        valueMap["skip"] = skip.value
      }
      if (search.defined) {
        valueMap["search"] = search.value
      }
      if (dateFrom.defined) {
        valueMap["dateFrom"] = dateFrom.value
      }
      if (dateTo.defined) {
        valueMap["dateTo"] = dateTo.value
      }
      if (amountFrom.defined) {
        valueMap["amountFrom"] = amountFrom.value
      }
      if (amountTo.defined) {
        valueMap["amountTo"] = amountTo.value
      }
      if (senderBenefName.defined) {
        valueMap["senderBenefName"] = senderBenefName.value
      }
      if (senderBenefAcctNo.defined) {
        valueMap["senderBenefAcctNo"] = senderBenefAcctNo.value
      }
      if (senderBenefInn.defined) {
        valueMap["senderBenefInn"] = senderBenefInn.value
      }
      if (accountKeys.defined) {
        valueMap["accountKeys"] = accountKeys.value
      }
      if (prodGroups.defined) {
        valueMap["prodGroups"] = prodGroups.value
      }
      if (sort.defined) {
        valueMap["sort"] = sort.value
      }
      if (docStatus.defined) {
        valueMap["docStatus"] = docStatus.value
      }
      return valueMap
    }
  }

  /**
   * Same fixed flags as the parameterless overload, but the caller's adapters convert the custom
   * scalar variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Returns the shared companion constant, so every instance reports the same operation name.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Returns the document that was minified once in the companion, not a fresh copy per call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The general form of composeRequestBody; the two overloads above call the same composer with
   * autoPersistQueries false and withQueryDocument true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Entry point of the response path: each call yields a new mapper whose map goes straight to
   * Data.map with the reader positioned at the root of the data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.Companion.map(responseReader)
      }
    }
  }

  /**
   * Returns the same instance built at construction, so marshaller and valueMap always reflect
   * this query's inputs.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Constant identifier for this operation. It is not computed from QUERY_DOCUMENT here, so
   * editing the document leaves this value as it is.
   */
  override fun operationId(): String {
    return "836792f6d88a4250185205e7061c65d9d394b00707e4e7e2f292aab0f1ee17fd"
  }

  /**
   * Data serves as both the raw and the wrapped data type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Two queries are equal when all fifteen Inputs compare equal pair by pair, in declaration
   * order; the result follows the Input class's own equals.
   */
  override fun equals(o: Any?): Boolean {
    if (o === this) {
      return true
    }
    if (o !is GetOperationsElasticQuery) {
      return false
    }
    val that = o
    return this.requestIdentifier == that.requestIdentifier && this.take == that.take && this.skip == that.skip && this.search == that.search && this.dateFrom == that.dateFrom && this.dateTo == that.dateTo && this.amountFrom == that.amountFrom && this.amountTo == that.amountTo && this.senderBenefName == that.senderBenefName && this.senderBenefAcctNo == that.senderBenefAcctNo && this.senderBenefInn == that.senderBenefInn && this.accountKeys == that.accountKeys && this.prodGroups == that.prodGroups && this.sort == that.sort && this.docStatus == that.docStatus
  }

  /**
   * Standard 31-multiplier chain over the fifteen Inputs, in the same order as equals. For
   * example, if requestIdentifier hashed to 1 and take to 2, h would be 1*31+2 = 33 after take is
   * added; later steps keep multiplying and may overflow Int, which wraps silently.
   */
  override fun hashCode(): Int {
    var h = requestIdentifier.hashCode()
    h *= 31
    h += take.hashCode()
    h *= 31
    h += skip.hashCode()
    h *= 31
    h += search.hashCode()
    h *= 31
    h += dateFrom.hashCode()
    h *= 31
    h += dateTo.hashCode()
    h *= 31
    h += amountFrom.hashCode()
    h *= 31
    h += amountTo.hashCode()
    h *= 31
    h += senderBenefName.hashCode()
    h *= 31
    h += senderBenefAcctNo.hashCode()
    h *= 31
    h += senderBenefInn.hashCode()
    h *= 31
    h += accountKeys.hashCode()
    h *= 31
    h += prodGroups.hashCode()
    h *= 31
    h += sort.hashCode()
    h *= 31
    h += docStatus.hashCode()
    return h
  }

  /**
   * Prints each Input through its own toString, so the text shows the wrapper as rendered by that
   * class and not just the bare value.
   */
  override fun toString(): String {
    return "GetOperationsElasticQuery(" +
        "requestIdentifier=" + requestIdentifier + ", " +
        "take=" + take + ", " +
        "skip=" + skip + ", " +
        "search=" + search + ", " +
        "dateFrom=" + dateFrom + ", " +
        "dateTo=" + dateTo + ", " +
        "amountFrom=" + amountFrom + ", " +
        "amountTo=" + amountTo + ", " +
        "senderBenefName=" + senderBenefName + ", " +
        "senderBenefAcctNo=" + senderBenefAcctNo + ", " +
        "senderBenefInn=" + senderBenefInn + ", " +
        "accountKeys=" + accountKeys + ", " +
        "prodGroups=" + prodGroups + ", " +
        "sort=" + sort + ", " +
        "docStatus=" + docStatus +
        ")"
  }

  /**
   * Root of the parsed reply; operationsView is null when the server sends null for it, since its
   * field is marked optional.
   */
  class Data(val operationsView: OperationsView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes the object back in response form; a null operationsView is written as null and
          // not as an empty object.
          writer.writeObject(FIELDS[0], if (operationsView != null) operationsView.marshaller() else null)
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is Data) {
        return false
      }
      val that = o
      // Null-safe comparison: two nulls are equal, and a single null on either side makes the
      // objects unequal.
      return this.operationsView == null && that.operationsView == null || this.operationsView != null && this.operationsView == that.operationsView
    }

    override fun hashCode(): Int {
      return if (operationsView == null) 0 else operationsView.hashCode()
    }

    override fun toString(): String {
      return "Data(" +
          "operationsView=" + operationsView +
          ")"
    }

    companion object {
      /**
       * forObject takes response name, field name, arguments, optional flag and conditions; here
       * there are no arguments, and true marks the field nullable.
       */
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject(
          "operationsView",
          "operationsView",
          null,
          true,
          null
        )
      )

      /**
       * The lambda runs on a reader scoped to the operationsView object and delegates to
       * OperationsView.map.
       */
      fun map(reader: ResponseReader): Data {
        return Data(
          reader.readObject(FIELDS[0]) { reader ->
            OperationsView.Companion.map(reader)
          }
        )
      }
    }
  }

  /**
   * Wraps the list request. __typename is non-null because its field is declared non-optional, and
   * getOperationsElastic may be null.
   */
  class OperationsView(
    val __typename: String,
    val getOperationsElastic: GetOperationsElastic?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // __typename is written first to match FIELDS[0] and the order in the query selection
          // set.
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(
            FIELDS[1],
            if (getOperationsElastic != null) getOperationsElastic.marshaller() else null
          )
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is OperationsView) {
        return false
      }
      val that = o
      return (this.__typename == that.__typename
          && (this.getOperationsElastic == null && that.getOperationsElastic == null || this.getOperationsElastic != null && this.getOperationsElastic == that.getOperationsElastic))
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (getOperationsElastic == null) 0 else getOperationsElastic.hashCode()
      return h
    }

    override fun toString(): String {
      return "OperationsView(" +
          "__typename=" + __typename + ", " +
          "getOperationsElastic=" + getOperationsElastic +
          ")"
    }

    companion object {
      /**
       * The arguments map repeats what QUERY_DOCUMENT passes to getOperationsElastic. Entries of
       * kind Variable name a query variable, while "DESC" and "false" are literals.
       * requestIdentifier is referenced in both filter and paging. This map is not derived from
       * the document, so a change to one must be copied to the other by hand.
       */
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          "getOperationsElastic", "getOperationsElastic",
          mapOf(
            "filter" to mapOf(
              "requestIdentifier" to mapOf(
                "kind" to "Variable",
                "variableName" to "requestIdentifier"
              ),
              "search" to mapOf("kind" to "Variable", "variableName" to "search"),
              "dateFrom" to mapOf("kind" to "Variable", "variableName" to "dateFrom"),
              "dateTo" to mapOf("kind" to "Variable", "variableName" to "dateTo"),
              "amountFrom" to mapOf("kind" to "Variable", "variableName" to "amountFrom"),
              "amountTo" to mapOf("kind" to "Variable", "variableName" to "amountTo"),
              "senderBenefName" to mapOf("kind" to "Variable", "variableName" to "senderBenefName"),
              "senderBenefAcctNo" to mapOf("kind" to "Variable", "variableName" to "senderBenefAcctNo"),
              "senderBenefInn" to mapOf("kind" to "Variable", "variableName" to "senderBenefInn"),
              "accountKeys" to mapOf("kind" to "Variable", "variableName" to "accountKeys"),
              "prodGroups" to mapOf("kind" to "Variable", "variableName" to "prodGroups"),
              "sort" to mapOf("kind" to "Variable", "variableName" to "sort"),
              "docStatus" to mapOf("kind" to "Variable", "variableName" to "docStatus")
            ),
            "paging" to mapOf(
              "requestIdentifier" to mapOf(
                "kind" to "Variable",
                "variableName" to "requestIdentifier"
              ),
              "take" to mapOf("kind" to "Variable", "variableName" to "take"),
              "skip" to mapOf("kind" to "Variable", "variableName" to "skip"),
              "direction" to "DESC"
            ),
            "includeTotals" to "false"
          ),
          true,
          null
        )
      )

      /**
       * The !! throws a NullPointerException if the reply carries no __typename; the field is
       * declared non-optional, so a valid reply always has it.
       */
      fun map(reader: ResponseReader): OperationsView {
        return OperationsView(
          reader.readString(FIELDS[0])!!,
          reader.readObject(FIELDS[1]) { reader ->
            GetOperationsElastic.Companion.map(reader)
          }
        )
      }
    }
  }

  /**
   * One page of results: the operations list, a flag telling whether more data exists, and next,
   * which holds a sort list.
   */
  class GetOperationsElastic(
    val __typename: String,
    val operations: List<Operation2?>?,
    val isMoreDataAvailable: Boolean?,
    val next: Next?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // A null operations list is passed to the writer with the loop skipped; each null
          // element is written as a null object through the safe call.
          writer.writeList(FIELDS[1], operations) { list, listItemWriter ->
            if (list != null) {
              for (`$item` in list) {
                listItemWriter.writeObject(`$item`?.marshaller())
              }
            }
          }
          // Written as a nullable Boolean, so a missing flag stays null and is not turned into
          // false.
          writer.writeBoolean(FIELDS[2], isMoreDataAvailable)
          writer.writeObject(FIELDS[3], if (next != null) next.marshaller() else null)
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is GetOperationsElastic) {
        return false
      }
      val that = o
      return (this.__typename == that.__typename
          && (this.operations == null && that.operations == null || this.operations != null && this.operations == that.operations) && (this.isMoreDataAvailable == null && that.isMoreDataAvailable == null || this.isMoreDataAvailable != null && this.isMoreDataAvailable == that.isMoreDataAvailable) && (this.next == null && that.next == null || this.next != null && this.next == that.next))
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (operations == null) 0 else operations.hashCode()
      h *= 31
      h += if (isMoreDataAvailable == null) 0 else isMoreDataAvailable.hashCode()
      h *= 31
      h += if (next == null) 0 else next.hashCode()
      return h
    }

    override fun toString(): String {
      return "GetOperationsElastic(" +
          "__typename=" + __typename + ", " +
          "operations=" + operations + ", " +
          "isMoreDataAvailable=" + isMoreDataAvailable + ", " +
          "next=" + next +
          ")"
    }

    companion object {
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("operations", "operations", null, true, null),
        ResponseField.forBoolean("isMoreDataAvailable", "isMoreDataAvailable", null, true, null),
        ResponseField.forObject("next", "next", null, true, null)
      )

      /**
       * Reads fields in FIELDS order. Each list element is read as an object and built by
       * Operation2.map, and the whole list is null when the reply has null there.
       */
      fun map(reader: ResponseReader): GetOperationsElastic {
        return GetOperationsElastic(
          reader.readString(FIELDS[0])!!,
          reader.readList(FIELDS[1]) { listItemReader ->
            listItemReader.readObject { reader ->
              Operation2.Companion.map(reader)
            }
          },
          reader.readBoolean(FIELDS[2]),
          reader.readObject(FIELDS[3]) { reader ->
            Next.Companion.map(reader)
          }
        )
      }
    }
  }

  /**
   * One row of the operations list, holding seventeen fields. Only __typename is non-null; the
   * other sixteen are nullable because every other field in FIELDS is declared optional.
   */
  class Operation2(
    val __typename: String,
    val amount: BigDecimal?,
    val ccy: String?,
    val nomination: String?,
    val valueDate: Date?,
    val docStatus: String?,
    val senderBenefAcctNo: String?,
    val senderBenefName: String?,
    val operationSource: TransactionType?,
    val type: String?,
    val docKey: Long?,
    val docType: String?,
    val printUrl: String?,
    val swiftUrl: String?,
    val iconLink: String?,
    val isOut: Boolean?,
    val operationTitle: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // amount, valueDate and docKey are custom scalars (Decimal, DateTimeOffset,
          // LongGraphType). They are declared with forCustomType, so the cast to CustomTypeField only holds for
          // those indexes. If FIELDS is reordered, these indexes must move with it.
          writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, amount)
          writer.writeString(FIELDS[2], ccy)
          writer.writeString(FIELDS[3], nomination)
          writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, valueDate)
          writer.writeString(FIELDS[5], docStatus)
          writer.writeString(FIELDS[6], senderBenefAcctNo)
          writer.writeString(FIELDS[7], senderBenefName)
          // The enum is written as its rawValue string, the same form map reads back through
          // TransactionType.fromRawValue.
          writer.writeString(FIELDS[8], if (operationSource != null) operationSource.rawValue else null)
          writer.writeString(FIELDS[9], type)
          writer.writeCustom(FIELDS[10] as ResponseField.CustomTypeField, docKey)
          writer.writeString(FIELDS[11], docType)
          writer.writeString(FIELDS[12], printUrl)
          writer.writeString(FIELDS[13], swiftUrl)
          writer.writeString(FIELDS[14], iconLink)
          writer.writeBoolean(FIELDS[15], isOut)
          writer.writeString(FIELDS[16], operationTitle)
        }
      }
    }

    /**
     * Every field is compared with the same null-safe pattern, in FIELDS order.
     */
    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is Operation2) {
        return false
      }
      val that = o
      return this.__typename == that.__typename && (this.amount == null && that.amount == null || this.amount != null && this.amount == that.amount) && (this.ccy == null && that.ccy == null || this.ccy != null && this.ccy == that.ccy) && (this.nomination == null && that.nomination == null || this.nomination != null && this.nomination == that.nomination) && (this.valueDate == null && that.valueDate == null || this.valueDate != null && this.valueDate == that.valueDate) && (this.docStatus == null && that.docStatus == null || this.docStatus != null && this.docStatus == that.docStatus) && (this.senderBenefAcctNo == null && that.senderBenefAcctNo == null || this.senderBenefAcctNo != null && this.senderBenefAcctNo == that.senderBenefAcctNo) && (this.senderBenefName == null && that.senderBenefName == null || this.senderBenefName != null && this.senderBenefName == that.senderBenefName) && (this.operationSource == null && that.operationSource == null || this.operationSource != null && this.operationSource == that.operationSource) && (this.type == null && that.type == null || this.type != null && this.type == that.type) && (this.docKey == null && that.docKey == null || this.docKey != null && this.docKey == that.docKey) && (this.docType == null && that.docType == null || this.docType != null && this.docType == that.docType) && (this.printUrl == null && that.printUrl == null || this.printUrl != null && this.printUrl == that.printUrl) && (this.swiftUrl == null && that.swiftUrl == null || this.swiftUrl != null && this.swiftUrl == that.swiftUrl) && (this.iconLink == null && that.iconLink == null || this.iconLink != null && this.iconLink == that.iconLink) && (this.isOut == null && that.isOut == null || this.isOut != null && this.isOut == that.isOut) && (this.operationTitle == null && that.operationTitle == null || this.operationTitle != null && this.operationTitle == that.operationTitle)
    }

    /**
     * Same 31-multiplier chain as the outer query; a null field adds 0 before the next
     * multiplication.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (amount == null) 0 else amount.hashCode()
      h *= 31
      h += if (ccy == null) 0 else ccy.hashCode()
      h *= 31
      h += if (nomination == null) 0 else nomination.hashCode()
      h *= 31
      h += if (valueDate == null) 0 else valueDate.hashCode()
      h *= 31
      h += if (docStatus == null) 0 else docStatus.hashCode()
      h *= 31
      h += if (senderBenefAcctNo == null) 0 else senderBenefAcctNo.hashCode()
      h *= 31
      h += if (senderBenefName == null) 0 else senderBenefName.hashCode()
      h *= 31
      h += if (operationSource == null) 0 else operationSource.hashCode()
      h *= 31
      h += if (type == null) 0 else type.hashCode()
      h *= 31
      h += if (docKey == null) 0 else docKey.hashCode()
      h *= 31
      h += if (docType == null) 0 else docType.hashCode()
      h *= 31
      h += if (printUrl == null) 0 else printUrl.hashCode()
      h *= 31
      h += if (swiftUrl == null) 0 else swiftUrl.hashCode()
      h *= 31
      h += if (iconLink == null) 0 else iconLink.hashCode()
      h *= 31
      h += if (isOut == null) 0 else isOut.hashCode()
      h *= 31
      h += if (operationTitle == null) 0 else operationTitle.hashCode()
      return h
    }

    override fun toString(): String {
      return "Operation(" +
          "__typename=" + __typename + ", " +
          "amount=" + amount + ", " +
          "ccy=" + ccy + ", " +
          "nomination=" + nomination + ", " +
          "valueDate=" + valueDate + ", " +
          "docStatus=" + docStatus + ", " +
          "senderBenefAcctNo=" + senderBenefAcctNo + ", " +
          "senderBenefName=" + senderBenefName + ", " +
          "operationSource=" + operationSource + ", " +
          "type=" + type + ", " +
          "docKey=" + docKey + ", " +
          "docType=" + docType + ", " +
          "printUrl=" + printUrl + ", " +
          "swiftUrl=" + swiftUrl + ", " +
          "iconLink=" + iconLink + ", " +
          "isOut=" + isOut + ", " +
          "operationTitle=" + operationTitle +
          ")"
    }

    companion object {
      /**
       * Seventeen entries, indexes 0 to 16, in the order of the selection set in QUERY_DOCUMENT.
       * The custom scalars sit at 1 (Decimal), 4 (DateTimeOffset) and 10 (LongGraphType).
       * operationSource at 8 is declared with forEnum but read and written as a string.
       */
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("ccy", "ccy", null, true, null),
        ResponseField.forString("nomination", "nomination", null, true, null),
        ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
        ResponseField.forString("docStatus", "docStatus", null, true, null),
        ResponseField.forString("senderBenefAcctNo", "senderBenefAcctNo", null, true, null),
        ResponseField.forString("senderBenefName", "senderBenefName", null, true, null),
        ResponseField.forEnum("operationSource", "operationSource", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forString("docType", "docType", null, true, null),
        ResponseField.forString("printUrl", "printUrl", null, true, null),
        ResponseField.forString("swiftUrl", "swiftUrl", null, true, null),
        ResponseField.forString("iconLink", "iconLink", null, true, null),
        ResponseField.forBoolean("isOut", "isOut", null, true, null),
        ResponseField.forString("operationTitle", "operationTitle", null, true, null)
      )

      /**
       * Arguments are positional and match the constructor order. The casts to BigDecimal?, Date?
       * and Long? depend on the registered adapters returning exactly those types, and any other
       * type throws ClassCastException. operationSource is converted with fromRawValue only when
       * the string is non-null.
       */
      fun map(reader: ResponseReader): Operation2 {
        return Operation2(
          reader.readString(FIELDS[0])!!, reader.readCustomType(FIELDS[1] as ResponseField.CustomTypeField) as BigDecimal?, reader.readString(
            FIELDS[2]
          ), reader.readString(FIELDS[3]), reader.readCustomType(FIELDS[4] as ResponseField.CustomTypeField) as Date?, reader.readString(
            FIELDS[5]
          ), reader.readString(FIELDS[6]), reader.readString(FIELDS[7]), reader.readString(FIELDS[8])?.let { TransactionType.fromRawValue(it) }, reader.readString(
            FIELDS[9]
          ), reader.readCustomType(FIELDS[10] as ResponseField.CustomTypeField) as Long?, reader.readString(FIELDS[11]), reader.readString(
            FIELDS[12]
          ), reader.readString(FIELDS[13]), reader.readString(FIELDS[14]), reader.readBoolean(FIELDS[15]), reader.readString(FIELDS[16])
        )
      }
    }
  }

  /**
   * Carries the sort list returned beside a page of results, next to isMoreDataAvailable.
   */
  class Next(
    val __typename: String,
    val sort: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // A null sort list is written as null, and null elements are written as null strings.
          writer.writeList(FIELDS[1], sort) { list, listItemWriter ->
            if (list != null) {
              for (`$item` in list) {
                listItemWriter.writeString(`$item`)
              }
            }
          }
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is Next) {
        return false
      }
      val that = o
      return this.__typename == that.__typename && (this.sort == null && that.sort == null || this.sort != null && this.sort == that.sort)
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (sort == null) 0 else sort.hashCode()
      return h
    }

    override fun toString(): String {
      return "Next(" +
          "__typename=" + __typename + ", " +
          "sort=" + sort +
          ")"
    }

    companion object {
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("sort", "sort", null, true, null)
      )

      /**
       * Each list element is read as a string, so null entries stay null inside the list.
       */
      fun map(reader: ResponseReader): Next {
        return Next(
          reader.readString(FIELDS[0])!!,
          reader.readList(FIELDS[1]) { item ->
            item.readString()
          }
        )
      }
    }
  }

  companion object {
    /**
     * Created once and shared by every query instance through name().
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetOperationsElasticQuery"
      }
    }
    /**
     * Minified once when the companion is initialized. The ${'$'} pieces produce literal $ signs
     * inside the raw string without starting Kotlin templates. The declared variable types line up
     * with the marshaller: DateTimeOffset with DATETIMEOFFSET, Decimal with DECIMAL, and
     * [LongGraphType] with LONGGRAPHTYPE. direction "DESC" and includeTotals false are fixed in
     * the document, so no input can change them.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query GetOperationsElasticQuery(${'$'}requestIdentifier: String, ${'$'}take: Int, ${'$'}skip: Int, ${'$'}search: String, ${'$'}dateFrom: DateTimeOffset, ${'$'}dateTo: DateTimeOffset, ${'$'}amountFrom: Decimal, ${'$'}amountTo: Decimal, ${'$'}senderBenefName: String, ${'$'}senderBenefAcctNo: String, ${'$'}senderBenefInn: String, ${'$'}accountKeys: [LongGraphType], ${'$'}prodGroups: [String], ${'$'}sort: [String], ${'$'}docStatus: String) {
        operationsView {
          __typename
          getOperationsElastic(filter: {requestIdentifier: ${'$'}requestIdentifier, search: ${'$'}search, dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, amountFrom: ${'$'}amountFrom, amountTo: ${'$'}amountTo, senderBenefName: ${'$'}senderBenefName, senderBenefAcctNo: ${'$'}senderBenefAcctNo, senderBenefInn: ${'$'}senderBenefInn, accountKeys: ${'$'}accountKeys, prodGroups: ${'$'}prodGroups, sort: ${'$'}sort, docStatus: ${'$'}docStatus}, paging: {requestIdentifier: ${'$'}requestIdentifier, take: ${'$'}take, skip: ${'$'}skip, direction: "DESC"}, includeTotals: false) {
            __typename
            operations {
              __typename
              amount
              ccy
              nomination
              valueDate
              docStatus
              senderBenefAcctNo
              senderBenefName
              operationSource
              type
              docKey
              docType
              printUrl
              swiftUrl
              iconLink
              isOut
              operationTitle
            }
            isMoreDataAvailable
            next {
              __typename
              sort
            }
          }
        }
      }
      """.trimIndent()
    )
  }
}
