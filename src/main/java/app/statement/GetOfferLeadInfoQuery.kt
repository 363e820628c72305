/*
 * Defines a GraphQL query with no variables that fetches one lead record nested under
 * businessOffersView, for use with the Apollo client. When a response is parsed,
 * SimpleOperationResponseParser calls responseFieldMapper(), which hands the reader to
 * Data.DataMapper. That mapper descends through BusinessOffersViewMapper into ResultMapper, and
 * each level reads by index from its own private FIELDS array. The marshallers walk the same tree
 * in the other direction, writing each level into a ResponseWriter. At every level, the index
 * order in FIELDS must match both the reads and the writes. The request body is built from this
 * object's operation id, name and minified document.
 */
package app.statement

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Has no mutable state, so one instance can compose and parse any number of requests; the parse
 * and compose overloads all end in the same two library helpers.
 */
class GetOfferLeadInfoQuery : Query<GetOfferLeadInfoQuery.Data, GetOfferLeadInfoQuery.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Data is both the raw and the wrapped type, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * The query takes no arguments, so the composed body carries the library's empty variables
   * object.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * Entry point for the parser: each call returns a new mapper that delegates to DataMapper to
   * build the root of the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): GetOfferLeadInfoQuery.Data {
        return Data.DataMapper.read(responseReader)
      }
    }
  }

  /**
   * IOException comes from reading a malformed or truncated source; the other parse overloads end
   * here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they go through the source-based overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, which is enough here because the query only reads String
   * fields.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body sends the full
   * minified document, not the operation id alone.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Middle level of the tree: __typename is required, while result may be null when the server
   * returns no lead.
   */
  class BusinessOffersView(
    val __typename: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // A null result gives a null marshaller, so the field is written as an explicit null,
          // not skipped.
          writer.writeObject(FIELDS[1], result?.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is BusinessOffersView) {
        return false
      }
      val that = other as BusinessOffersView
      return (this@BusinessOffersView.__typename == that.__typename) && (result == that.result)
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      // A null result contributes 0, so for a view with no result the hash is 31 times the hash of
      // __typename.
      h = 31 * h + (result?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String {
      return ("BusinessOffersView("
          + "__typename=" + __typename + ", "
          + "result=" + result
          + ")")
    }

    object BusinessOffersViewMapper {
      fun read(reader: ResponseReader): BusinessOffersView {

        // FIELDS[0] is declared non-optional, and the !! makes a missing __typename throw
        // NullPointerException instead of building a partial object.
        return BusinessOffersView(
          reader.readString(FIELDS[0])!!,
          reader.readObject<Result>(FIELDS[1]) { reader ->
            Result.ResultMapper.read(reader)
          }
        )
      }

    }

    companion object {
      /**
       * The response name "result" differs from the schema field "getOfferLeadInfo"; this matches
       * the alias in QUERY_DOCUMENT, and the reader looks up the JSON key by the response name.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
            null), ResponseField.forObject("result",
            "getOfferLeadInfo", null, true, null)
        )
    }
  }

  /**
   * Root of the parsed response; the single field is nullable, so a response without
   * businessOffersView still maps to a Data holding null.
   */
  class Data(
    val businessOffersView: BusinessOffersView?
  ) :  Operation.Data{
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(FIELDS[0], businessOffersView?.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val that = other as Data
      return (businessOffersView == that.businessOffersView)
    }

    override fun hashCode(): Int {
      // Returns 0 for an empty root, so two Data objects that both hold null are equal and hash
      // alike.
      return businessOffersView?.hashCode() ?: 0
    }



    object DataMapper {
      /**
       * readObject calls the lambda only when the field is present and not null, so
       * BusinessOffersViewMapper never sees a null object.
       */
      fun read(reader: ResponseReader): Data {
        return Data(
          reader.readObject<BusinessOffersView>(FIELDS[0]) { reader ->
            BusinessOffersView.BusinessOffersViewMapper.read(reader)
          }
        )
      }
    }

    override fun toString(): String {
      return ("Data("
          + "businessOffersView=" + businessOffersView
          + ")")
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("businessOffersView", "businessOffersView", null, true,
            null)
        )
    }
  }

  // start Result
   class Result(
  val __typename: String,
  val organizationName: String?,
  val identificationCode: String?,
  val fullName: String?,
  val phone: String?,
  val email: String?,
  val termsAndConditions: String?
)
  {


    /**
     * Writes all seven values in FIELDS order; null optional values are written as nulls.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], organizationName)
          writer.writeString(FIELDS[2], identificationCode)
          writer.writeString(FIELDS[3], fullName)
          writer.writeString(FIELDS[4], phone)
          writer.writeString(FIELDS[5], email)
          writer.writeString(FIELDS[6], termsAndConditions)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Result) {
        return false
      }
      val that = other as Result
      return (this@Result.__typename == that.__typename) && (organizationName == that.organizationName) && (identificationCode == that.identificationCode) && (fullName == that.fullName) && (phone == that.phone) && (email == that.email) && (termsAndConditions == that.termsAndConditions)
    }

    /**
     * Folds each field into the hash with the usual multiply-by-31 step, adding 0 for each null
     * optional value. For example, with every optional value null the result is the hash of
     * __typename times 31 to the sixth power, with Int overflow.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h = 31 * h + (organizationName?.hashCode() ?: 0)
      h = 31 * h + (identificationCode?.hashCode() ?: 0)
      h = 31 * h + (fullName?.hashCode() ?: 0)
      h = 31 * h + (phone?.hashCode() ?: 0)
      h = 31 * h + (email?.hashCode() ?: 0)
      h = 31 * h + (termsAndConditions?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String {
      return ("Result("
          + "__typename=" + __typename + ", "
          + "organizationName=" + organizationName + ", "
          + "identificationCode=" + identificationCode + ", "
          + "fullName=" + fullName + ", "
          + "phone=" + phone + ", "
          + "email=" + email + ", "
          + "termsAndConditions=" + termsAndConditions
          + ")")
    }

    object ResultMapper {
      fun read(reader: ResponseReader): Result {
        // Only __typename is forced non-null; the six lead fields stay null when absent, and each
        // index matches the FIELDS entry of the same name.
        return Result(
          reader.readString(FIELDS[0])!!,  reader.readString(FIELDS[1]),
            reader.readString(FIELDS[2]),
          reader.readString(FIELDS[3]),
          reader.readString(FIELDS[4]),
          reader.readString(FIELDS[5]),
          reader.readString(FIELDS[6])
        )
      }

    }

    companion object {
      /**
       * Index order here sets the read and write order above, so adding or reordering a field
       * means changing the constructor call, the marshaller and this array together.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
            null),
          ResponseField.forString("organizationName", "organizationName", null,
            true, null),
          ResponseField.forString("identificationCode",
            "identificationCode", null, true, null),
          ResponseField.forString("fullName", "fullName", null, true,
            null),
          ResponseField.forString("phone", "phone", null, true,
            null),
          ResponseField.forString("email", "email", null, true,
            null),
          ResponseField.forString("termsAndConditions", "termsAndConditions", null, true,
            null)
        )
    }
  }


  companion object {
    private const val OPERATION_ID: String = "693f7629078a3e5ab04ad594acbc3cb641a9ac8fd413bbb9e9f4d3c336ccf9bf"

    /**
     * Minified once when the companion is initialized; the aliases and selections in this text
     * must match the FIELDS arrays, or the mappers will look up keys the server never returns.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        ("query GetOfferLeadInfo {\n"
          + "  businessOffersView {\n"

          + "    __typename\n"
          + "    result: getOfferLeadInfo {\n"
          + "      __typename\n"
          + "      organizationName\n"
          + "      identificationCode\n"
          + "      fullName\n"
          + "      phone\n"
          + "      email\n"
          + "      termsAndConditions\n"
          + "    }\n"
          + "  }\n"
          + "}")
    )

    /**
     * Returned by name(); it is the same operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetOfferLeadInfo"
      }
    }
  }

}
