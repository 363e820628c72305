/*
 * Defines a GraphQL query with no variables that fetches one customer profile record nested under
 * commonView and turns the JSON response into typed Kotlin objects. Requests are built by
 * OperationRequestBodyComposer from this object, which supplies the minified query document, the
 * operation id and empty variables. Responses pass through SimpleOperationResponseParser, which
 * uses responseFieldMapper to call Data.map, then CommonView.map, then GetMedaliaData.map. Each
 * nested class keeps a private FIELDS array whose indexes its map and marshaller methods share,
 * and those entries mirror the selection set in QUERY_DOCUMENT. The marshaller methods write the
 * same objects back out in the shape the parser reads.
 */
package app.statement

import app.banking.input.GraphType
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
import java.math.BigDecimal
import okio.ByteString

/**
 * Data serves as both the parsed type and the wrapped result type, which is why wrapData can hand
 * its argument back unchanged.
 */
class MedaliaDataQuery : Query<MedaliaDataQuery.Data, MedaliaDataQuery.Data, Operation.Variables> {
  /**
   * Reads the response from an open stream, and the other parse overloads all end up here. The
   * parser drives the reading through responseFieldMapper and adds any GraphQL errors to the
   * returned Response.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<MedaliaDataQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<MedaliaDataQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the one below use ScalarTypeAdapters.DEFAULT, so they convert the DECIMAL
   * fields only through whatever adapters DEFAULT holds.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<MedaliaDataQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<MedaliaDataQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the fixed choices of no automatic persisted queries and the full query text in the body,
   * together with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Identity mapping: the caller gets exactly the Data built by Data.map, or null when the
   * response had no data.
   */
  override fun wrapData(data: MedaliaDataQuery.Data?): MedaliaDataQuery.Data? {
    return data
  }

  /**
   * The query declares no arguments, so the request body carries an empty variables object.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Entry point for parsing: the parser calls this mapper with a reader positioned at the
   * response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<MedaliaDataQuery.Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      MedaliaDataQuery.Data.map(responseReader)
    }
  }


  /**
   * Lets the caller choose whether automatic persisted queries are used and whether the query text
   * is included. The other two composeRequestBody overloads pin these flags to false and true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                  scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
      )
    }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Root of the response tree; commonView is null when the server returns null or omits it.
   */
  data class Data(
    val commonView: CommonView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null commonView writes a null object instead of calling a nested marshaller.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(FIELDS[0], commonView?.marshaller())
      }
    }

    companion object {
      /**
       * Index 0 is shared by map and marshaller. The fourth argument, true, marks commonView as
       * optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("commonView", "commonView", null, true, null)
      )

      fun map(responseReader: ResponseReader): Data  {
        return Data(
          commonView = responseReader.readObject(FIELDS[0]) {
            // The reader passed here is scoped to the commonView object, so CommonView.map reads
            // its fields relative to that object.
            CommonView.map(it)
          }
        )
      }
    }
  }

  data class CommonView(
    val __typename: String,
    val getMedaliaData: GetMedaliaData?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Writes the nested object, or null when getMedaliaData is absent, so a round trip keeps
        // the null.
        writer.writeObject(FIELDS[1], getMedaliaData?.marshaller())
      }
    }

    companion object {
      /**
       * __typename is declared required (false), and getMedaliaData is declared optional (true).
       * Map enforces the first with a non-null assertion.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("getMedaliaData", "getMedaliaData", null, true, null)
      )

      fun map(responseReader: ResponseReader): CommonView  {
        // The `!!` on __typename throws NullPointerException if the server sends no typename, so
        // parsing fails instead of returning a partial object.
        return CommonView(
          __typename = responseReader.readString(FIELDS[0])!!,
          getMedaliaData = responseReader.readObject(
            FIELDS[1]
          ) { GetMedaliaData.map(it) }
        )
      }
    }
  }

  /**
   * Flat record of 23 properties. Every property except __typename is nullable, so any profile
   * attribute the server leaves out simply comes back as null.
   */
  data class GetMedaliaData(
    val __typename: String,
    val age: BigDecimal?,
    val appLanguage: String?,
    val clientSegment: String?,
    val clientType: String?,
    val companyEmail: String?,
    val companyName: String?,
    val companyNameEng: String?,
    val customerId: BigDecimal?,
    val financialPhoneNumber: String?,
    val firstName: String?,
    val firstNameEng: String?,
    val individualSegment: String?,
    val isStaff: Boolean?,
    val lastName: String?,
    val lastNameEng: String?,
    val loyalty: String?,
    val mobileNumber: String?,
    val preferredLanguage: String?,
    val responseClientKey: BigDecimal?,
    val responseEmail: String?,
    val sex: String?,
    val companyInn: String?
  ) {
    /**
     * Writes each property under the FIELDS entry with the same index as in map. Strings, booleans
     * and DECIMAL custom types each use their own writer call.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The cast holds only because index 1 was built with forCustomType. The same goes for
        // indexes 8 (customerId) and 19 (responseClientKey). Moving entries in FIELDS without
        // updating these indexes causes a ClassCastException or writes a value under the wrong
        // name.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, age)
        writer.writeString(FIELDS[2], appLanguage)
        writer.writeString(FIELDS[3], clientSegment)
        writer.writeString(FIELDS[4], clientType)
        writer.writeString(FIELDS[5], companyEmail)
        writer.writeString(FIELDS[6], companyName)
        writer.writeString(FIELDS[7], companyNameEng)
        writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, customerId)
        writer.writeString(FIELDS[9], financialPhoneNumber)
        writer.writeString(FIELDS[10], firstName)
        writer.writeString(FIELDS[11], firstNameEng)
        writer.writeString(FIELDS[12], individualSegment)
        writer.writeBoolean(FIELDS[13], isStaff)
        writer.writeString(FIELDS[14], lastName)
        writer.writeString(FIELDS[15], lastNameEng)
        writer.writeString(FIELDS[16], loyalty)
        writer.writeString(FIELDS[17], mobileNumber)
        writer.writeString(FIELDS[18], preferredLanguage)
        writer.writeCustom(FIELDS[19] as ResponseField.CustomTypeField, responseClientKey)
        writer.writeString(FIELDS[20], responseEmail)
        writer.writeString(FIELDS[21], sex)
        writer.writeString(FIELDS[22], companyInn)
      }
    }

    companion object {
      /**
       * Order is significant. Adding a field means adding a constructor property, an entry here, a
       * read in map, a write in marshaller, and the field in QUERY_DOCUMENT, all in the same
       * position.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("age", "age", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("appLanguage", "appLanguage", null, true, null),
        ResponseField.forString("clientSegment", "clientSegment", null, true, null),
        ResponseField.forString("clientType", "clientType", null, true, null),
        ResponseField.forString("companyEmail", "companyEmail", null, true, null),
        ResponseField.forString("companyName", "companyName", null, true, null),
        ResponseField.forString("companyNameEng", "companyNameEng", null, true, null),
        ResponseField.forCustomType("customerId", "customerId", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("financialPhoneNumber", "financialPhoneNumber", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("firstNameEng", "firstNameEng", null, true, null),
        ResponseField.forString("individualSegment", "individualSegment", null, true, null),
        ResponseField.forBoolean("isStaff", "isStaff", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("lastNameEng", "lastNameEng", null, true, null),
        ResponseField.forString("loyalty", "loyalty", null, true, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forString("preferredLanguage", "preferredLanguage", null, true, null),
        ResponseField.forCustomType("responseClientKey", "responseClientKey", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("responseEmail", "responseEmail", null, true, null),
        ResponseField.forString("sex", "sex", null, true, null),
        ResponseField.forString("companyInn", "companyInn", null, true, null)
      )

      /**
       * Reads fields in FIELDS order. The three DECIMAL fields go through readCustomType, which
       * relies on the scalar adapters given to parse to produce a BigDecimal for
       * GraphType.DECIMAL.
       */
      fun map(responseReader: ResponseReader): GetMedaliaData  {
        return GetMedaliaData(
          __typename = responseReader.readString(FIELDS[0])!!,
          age = responseReader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
          appLanguage = responseReader.readString(FIELDS[2]),
          clientSegment = responseReader.readString(FIELDS[3]),
          clientType = responseReader.readString(FIELDS[4]),
          companyEmail = responseReader.readString(FIELDS[5]),
          companyName = responseReader.readString(FIELDS[6]),
          companyNameEng = responseReader.readString(FIELDS[7]),
          customerId = responseReader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField),
          financialPhoneNumber = responseReader.readString(FIELDS[9]),
          firstName = responseReader.readString(FIELDS[10]),
          firstNameEng = responseReader.readString(FIELDS[11]),
          individualSegment = responseReader.readString(FIELDS[12]),
          isStaff = responseReader.readBoolean(FIELDS[13]),
          lastName = responseReader.readString(FIELDS[14]),
          lastNameEng = responseReader.readString(FIELDS[15]),
          loyalty = responseReader.readString(FIELDS[16]),
          mobileNumber = responseReader.readString(FIELDS[17]),
          preferredLanguage = responseReader.readString(FIELDS[18]),
          responseClientKey = responseReader.readCustomType<BigDecimal>(FIELDS[19] as ResponseField.CustomTypeField),
          responseEmail = responseReader.readString(FIELDS[20]),
          sex = responseReader.readString(FIELDS[21]),
          companyInn = responseReader.readString(FIELDS[22])
        )
      }
    }
  }

  companion object {
    /**
     * Returned verbatim by operationId and handed to the request body composer together with the
     * query document.
     */
    private const val OPERATION_ID: String = "66a4e2cc76adaa621b518fff095fb7648e0cd52da45dedd8aa2b2bf68ab8f423"

    /**
     * Minified once, when the companion object is initialized. The selection set must list the
     * same fields that the FIELDS arrays of the nested classes read, or map will find missing
     * values.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query getZalbetiaData {
        commonView {
          __typename
          getMedaliaData {
            __typename
            age
            appLanguage
            clientSegment
            clientType
            companyEmail
            companyName
            companyNameEng
            customerId
            financialPhoneNumber
            firstName
            firstNameEng
            individualSegment
            isStaff
            lastName
            lastNameEng
            loyalty
            mobileNumber
            preferredLanguage
            responseClientKey
            responseEmail
            sex
            companyInn
          }
        }
      }
      """.trimIndent()
    )

    /**
     * Returns the same name that the query declares in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getZalbetiaData"
      }
    }
  }
}
