/*
 * Builds one GraphQL query that sends up to nine filter variables and reads the result into a tree
 * of immutable classes: Data, then SignableObjectsView, then Items, which holds SignLevel and
 * SignableObject lists, and each SignableObject holds SignRow entries with a SignRowObject
 * fragment. The Apollo runtime first calls variables() and composeRequestBody() to send the
 * request, then parse() or responseFieldMapper() to build Data. Each nested class keeps a
 * RESPONSE_FIELDS array, and both its invoke reader and its marshaller() writer address fields by
 * index into that array. Those indices, the variable names and QUERY_DOCUMENT must stay in step.
 */
package app.dalbeza

import app.banking.input.GraphType
import app.fragment3.SignRowObject
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * Each optional filter is an Input. Input.absent(), the default, leaves the variable out of both
 * valueMap() and the marshalled variables. A defined Input, even one holding null, is sent. take
 * is a plain Int because the document declares $take: Int!, so every request carries it.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ClassName")
class GetSignableApplicationsToSignQuery(
  val lastItemKey: Input<Long> = Input.absent(),
  val take: Int,
  val dateFrom: Input<Date> = Input.absent(),
  val dateTo: Input<Date> = Input.absent(),
  val amountFrom: Input<BigDecimal> = Input.absent(),
  val amountTo: Input<BigDecimal> = Input.absent(),
  val applicationType: Input<String> = Input.absent(),
  val creator: Input<Long> = Input.absent(),
  val status: Input<String> = Input.absent()
) : Query<GetSignableApplicationsToSignQuery.Data, GetSignableApplicationsToSignQuery.Data, Operation.Variables> {
  /**
   * Hands the raw response to SimpleOperationResponseParser, which builds Data through
   * responseFieldMapper() and decodes custom scalars with the given adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSignableApplicationsToSignQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer and reuses the BufferedSource overload, so both
   * byte forms share one parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSignableApplicationsToSignQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. Custom scalar fields
   * such as appKey and runDate are then decoded only with whatever adapters DEFAULT carries.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSignableApplicationsToSignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSignableApplicationsToSignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same as composeRequestBody(ScalarTypeAdapters.DEFAULT): the full query document is embedded
   * and automatic persisted queries are off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variablesHolder: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variable names in QUERY_DOCUMENT and the "variableName" entries in
    // SignableObjectsView.RESPONSE_FIELDS, which the runtime resolves against this map. A mistyped
    // key leaves that argument unresolved.
    override fun valueMap(): Map<String, Any?> {
      val filterByNameParams = mutableMapOf<String, Any?>()
      // Example: a query built with take = 20 and only dateFrom defined yields a map of exactly
      // two entries, take → 20 and dateFrom → that Date. The other seven keys are missing rather
      // than mapped to null.
      if (lastItemKey.defined) filterByNameParams["lastItemKey"] = this@GetSignableApplicationsToSignQuery.lastItemKey.value
      // Written without a defined check because take is not wrapped in Input.
      filterByNameParams["take"] = this@GetSignableApplicationsToSignQuery.take
      if (dateFrom.defined) filterByNameParams["dateFrom"] = this@GetSignableApplicationsToSignQuery.dateFrom.value
      if (dateTo.defined) filterByNameParams["dateTo"] = this@GetSignableApplicationsToSignQuery.dateTo.value
      if (amountFrom.defined) filterByNameParams["amountFrom"] = this@GetSignableApplicationsToSignQuery.amountFrom.value
      if (amountTo.defined) filterByNameParams["amountTo"] = this@GetSignableApplicationsToSignQuery.amountTo.value
      if (applicationType.defined) filterByNameParams["applicationType"] =
        this@GetSignableApplicationsToSignQuery.applicationType.value
      if (creator.defined) filterByNameParams["creator"] = this@GetSignableApplicationsToSignQuery.creator.value
      if (status.defined) filterByNameParams["status"] = this@GetSignableApplicationsToSignQuery.status.value
      return filterByNameParams
    }

    // Writes the same variables as valueMap() in JSON form. Each defined check here must mirror
    // the one above, or the sent variables and the resolved arguments would disagree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        if (lastItemKey.defined) {
          // writeCustom hands the value to the adapter registered for that GraphType, so a Long or
          // Date is only serialized correctly when the ScalarTypeAdapters in use cover
          // LONGGRAPHTYPE and DATETIMEOFFSET.
          it.writeCustom("lastItemKey", GraphType.LONGGRAPHTYPE, this@GetSignableApplicationsToSignQuery.lastItemKey.value)
        }
        // Int! in the document, so it is written unconditionally and cannot be null.
        it.writeInt("take", take)
        if (dateFrom.defined) {
          it.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, this@GetSignableApplicationsToSignQuery.dateFrom.value)
        }
        if (dateTo.defined) {
          it.writeCustom("dateTo", GraphType.DATETIMEOFFSET, this@GetSignableApplicationsToSignQuery.dateTo.value)
        }
        if (amountFrom.defined) {
          // Both amount bounds go through the DECIMAL adapter with BigDecimal values. A defined
          // Input holding null is still written, as an explicit null.
          it.writeCustom("amountFrom", GraphType.DECIMAL, this@GetSignableApplicationsToSignQuery.amountFrom.value)
        }
        if (amountTo.defined) {
          it.writeCustom("amountTo", GraphType.DECIMAL, this@GetSignableApplicationsToSignQuery.amountTo.value)
        }
        if (applicationType.defined) {
          // applicationType and status are plain GraphQL Strings, so no custom adapter is
          // involved.
          it.writeString("applicationType", this@GetSignableApplicationsToSignQuery.applicationType.value)
        }
        if (creator.defined) {
          it.writeCustom("creator", GraphType.LONGGRAPHTYPE, this@GetSignableApplicationsToSignQuery.creator.value)
        }
        if (status.defined) {
          it.writeString("status", this@GetSignableApplicationsToSignQuery.status.value)
        }
      }
    }
  }

  /**
   * Keeps the same fixed choices as the no-argument overload, sending the full document without
   * persisted-query hashing, but lets the caller supply the scalar adapters used for the custom
   * variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * The general form, which the runtime can call to switch persisted-query behaviour or drop the
   * document text. All three overloads end in the same OperationRequestBodyComposer.compose call.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Name, id and document all come from companion constants, so every instance of this query
   * reports the same three values whatever its variables.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped result type are the same class here, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Returns the single holder built at construction rather than a new object per call.
   */
  override fun variables(): Operation.Variables = variablesHolder

  /**
   * The runtime invokes this mapper on the top-level response reader. Data.invoke then walks down
   * the nested companion invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Prints the Input wrappers themselves, so absent and defined filters appear as those wrappers
   * render, not as raw values.
   */
  override fun toString(): String =
      "GetSignableApplicationsToSignQuery(lastItemKey=$lastItemKey, take=$take, dateFrom=$dateFrom, dateTo=$dateTo, amountFrom=$amountFrom, amountTo=$amountTo, applicationType=$applicationType, creator=$creator, status=$status)"

  /**
   * Compares only the nine constructor values. variablesHolder is derived from them and takes no
   * part, so two queries with equal filters are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSignableApplicationsToSignQuery) return false
    if (lastItemKey != other.lastItemKey) return false
    if (take != other.take) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    if (amountFrom != other.amountFrom) return false
    if (amountTo != other.amountTo) return false
    if (applicationType != other.applicationType) return false
    if (creator != other.creator) return false
    if (status != other.status) return false
    return true
  }

  /**
   * Standard 31-based combination in constructor order. Worked through, a change of 1 in take
   * shifts the result by 31 multiplied seven more times, once for each later field, with Int
   * overflow wrapping silently.
   */
  override fun hashCode(): Int {
    var result = lastItemKey.hashCode()
    result = 31 * result + take
    result = 31 * result + dateFrom.hashCode()
    result = 31 * result + dateTo.hashCode()
    result = 31 * result + amountFrom.hashCode()
    result = 31 * result + amountTo.hashCode()
    result = 31 * result + applicationType.hashCode()
    result = 31 * result + creator.hashCode()
    result = 31 * result + status.hashCode()
    return result
  }

  /**
   * Root of the parsed result. signableObjectsView is nullable because its field is declared
   * optional in RESPONSE_FIELDS.
   */
  class Data(
    val signableObjectsView: SignableObjectsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // When the view is null, writeObject receives a null marshaller, so the field is written
        // as null instead of being omitted.
        it.writeObject(RESPONSE_FIELDS[0], signableObjectsView?.marshaller())
      }
    }

    override fun toString(): String = "Data(signableObjectsView=$signableObjectsView)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (signableObjectsView != other.signableObjectsView) return false
      return true
    }

    /**
     * Kotlin's Any?.hashCode() gives 0 for a null view, so no null check is needed.
     */
    override fun hashCode(): Int = signableObjectsView.hashCode()

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
      )

      // readObject calls the lambda only when the field holds an object. A null field leaves
      // signableObjectsView null.
      operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
        Data(
            signableObjectsView = readObject(RESPONSE_FIELDS[0]) { responseReader ->
              SignableObjectsView(responseReader)
            }
        )
      }
    }
  }

  /**
   * Wraps the searchSignableApplications result. Only __typename is guaranteed non-null.
   */
  class SignableObjectsView(
    val __typename: String,
    val items: Items?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], items?.marshaller())
      }
    }

    override fun toString(): String = "SignableObjectsView(__typename=$__typename, items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignableObjectsView) return false
      if (__typename != other.__typename) return false
      if (items != other.items) return false
      return true
    }

    override fun hashCode(): Int = (__typename.hashCode()) * 31 + (items.hashCode())

    companion object {
      // Entry 1 is read under the response name "items" while the server field is
      // searchSignableApplications, matching the alias in QUERY_DOCUMENT. Its argument map builds
      // the single filter object from nine variable references, one per constructor parameter.
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("items", "searchSignableApplications",
              mapOf<String, Any>("filter" to mapOf<String, Any>("lastItemKey" to mapOf<String, Any>("kind" to "Variable"
              , "variableName" to "lastItemKey"), "dateFrom" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "dateFrom"), "dateTo" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "dateTo"), "applicationType" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "applicationType"), "take" to mapOf<String, Any>("kind" to "Variable", "variableName" to "take"),
              "creator" to mapOf<String, Any>("kind" to "Variable", "variableName" to "creator"), "status" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "status"), "amountFrom" to mapOf<String,
              Any>("kind" to "Variable", "variableName" to "amountFrom"), "amountTo" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "amountTo"))), true, null)
      )

      // readString for __typename is forced with !!, so a response missing it throws a
      // NullPointerException while parsing instead of producing a partial object.
      operator fun invoke(responseReader: ResponseReader): SignableObjectsView = responseReader.run {
        SignableObjectsView(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            items = readObject(RESPONSE_FIELDS[1]) { responseReader -> Items(responseReader) }
        )
      }
    }
  }

  /**
   * Holds one result page: an optional count and two lists. Both the lists and their elements may
   * be null.
   */
  class Items(
    val __typename: String,
    val quantity: Int?,
    val signLevels: List<SignLevel?>?,
    val signableObjects: List<SignableObject?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // quantity is written as null when absent, matching its optional declaration.
        it.writeInt(RESPONSE_FIELDS[1], quantity)
        // Each list element is written through its own marshaller. A null element becomes a null
        // object, which keeps positions in the list.
        it.writeList(RESPONSE_FIELDS[2], signLevels) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        it.writeList(RESPONSE_FIELDS[3], signableObjects) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    override fun toString(): String =
        "Items(__typename=$__typename, quantity=$quantity, signLevels=$signLevels, signableObjects=$signableObjects)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Items) return false
      if (__typename != other.__typename) return false
      if (quantity != other.quantity) return false
      if (signLevels != other.signLevels) return false
      if (signableObjects != other.signableObjects) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null quantity contributes 0, the same as a quantity of 0, so those two cases hash alike
      // but are still unequal under equals.
      result = 31 * result + (quantity ?: 0)
      result = 31 * result + (signLevels?.hashCode() ?: 0)
      result = 31 * result + (signableObjects?.hashCode() ?: 0)
      return result
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("quantity", "quantity", null, true, null),
          ResponseField.forList("signLevels", "signLevels", null, true, null),
          ResponseField.forList("signableObjects", "signableObjects", null, true, null)
      )

      /**
       * Each list entry is read with reader.readObject, which hands a nested reader to the
       * element's invoke. Element order follows the response array.
       */
      operator fun invoke(responseReader: ResponseReader): Items = responseReader.run {
        Items(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            quantity = readInt(RESPONSE_FIELDS[1]),
            signLevels = readList(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject { responseReader ->
                SignLevel(responseReader)
              }
            },
            signableObjects = readList(RESPONSE_FIELDS[3]) { reader ->
              reader.readObject { responseReader ->
                SignableObject(responseReader)
              }
            }
        )
      }
    }
  }

  /**
   * One entry of the signLevels list. Only __typename is required, and orderCode is the sole
   * numeric field.
   */
  class SignLevel(
    val __typename: String,
    val descriptionKey: String?,
    val level: String?,
    val levelDescription: String?,
    val orderCode: Int?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. Indices 0 to 4 here must match those read in invoke
     * below.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], descriptionKey)
        it.writeString(RESPONSE_FIELDS[2], level)
        it.writeString(RESPONSE_FIELDS[3], levelDescription)
        it.writeInt(RESPONSE_FIELDS[4], orderCode)
      }
    }

    override fun toString(): String =
        "SignLevel(__typename=$__typename, descriptionKey=$descriptionKey, level=$level, levelDescription=$levelDescription, orderCode=$orderCode)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignLevel) return false
      if (__typename != other.__typename) return false
      if (descriptionKey != other.descriptionKey) return false
      if (level != other.level) return false
      if (levelDescription != other.levelDescription) return false
      if (orderCode != other.orderCode) return false
      return true
    }

    /**
     * Null fields contribute 0. For example, with every optional field null the result is h × 31⁴,
     * where h is the __typename hash, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (descriptionKey?.hashCode() ?: 0)
      result = 31 * result + (level?.hashCode() ?: 0)
      result = 31 * result + (levelDescription?.hashCode() ?: 0)
      result = 31 * result + (orderCode ?: 0)
      return result
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("descriptionKey", "descriptionKey", null, true, null),
          ResponseField.forString("level", "level", null, true, null),
          ResponseField.forString("levelDescription", "levelDescription", null, true, null),
          ResponseField.forInt("orderCode", "orderCode", null, true, null)
      )

      /**
       * descriptionKey, level, levelDescription and orderCode pass through as null when missing,
       * and only __typename is forced.
       */
      operator fun invoke(responseReader: ResponseReader): SignLevel = responseReader.run {
        SignLevel(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            descriptionKey = readString(RESPONSE_FIELDS[1]),
            level = readString(RESPONSE_FIELDS[2]),
            levelDescription = readString(RESPONSE_FIELDS[3]),
            orderCode = readInt(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * One signable item from the signableObjects list. appKey and runDate are custom scalars and the
   * rest are plain scalars or the signRows list.
   */
  class SignableObject(
    val __typename: String,
    val appKey: Long?,
    val status: String?,
    val runDate: Date?,
    val firstName: String?,
    val lastName: String?,
    val canCancel: Boolean?,
    val appType: String?,
    val appTypeDescription: String?,
    val appProductDescKey: String?,
    val signRows: List<SignRow?>?,
    val canShowEvvaVia: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // RESPONSE_FIELDS is typed as an array of ResponseField, so entries built with
        // forCustomType must be cast back to CustomTypeField before writeCustom accepts them. The
        // same applies at index 3.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, appKey)
        it.writeString(RESPONSE_FIELDS[2], status)
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, runDate)
        it.writeString(RESPONSE_FIELDS[4], firstName)
        it.writeString(RESPONSE_FIELDS[5], lastName)
        it.writeBoolean(RESPONSE_FIELDS[6], canCancel)
        it.writeString(RESPONSE_FIELDS[7], appType)
        it.writeString(RESPONSE_FIELDS[8], appTypeDescription)
        it.writeString(RESPONSE_FIELDS[9], appProductDescKey)
        // Each SignRow writes its __typename and then its fragment fields into the element writer.
        it.writeList(RESPONSE_FIELDS[10], signRows) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        it.writeBoolean(RESPONSE_FIELDS[11], canShowEvvaVia)
      }
    }

    override fun toString(): String =
        "SignableObject(__typename=$__typename, appKey=$appKey, status=$status, runDate=$runDate, firstName=$firstName, lastName=$lastName, canCancel=$canCancel, appType=$appType, appTypeDescription=$appTypeDescription, appProductDescKey=$appProductDescKey, signRows=$signRows, canShowEvvaVia=$canShowEvvaVia)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignableObject) return false
      if (__typename != other.__typename) return false
      if (appKey != other.appKey) return false
      if (status != other.status) return false
      if (runDate != other.runDate) return false
      if (firstName != other.firstName) return false
      if (lastName != other.lastName) return false
      if (canCancel != other.canCancel) return false
      if (appType != other.appType) return false
      if (appTypeDescription != other.appTypeDescription) return false
      if (appProductDescKey != other.appProductDescKey) return false
      if (signRows != other.signRows) return false
      if (canShowEvvaVia != other.canShowEvvaVia) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (appKey?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (runDate?.hashCode() ?: 0)
      result = 31 * result + (firstName?.hashCode() ?: 0)
      result = 31 * result + (lastName?.hashCode() ?: 0)
      result = 31 * result + (canCancel?.hashCode() ?: 0)
      result = 31 * result + (appType?.hashCode() ?: 0)
      result = 31 * result + (appTypeDescription?.hashCode() ?: 0)
      result = 31 * result + (appProductDescKey?.hashCode() ?: 0)
      result = 31 * result + (signRows?.hashCode() ?: 0)
      result = 31 * result + (canShowEvvaVia?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Twelve entries, addressed by index in both invoke and marshaller(). Inserting or
       * reordering a field means updating every index in those two functions.
       */
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("appKey", "appKey", null, true, GraphType.LONGGRAPHTYPE, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forCustomType("runDate", "runDate", null, true, GraphType.DATETIMEOFFSET, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
          ResponseField.forString("appType", "appType", null, true, null),
          ResponseField.forString("appTypeDescription", "appTypeDescription", null, true, null),
          ResponseField.forString("appProductDescKey", "appProductDescKey", null, true, null),
          ResponseField.forList("signRows", "signRows", null, true, null),
          ResponseField.forBoolean("canShowEvvaVia", "canShowEvvaVia", null, true, null)
      )

      /**
       * Builds the object field by field from the same reader. Only __typename is forced non-null.
       */
      operator fun invoke(responseReader: ResponseReader): SignableObject = responseReader.run {
        SignableObject(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            appKey = readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            status = readString(RESPONSE_FIELDS[2]),
            runDate = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
            firstName = readString(RESPONSE_FIELDS[4]),
            lastName = readString(RESPONSE_FIELDS[5]),
            canCancel = readBoolean(RESPONSE_FIELDS[6]),
            appType = readString(RESPONSE_FIELDS[7]),
            appTypeDescription = readString(RESPONSE_FIELDS[8]),
            appProductDescKey = readString(RESPONSE_FIELDS[9]),
            signRows = readList(RESPONSE_FIELDS[10]) { reader ->
              reader.readObject { responseReader ->
                SignRow(responseReader)
              }
            },
            canShowEvvaVia = readBoolean(RESPONSE_FIELDS[11])
        )
      }
    }
  }

  /**
   * A signRows element. Its data lives in the SignRowObject fragment, while this class keeps only
   * __typename alongside it.
   */
  class SignRow(
    /**
     * The GraphQL type corresponding to SignRow.
     */
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's marshaller writes into the same writer, so the fragment fields end up
        // flat beside __typename rather than nested under a key.
        fragments.marshaller().marshal(it)
      }
    }

    override fun toString(): String = "SignRow(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignRow) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int = (__typename.hashCode()) * 31 + (fragments.hashCode())

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      // Fragments reads from the same responseReader as __typename, because fragment fields sit on
      // the same response object.
      operator fun invoke(responseReader: ResponseReader): SignRow = responseReader.run {
        SignRow(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(responseReader)
        )
      }
    }

    /**
     * Holds the SignRowObject fragment read from the row. The fragment is required, so it is
     * non-null.
     */
    class Fragments(
      val signRowObject: SignRowObject
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          // writeFragment merges whatever SignRowObject.marshaller() writes into the current
          // object.
          it.writeFragment(signRowObject.marshaller())
        }
      }

      override fun toString(): String = "Fragments(signRowObject=$signRowObject)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (signRowObject != other.signRowObject) return false
        return true
      }

      override fun hashCode(): Int = signRowObject.hashCode()

      companion object {
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        // readFragment runs SignRowObject.map on the current reader. The !! throws if it returns
        // null, so a row whose fragment cannot be read fails the whole parse.
        operator fun invoke(responseReader: ResponseReader): Fragments = responseReader.run {
          Fragments(
              signRowObject = readFragment(RESPONSE_FIELDS[0]) { responseReader ->
                SignRowObject.map(responseReader)
              }!!
          )
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "ed2512465017421f164bb7420ecdab1b1ea5ba4592057a4f5bf241714ca9fb25"

    /**
     * trimMargin strips the leading margin bars, and ${'$'} yields a literal dollar sign inside
     * the raw string. The result is then minified. The SignRowObject fragment definition is
     * appended because the operation spreads it inside signRows.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetSignableApplicationsToSignQuery(${'$'}lastItemKey: LongGraphType, ${'$'}take: Int!, ${'$'}dateFrom: DateTimeOffset = null, ${'$'}dateTo: DateTimeOffset = null, ${'$'}amountFrom: Decimal = null, ${'$'}amountTo: Decimal = null, ${'$'}applicationType: String = null, ${'$'}creator: LongGraphType = null, ${'$'}status: String = null) {
        |  signableObjectsView {
        |    __typename
        |    items: searchSignableApplications(filter: {lastItemKey: ${'$'}lastItemKey, dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, applicationType: ${'$'}applicationType, take: ${'$'}take, creator: ${'$'}creator, status: ${'$'}status, amountFrom: ${'$'}amountFrom, amountTo: ${'$'}amountTo}) {
        |      __typename
        |      quantity
        |      signLevels {
        |        __typename
        |        descriptionKey
        |        level
        |        levelDescription
        |        orderCode
        |      }
        |      signableObjects {
        |        __typename
        |        appKey
        |        status
        |        runDate
        |        firstName
        |        lastName
        |        canCancel
        |        appType
        |        appTypeDescription
        |        appProductDescKey
        |        signRows {
        |          __typename
        |          ...SignRowObject
        |        }
        |        canShowEvvaVia
        |      }
        |    }
        |  }
        |}
        |fragment SignRowObject on SignRowObject {
        |  __typename
        |  id
        |  operator
        |  referenceKey
        |  rule
        |  signLevel
        |  signLevelObject {
        |    __typename
        |    descriptionKey
        |    level
        |    levelDescription
        |    orderCode
        |  }
        |  subProductCode
        |  amount
        |  benefAcctNo
        |  benefAcctBic
        |  currency
        |  docStatus
        |  senderAcctType
        |  senderAcctNo
        |}
        """.trimMargin())

    /**
     * Returned by name(). Its text matches the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSignableApplicationsToSignQuery"
    }
  }
}
