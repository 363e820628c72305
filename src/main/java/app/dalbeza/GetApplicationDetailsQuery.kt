/*
 * Describes one GraphQL query for the Apollo client. The query takes a single appKey variable,
 * supplies the query text and builds a JSON response into a tree of nullable Kotlin objects rooted
 * at Data. A parse call hands the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper and then Data.invoke. Each invoke reads its own fields through its
 * companion's responseFields array and calls the next level down, from ApplicationsView to Details
 * and on to its lists and nested objects. Each marshaller walks the same tree in the same field
 * order to write it back out, so the readers, marshallers, responseFields arrays and query text
 * must all agree position by position.
 */
package app.dalbeza

import app.banking.input.ApplicationType
import app.banking.input.GraphType
import app.fragment3.ApplicationEvvaViaFragment
import app.fragment3.SignRowObject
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
import okio.ByteString
import java.math.BigDecimal
import java.util.Date

/**
 * Method returns application details by app key.
 * Метод для получения данных по приложению (заявке) по его ключу
 */
class GetApplicationDetailsQuery(
  val appKey: Long
) : Query<GetApplicationDetailsQuery.Data, GetApplicationDetailsQuery.Data, Operation.Variables> {
  /**
   * Reads a response from a stream. SimpleOperationResponseParser builds the Response, getting
   * Data through responseFieldMapper and decoding custom scalars such as DATETIMEOFFSET and
   * DECIMAL with the given scalarTypeAdapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetApplicationDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they take the stream path above. A ByteString is
   * immutable, so the same bytes can be parsed again afterwards.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetApplicationDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT. How the Date and BigDecimal fields decode then
   * depends on which adapters that default set holds.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetApplicationDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same default adapters as the stream overload without adapters, reached through the
   * ByteString path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetApplicationDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the request body with automatic persisted queries off and the full query text included,
   * using the default scalar adapters. The appKey value is written by the variables marshaller
   * further down.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Returns a fixed identifier string to the library as-is. It is not computed from QUERY_DOCUMENT
   * here, so editing the query text leaves it unchanged.
   */
  override fun operationId(): String = "824707e7a47af4f6f44d92572db59534ae4ce021cf3c4ae8ecc778f6c52e77aa"

  /**
   * Returns the minified text, which the companion object builds once and every instance shares.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses the same flags as the no-argument version but takes the caller's adapters. A custom
   * LONGGRAPHTYPE adapter passed here changes how appKey is encoded.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose both flags. With withQueryDocument set to false, the body leaves out
   * QUERY_DOCUMENT and carries only what the composer writes for the operation and its variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data is both the raw and the wrapped type in the Query signature, so the parsed value passes
   * through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point of the read path. The response parser calls this mapper with a reader positioned
   * on the top-level data object, and Data.invoke takes it from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call with a single appKey entry; appKey 42, for example, gives
    // {appKey=42}. The key must match the $appKey name in QUERY_DOCUMENT and the variableName in
    // the argument map of ApplicationsView's details field.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["appKey"] = appKey
      return result
    }

    // Writes appKey as the LONGGRAPHTYPE custom scalar, so its JSON form comes from the adapter
    // registered for that type in the ScalarTypeAdapters used to compose the body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("appKey", GraphType.LONGGRAPHTYPE, appKey)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Root of the response tree. applicationsView is null when the server returns null for that
   * top-level field.
   */
  class Data(
    val applicationsView: ApplicationsView?
  ) : Operation.Data {
    /**
     * Writes the single root field through responseFields[0]. A null applicationsView writes a
     * null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(responseFields[0], applicationsView?.marshaller())
    }

    companion object {
      /**
       * Reads applicationsView and hands the nested reader to ApplicationsView.invoke, which reads
       * the rest of the tree below it.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          applicationsView = reader.readObject(responseFields[0]) { reader ->
            ApplicationsView.invoke(reader)
          }
        )
      }

      /**
       * Holds one entry whose response name and field name are both applicationsView, with no
       * arguments and nullable set to true. It matches the top-level selection in QUERY_DOCUMENT.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "applicationsView",
          "applicationsView",
          null,
          true,
          null
        )
      )
    }

    /**
     * Prints the whole nested tree through the nested toString methods.
     */
    override fun toString(): String = "Data(applicationsView=$applicationsView)"

    /**
     * Hashes the single field, using 0 when it is null, which keeps it consistent with equals
     * below.
     */
    override fun hashCode(): Int = applicationsView?.hashCode() ?: 0

    /**
     * Two roots are equal when their applicationsView trees are equal, and nested equals compares
     * every level down to list items.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (applicationsView != other.applicationsView) return false
      return true
    }
  }

  /**
   * Wrapper object that holds the details selected for one application through the appKey
   * argument.
   */
  class ApplicationsView(
    val __typename: String,
    val details: Details?
  ) {
    /**
     * Writes fields in the order of responseFields: __typename first, then details, with null
     * details written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeObject(responseFields[1], details?.marshaller())
    }

    companion object {
      /**
       * __typename is required. A missing or null value makes the !! throw NullPointerException,
       * which aborts the whole parse.
       */
      operator fun invoke(reader: ResponseReader): ApplicationsView = reader.run {
        ApplicationsView(
          __typename = reader.readString(responseFields[0])!!,
          details = reader.readObject(responseFields[1]) { reader ->
            Details.invoke(reader)
          }
        )
      }

      /**
       * The details entry has response name details and field name applicationDetails, matching
       * the alias in the query text. Its argument map marks appKey as a reference to the query
       * variable of that name, not a literal, so the argument takes the variable's value at run
       * time.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forObject(
          "details",
          "applicationDetails",
          mapOf(
            "appKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "appKey"
            )
          ),
          true,
          null
        )
      )
    }

    /**
     * Prints __typename and then the nested details, whose own toString lists all of its fields.
     */
    override fun toString(): String = "ApplicationsView(__typename=$__typename, details=$details)"

    /**
     * Starts from the __typename hash and folds in details with the usual multiplier of 31, using
     * 0 for null. Equal objects under equals below always get equal hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (details?.hashCode() ?: 0)
      return result
    }

    /**
     * Compares __typename first, then details. A null details is equal only to another null
     * details.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplicationsView) return false

      if (__typename != other.__typename) return false
      if (details != other.details) return false
      return true
    }
  }

  /**
   * Main payload for one application: descriptive strings, two dates, four lists of nested
   * objects, a list of signer strings and several nested objects. Every field except __typename is
   * nullable, and each list may also hold null items.
   */
  class Details(
    val __typename: String,
    val title: String?,
    val iconName: String?,
    val createDate: Date?,
    val fields: List<Field?>?,
    val signDate: Date?,
    val applicants: List<Applicant?>?,
    val attachments: List<Attachment?>?,
    val signers: List<String?>?,
    val signRows: List<SignRow?>?,
    val appStatus: AppStatus?,
    val errorDescription: String?,
    val contractUrl: String?,
    val applicationEvvavia: ApplicationEvvavia?,
    val signableObjectPermission: SignableObjectPermission?,
    val applicationType: ApplicationType?,
    val isDirector: Boolean?,
    val productName: String?
  ) {
    /**
     * Writes fields in the same index order as responseFields. Indices 3 and 5 are cast to
     * CustomTypeField because they were built with forCustomType; the cast would throw
     * ClassCastException if those entries were changed to another kind.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], title)
      writer.writeString(responseFields[2], iconName)
      writer.writeCustom(responseFields[3] as ResponseField.CustomTypeField, createDate)
      // In each list lambda, a null list skips the forEach through the safe call, and a null item
      // passes a null marshaller, so that item's slot is written as null.
      writer.writeList(responseFields[4], fields) { listItem, listItemWriter ->
        listItem?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeCustom(responseFields[5] as ResponseField.CustomTypeField, signDate)
      writer.writeList(responseFields[6], applicants) { listItem, listItemWriter ->
        listItem?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(responseFields[7], attachments) { listItem, listItemWriter ->
        listItem?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      // signers holds plain strings, so each item is written with writeString rather than as an
      // object.
      writer.writeList(responseFields[8], signers) { listItem, listItemWriter ->
        listItem?.forEach { item ->
          listItemWriter.writeString(item)
        }
      }
      // Each SignRow marshaller writes __typename plus the SignRowObject fragment's fields, so
      // each list item comes out as one flat object.
      writer.writeList(responseFields[9], signRows) { listItem, listItemWriter ->
        listItem?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      // Null nested objects write null. Non-null ones write through their own marshaller, which
      // again follows that type's responseFields order.
      writer.writeObject(responseFields[10], appStatus?.marshaller())
      writer.writeString(responseFields[11], errorDescription)
      writer.writeString(responseFields[12], contractUrl)
      writer.writeObject(responseFields[13], applicationEvvavia?.marshaller())
      writer.writeObject(responseFields[14], signableObjectPermission?.marshaller())
      // The enum is written as its raw string value, and a null applicationType writes null.
      writer.writeString(responseFields[15], applicationType?.rawValue)
      writer.writeBoolean(responseFields[16], isDirector)
      writer.writeString(responseFields[17], productName)
    }

    companion object {
      /**
       * Reads every field by its position in responseFields. Object lists read each element
       * through the matching type's invoke, signers reads plain strings, and applicationType is
       * read as a string and then passed to ApplicationType.fromRawValue only when it is non-null.
       */
      operator fun invoke(reader: ResponseReader): Details = reader.run {
        Details(
          __typename = reader.readString(responseFields[0])!!,
          title = reader.readString(responseFields[1]),
          iconName = reader.readString(responseFields[2]),
          createDate = reader.readCustomType<Date>(responseFields[3] as ResponseField.CustomTypeField),
          fields = reader.readList<Field>(responseFields[4]) { listItemReader ->
            listItemReader.readObject<Field> { reader ->
              Field.invoke(reader)
            }
          },
          signDate = reader.readCustomType<Date>(responseFields[5] as ResponseField.CustomTypeField),
          applicants = reader.readList<Applicant>(responseFields[6]) { listItemReader ->
            listItemReader.readObject<Applicant> { reader ->
              Applicant.invoke(reader)
            }
          },
          attachments = reader.readList<Attachment>(responseFields[7]) { listItemReader ->
            listItemReader.readObject<Attachment> { reader ->
              Attachment.invoke(reader)
            }
          },
          signers = reader.readList<String>(responseFields[8]) { listItemReader ->
            listItemReader.readString()
          },
          signRows = reader.readList<SignRow>(responseFields[9]) { listItemReader ->
            listItemReader.readObject<SignRow> { reader ->
              SignRow.invoke(reader)
            }
          },
          appStatus = reader.readObject<AppStatus>(responseFields[10]) { reader ->
            AppStatus.invoke(reader)
          },
          errorDescription = reader.readString(responseFields[11]),
          contractUrl = reader.readString(responseFields[12]),
          applicationEvvavia = reader.readObject<ApplicationEvvavia>(responseFields[13]) { reader ->
            ApplicationEvvavia.invoke(reader)
          },
          signableObjectPermission = reader.readObject<SignableObjectPermission>(responseFields[14]) { reader ->
            SignableObjectPermission.invoke(reader)
          },
          applicationType = reader.readString(responseFields[15])?.let { ApplicationType.fromRawValue(it) },
          isDirector = reader.readBoolean(responseFields[16]),
          productName = reader.readString(responseFields[17])
        )
      }

      /**
       * Response names come first and server field names second. title is the alias of
       * productDescription, so the server's productDescription lands in title while productName
       * stays a separate entry. createDate and signDate carry the DATETIMEOFFSET custom type,
       * which the reader turns into java.util.Date through the scalar adapters. applicationType is
       * declared with forEnum but is read and written as a string.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "title",
          "productDescription",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "iconName",
          "iconName",
          null,
          true,
          null
        ),
        ResponseField.forCustomType(
          "createDate",
          "createDate",
          null,
          true,
          GraphType.DATETIMEOFFSET,
          null
        ),
        ResponseField.forList(
          "fields",
          "fields",
          null,
          true,
          null
        ),
        ResponseField.forCustomType(
          "signDate",
          "signDate",
          null,
          true,
          GraphType.DATETIMEOFFSET,
          null
        ),
        ResponseField.forList(
          "applicants",
          "applicants",
          null,
          true,
          null
        ),
        ResponseField.forList(
          "attachments",
          "attachments",
          null,
          true,
          null
        ),
        ResponseField.forList(
          "signers",
          "signers",
          null,
          true,
          null
        ),
        ResponseField.forList(
          "signRows",
          "signRows",
          null,
          true,
          null
        ),
        ResponseField.forObject(
          "appStatus",
          "appStatus",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "errorDescription",
          "errorDescription",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "contractUrl",
          "contractUrl",
          null,
          true,
          null
        ),
        ResponseField.forObject(
          "applicationEvvavia",
          "applicationEvvavia",
          null,
          true,
          null
        ),
        ResponseField.forObject(
          "signableObjectPermission",
          "signableObjectPermission",
          null,
          true,
          null
        ),
        ResponseField.forEnum(
          "applicationType",
          "applicationType",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "isDirector",
          "isDirector",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "productName",
          "productName",
          null,
          true,
          null
        )
      )
    }

    /**
     * Prints every field, including the nested lists and objects, so the output grows with the
     * size of the response. It also includes applicant names and identifiers through
     * Applicant.toString.
     */
    override fun toString(): String {
      return "Details(__typename=$__typename, title=$title, iconName=$iconName, createDate=$createDate, fields=$fields, signDate=$signDate, applicants=$applicants, attachments=$attachments, signers=$signers, signRows=$signRows, appStatus=$appStatus, errorDescription=$errorDescription, contractUrl=$contractUrl, applicationEvvavia=$applicationEvvavia, signableObjectPermission=$signableObjectPermission, applicationType=$applicationType, isDirector=$isDirector, productName=$productName)"
    }

    /**
     * Folds all eighteen fields in declaration order with multiplier 31 and 0 for nulls. List
     * fields contribute the List hash, which depends on element order.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (iconName?.hashCode() ?: 0)
      result = 31 * result + (createDate?.hashCode() ?: 0)
      result = 31 * result + (fields?.hashCode() ?: 0)
      result = 31 * result + (signDate?.hashCode() ?: 0)
      result = 31 * result + (applicants?.hashCode() ?: 0)
      result = 31 * result + (attachments?.hashCode() ?: 0)
      result = 31 * result + (signers?.hashCode() ?: 0)
      result = 31 * result + (signRows?.hashCode() ?: 0)
      result = 31 * result + (appStatus?.hashCode() ?: 0)
      result = 31 * result + (errorDescription?.hashCode() ?: 0)
      result = 31 * result + (contractUrl?.hashCode() ?: 0)
      result = 31 * result + (applicationEvvavia?.hashCode() ?: 0)
      result = 31 * result + (signableObjectPermission?.hashCode() ?: 0)
      result = 31 * result + (applicationType?.hashCode() ?: 0)
      result = 31 * result + (isDirector?.hashCode() ?: 0)
      result = 31 * result + (productName?.hashCode() ?: 0)
      return result
    }

    /**
     * Compares all eighteen fields. Lists compare element by element in order, so two Details
     * holding the same items in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Details) return false

      if (__typename != other.__typename) return false
      if (title != other.title) return false
      if (iconName != other.iconName) return false
      if (createDate != other.createDate) return false
      if (fields != other.fields) return false
      if (signDate != other.signDate) return false
      if (applicants != other.applicants) return false
      if (attachments != other.attachments) return false
      if (signers != other.signers) return false
      if (signRows != other.signRows) return false
      if (appStatus != other.appStatus) return false
      if (errorDescription != other.errorDescription) return false
      if (contractUrl != other.contractUrl) return false
      if (applicationEvvavia != other.applicationEvvavia) return false
      if (signableObjectPermission != other.signableObjectPermission) return false
      if (applicationType != other.applicationType) return false
      if (isDirector != other.isDirector) return false
      if (productName != other.productName) return false
      return true
    }
  }

  /**
   * One applicant entry. responseUserId is a DECIMAL custom scalar held as BigDecimal, while the
   * other identifiers, including applicantInn and applicantPin, stay strings.
   */
  class Applicant(
    val __typename: String,
    val applicantInn: String?,
    val applicantOrgName: String?,
    val applicantPin: String?,
    val applicantType: String?,
    val firstName: String?,
    val lastName: String?,
    val responseUserId: BigDecimal?
  ) {
    /**
     * Writes the final field through the DECIMAL custom type entry, hence the cast to
     * CustomTypeField. All other fields are plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], applicantInn)
      writer.writeString(responseFields[2], applicantOrgName)
      writer.writeString(responseFields[3], applicantPin)
      writer.writeString(responseFields[4], applicantType)
      writer.writeString(responseFields[5], firstName)
      writer.writeString(responseFields[6], lastName)
      writer.writeCustom(responseFields[7] as ResponseField.CustomTypeField,
          responseUserId)
    }

    companion object {
      /**
       * Only __typename is required. Every other field may be null, and responseUserId is decoded
       * by the DECIMAL adapter.
       */
      operator fun invoke(reader: ResponseReader): Applicant = reader.run {
        Applicant(
          __typename = reader.readString(responseFields[0])!!,
          applicantInn = reader.readString(responseFields[1]),
          applicantOrgName = reader.readString(responseFields[2]),
          applicantPin = reader.readString(responseFields[3]),
          applicantType = reader.readString(responseFields[4]),
          firstName = reader.readString(responseFields[5]),
          lastName = reader.readString(responseFields[6]),
          responseUserId = reader.readCustomType<BigDecimal>(responseFields[7] as
              ResponseField.CustomTypeField)
        )
      }

      /**
       * Response name and field name are identical for every entry, so the applicants selection in
       * the query text uses no aliases.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "applicantInn",
          "applicantInn",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "applicantOrgName",
          "applicantOrgName",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "applicantPin",
          "applicantPin",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "applicantType",
          "applicantType",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "firstName",
          "firstName",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "lastName",
          "lastName",
          null,
          true,
          null
        ),
        ResponseField.forCustomType(
          "responseUserId",
          "responseUserId",
          null,
          true,
          GraphType.DECIMAL,
          null
        )
      )
    }

    /**
     * Prints names, applicantInn and applicantPin as they are, so any log line holding this object
     * contains those values.
     */
    override fun toString(): String {
      return "Applicant(__typename=$__typename, applicantInn=$applicantInn, applicantOrgName=$applicantOrgName, applicantPin=$applicantPin, applicantType=$applicantType, firstName=$firstName, lastName=$lastName, responseUserId=$responseUserId)"
    }

    /**
     * Folds the eight fields in declaration order. responseUserId contributes the BigDecimal hash,
     * which depends on scale as well as value.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (applicantInn?.hashCode() ?: 0)
      result = 31 * result + (applicantOrgName?.hashCode() ?: 0)
      result = 31 * result + (applicantPin?.hashCode() ?: 0)
      result = 31 * result + (applicantType?.hashCode() ?: 0)
      result = 31 * result + (firstName?.hashCode() ?: 0)
      result = 31 * result + (lastName?.hashCode() ?: 0)
      result = 31 * result + (responseUserId?.hashCode() ?: 0)
      return result
    }

    /**
     * BigDecimal equality also compares scale, so responseUserId values 1.0 and 1.00 make two
     * otherwise identical applicants unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Applicant) return false

      if (__typename != other.__typename) return false
      if (applicantInn != other.applicantInn) return false
      if (applicantOrgName != other.applicantOrgName) return false
      if (applicantPin != other.applicantPin) return false
      if (applicantType != other.applicantType) return false
      if (firstName != other.firstName) return false
      if (lastName != other.lastName) return false
      if (responseUserId != other.responseUserId) return false
      return true
    }
  }

  /**
   * One key/value entry of the application. The Kotlin names are aliases: value holds fieldValue,
   * type holds fieldType and key holds fieldDescription.
   */
  class Field(
    val __typename: String,
    val value: String?,
    val type: String?,
    val key: String?
  ) {
    /**
     * Writes under the alias names value, type and key, so a written object has the same shape the
     * reader expects, not the server's field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], value)
      writer.writeString(responseFields[2], type)
      writer.writeString(responseFields[3], key)
    }

    companion object {
      /**
       * Reads each string through its alias entry. Only __typename goes through !!, so a null
       * elsewhere stays null.
       */
      operator fun invoke(reader: ResponseReader): Field = reader.run {
        Field(
          __typename = reader.readString(responseFields[0])!!,
          value = reader.readString(responseFields[1]),
          type = reader.readString(responseFields[2]),
          key = reader.readString(responseFields[3])
        )
      }

      /**
       * The aliases must match the query text. Reading looks values up by the first argument, the
       * response name, so renaming an alias in only one of the two places makes that field read as
       * null.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "value",
          "fieldValue",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "type",
          "fieldType",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "key",
          "fieldDescription",
          null,
          true,
          null
        )
      )
    }

    /**
     * Prints the alias names, not the server field names.
     */
    override fun toString(): String {
      return "Field(__typename=$__typename, value=$value, type=$type, key=$key)"
    }

    /**
     * For a __typename of "A" (hash 65) and three null fields, the result is 65 × 31 × 31 × 31 =
     * 1,936,415.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (value?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (key?.hashCode() ?: 0)
      return result
    }

    /**
     * Each field is compared in declaration order, and the first mismatch ends the comparison with
     * false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Field) return false

      if (__typename != other.__typename) return false
      if (value != other.value) return false
      if (type != other.type) return false
      if (key != other.key) return false
      return true
    }
  }

  /**
   * A file attached to the application, given as a URL string and a display name, both of which
   * may be null.
   */
  class Attachment(
    val __typename: String,
    val fileUrl: String?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], fileUrl)
      writer.writeString(responseFields[2], name)
    }

    companion object {
      /**
       * Only __typename is forced non-null. fileUrl and name pass through as read.
       */
      operator fun invoke(reader: ResponseReader): Attachment = reader.run {
        Attachment(
          __typename = reader.readString(responseFields[0])!!,
          fileUrl = reader.readString(responseFields[1]),
          name = reader.readString(responseFields[2])
        )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "fileUrl",
          "fileUrl",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "name",
          "name",
          null,
          true,
          null
        )
      )
    }

    override fun toString(): String {
      return "Attachment(__typename=$__typename, fileUrl=$fileUrl, name=$name)"
    }

    /**
     * Starts from the __typename hash and adds fileUrl and then name, each multiplied in by 31,
     * with 0 for null.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fileUrl?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    /**
     * Two attachments are equal only when __typename, fileUrl and name all match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attachment) return false

      if (__typename != other.__typename) return false
      if (fileUrl != other.fileUrl) return false
      if (name != other.name) return false
      return true
    }
  }

  /**
   * Sign row whose content comes entirely from the SignRowObject fragment. It holds the object's
   * __typename plus a Fragments holder for the fragment data.
   */
  class SignRow(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so the
     * output is one flat object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the fragments spread into this object. Here there is only SignRowObject, and it
     * is required.
     */
    class Fragments(
      val signRowObject: SignRowObject
    ) {
      /**
       * writeFragment hands the fragment's marshaller the current writer, so its fields land next
       * to __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(signRowObject.marshaller())
      }

      companion object {
        /**
         * Reads the fragment from the same object that SignRow is reading. The !! throws
         * NullPointerException if readFragment returns null, which ends the parse of the whole
         * response.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            signRowObject = reader.readFragment(responseFields[0]) { reader ->
              SignRowObject.map(reader)
            }!!
          )
        }

        /**
         * The single fragment entry uses __typename as both its response name and field name, and
         * carries no conditions.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )
      }

      override fun toString(): String = "Fragments(signRowObject=$signRowObject)"

      /**
       * Delegates to the fragment's own hash, so two holders hash alike whenever their fragments
       * do.
       */
      override fun hashCode(): Int = signRowObject.hashCode()

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (signRowObject != other.signRowObject) return false
        return true
      }
    }

    companion object {
      /**
       * Reads __typename from the first entry, then builds Fragments from the same reader. That is
       * why the fragment's fields sit on this object and not under a separate key.
       */
      operator fun invoke(reader: ResponseReader): SignRow = reader.run {
        SignRow(
          __typename = reader.readString(responseFields[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )
    }

    override fun toString(): String = "SignRow(__typename=$__typename, fragments=$fragments)"

    /**
     * Combines __typename with the fragments hash using multiplier 31. fragments is never null, so
     * no 0 fallback is needed.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignRow) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
  }

  /**
   * Status block of the application: a colour string, a description key and a status string, all
   * optional and stored as received.
   */
  class AppStatus(
    val __typename: String,
    val color: String?,
    val descriptionKey: String?,
    val status: String?
  ) {
    /**
     * Writes the four fields in responseFields order, with nulls written as nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], color)
      writer.writeString(responseFields[2], descriptionKey)
      writer.writeString(responseFields[3], status)
    }

    companion object {
      /**
       * Only __typename is required. A null color, descriptionKey or status stays null.
       */
      operator fun invoke(reader: ResponseReader): AppStatus = reader.run {
        AppStatus(
          __typename = reader.readString(responseFields[0])!!,
          color = reader.readString(responseFields[1]),
          descriptionKey = reader.readString(responseFields[2]),
          status = reader.readString(responseFields[3])
        )
      }

      /**
       * Names match the query text one to one, with no aliases for this object.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "color",
          "color",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "descriptionKey",
          "descriptionKey",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "status",
          "status",
          null,
          true,
          null
        )
      )
    }

    override fun toString(): String {
      return "AppStatus(__typename=$__typename, color=$color, descriptionKey=$descriptionKey, status=$status)"
    }

    /**
     * Folds the three optional strings after __typename with multiplier 31 and 0 for null.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (color?.hashCode() ?: 0)
      result = 31 * result + (descriptionKey?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      return result
    }

    /**
     * Two statuses are equal only when all four strings match, null matching only null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AppStatus) return false

      if (__typename != other.__typename) return false
      if (color != other.color) return false
      if (descriptionKey != other.descriptionKey) return false
      if (status != other.status) return false
      return true
    }
  }

  /**
   * Same fragment layout as SignRow, carrying ApplicationEvvaViaFragment.
   */
  class ApplicationEvvavia(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written at the same level as __typename, so the written object
     * stays flat.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the required ApplicationEvvaViaFragment. The fragment itself carries its own
     * nested selections, such as operationResult and evvaviaDetail.
     */
    class Fragments(
      val applicationEvvaViaFragment: ApplicationEvvaViaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(applicationEvvaViaFragment.marshaller())
      }

      companion object {
        /**
         * The fragment result is required. A null from readFragment makes the !! throw
         * NullPointerException, which ends the parse of the whole response.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            applicationEvvaViaFragment = reader.readFragment(responseFields[0]) { reader ->
              ApplicationEvvaViaFragment.map(reader)
            }!!
          )
        }

        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )
      }

      override fun toString(): String = "Fragments(applicationEvvaViaFragment=$applicationEvvaViaFragment)"

      /**
       * Delegates to the fragment's hash, matching equals below, which compares only the fragment.
       */
      override fun hashCode(): Int = applicationEvvaViaFragment.hashCode()

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (applicationEvvaViaFragment != other.applicationEvvaViaFragment) return false
        return true
      }
    }

    companion object {
      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke, so both are read
       * from one response object.
       */
      operator fun invoke(reader: ResponseReader): ApplicationEvvavia =
          reader.run {
        ApplicationEvvavia(
          __typename = reader.readString(responseFields[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )
    }

    override fun toString(): String = "ApplicationEvvavia(__typename=$__typename, fragments=$fragments)"

    /**
     * Combines __typename and the fragments hash with multiplier 31. Neither value can be null
     * here.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplicationEvvavia) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
  }

  /**
   * Permission flags for the signable object. Only canCancel is selected, and it may be null,
   * which equals neither true nor false.
   */
  class SignableObjectPermission(
    val __typename: String,
    val canCancel: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      // A null canCancel writes null rather than false, so the tri-state value survives a round
      // trip.
      writer.writeBoolean(responseFields[1], canCancel)
    }

    companion object {
      /**
       * __typename is forced non-null. canCancel keeps whatever readBoolean returns, null
       * included.
       */
      operator fun invoke(reader: ResponseReader): SignableObjectPermission =
          reader.run {
        SignableObjectPermission(
          __typename = reader.readString(responseFields[0])!!,
          canCancel = reader.readBoolean(responseFields[1])
        )
      }

      /**
       * One required string entry and one nullable boolean entry, matching the
       * signableObjectPermission selection in the query text.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forBoolean(
          "canCancel",
          "canCancel",
          null,
          true,
          null
        )
      )
    }

    override fun toString(): String = "SignableObjectPermission(__typename=$__typename, canCancel=$canCancel)"

    /**
     * Boolean hashes are fixed, nonzero values for true and false, and null adds 0, so all three
     * states of canCancel give different contributions.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (canCancel?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignableObjectPermission) return false

      if (__typename != other.__typename) return false
      if (canCancel != other.canCancel) return false
      return true
    }
  }

  /**
   * Shared by every instance: the query text and operation name are built once, when the companion
   * object is first used.
   */
  companion object {
    /**
     * The text must declare every fragment it spreads, including OperationQueryResult, which is
     * used only inside ApplicationEvvaViaFragment. Minifying collapses whitespace and does not
     * change the meaning.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetApplicationDetailsQuery(\$appKey: LongGraphType!) {\n"+
        "  applicationsView {\n"+
        "    __typename\n"+
        "    details: applicationDetails(appKey: \$appKey) {\n"+
        "      __typename\n"+
        "      title: productDescription\n"+
        "      iconName\n"+
        "      createDate\n"+
        "      fields {\n"+
        "        __typename\n"+
        "        value: fieldValue\n"+
        "        type: fieldType\n"+
        "        key: fieldDescription\n"+
        "      }\n"+
        "      signDate\n"+
        "      applicants {\n"+
        "        __typename\n"+
        "        applicantInn\n"+
        "        applicantOrgName\n"+
        "        applicantPin\n"+
        "        applicantType\n"+
        "        firstName\n"+
        "        lastName\n"+
        "        responseUserId\n"+
        "      }\n"+
        "      attachments {\n"+
        "        __typename\n"+
        "        fileUrl\n"+
        "        name\n"+
        "      }\n"+
        "      signers\n"+
        "      signRows {\n"+
        "        __typename\n"+
        "        ...SignRowObject\n"+
        "      }\n"+
        "      appStatus {\n"+
        "        __typename\n"+
        "        color\n"+
        "        descriptionKey\n"+
        "        status\n"+
        "      }\n"+
        "      errorDescription\n"+
        "      contractUrl\n"+
        "      applicationEvvavia {\n"+
        "        __typename\n"+
        "        ...ApplicationEvvaViaFragment\n"+
        "      }\n"+
        "      signableObjectPermission {\n"+
        "        __typename\n"+
        "        canCancel\n"+
        "      }\n"+
        "      applicationType\n"+
        "      isDirector\n"+
        "      productName\n"+
        "    }\n"+
        "  }\n"+
        "}\n"+
        "fragment SignRowObject on SignRowObject {\n"+
        "  __typename\n"+
        "  id\n"+
        "  operator\n"+
        "  referenceKey\n"+
        "  rule\n"+
        "  signLevel\n"+
        "  signLevelObject {\n"+
        "    __typename\n"+
        "    descriptionKey\n"+
        "    level\n"+
        "    levelDescription\n"+
        "    orderCode\n"+
        "  }\n"+
        "  subProductCode\n"+
        "  amount\n"+
        "  benefAcctNo\n"+
        "  benefAcctBic\n"+
        "  currency\n"+
        "  docStatus\n"+
        "  senderAcctType\n"+
        "  senderAcctNo\n"+
        "}\n"+
        "fragment ApplicationEvvaViaFragment on ApplicationEvvaViaType {\n"+
        "  __typename\n"+
        "  operationResult {\n"+
        "    __typename\n"+
        "    ...OperationQueryResult\n"+
        "  }\n"+
        "  title\n"+
        "  subtitle\n"+
        "  date\n"+
        "  evvaviaDetail {\n"+
        "    __typename\n"+
        "    title\n"+
        "    details {\n"+
        "      __typename\n"+
        "      label\n"+
        "      value\n"+
        "      detailType\n"+
        "      currency\n"+
        "    }\n"+
        "  }\n"+
        "  evvaviaText\n"+
        "  agreeCheckBoxList\n"+
        "}\n"+
        "fragment OperationQueryResult on QueryResult {\n"+
        "  __typename\n"+
        "  isSuccess\n"+
        "  message\n"+
        "  resultCode\n"+
        "  resultStatus\n"+
        "  status\n"+
        "}"
    )

    /**
     * Returns the same text as the operation name declared at the start of QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetApplicationDetailsQuery"
    }
  }

  /**
   * Shows only appKey, the query's single input.
   */
  override fun toString(): String = "GetApplicationDetailsQuery(appKey=$appKey)"

  /**
   * Hashes appKey alone. For appKey 7 the Long hash is 7; for keys beyond 32 bits, the high and
   * low halves are combined with XOR.
   */
  override fun hashCode(): Int = appKey.hashCode()

  /**
   * Two queries are equal exactly when their appKey values are equal. Variables and the shared
   * constants play no part, since every instance holds the same ones apart from appKey.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetApplicationDetailsQuery) return false
    return true && appKey == other.appKey
  }
}
