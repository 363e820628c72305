/*
 * Defines a GraphQL query, GetPaymentsFilterProviders, that takes no variables and fetches the
 * list of services under signableObjectsView. Responses are parsed through
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper starts Data.read,
 * which reads SignableObjectsView, then Result, then each Service, nesting one level at a time.
 * Each nested class's marshaller writes the same fields back out in the same order, using the same
 * RESPONSE_FIELDS array. The composeRequestBody overloads all pass this operation to
 * OperationRequestBodyComposer, differing only in which flags and scalar adapters they supply.
 */
package app.belvivex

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
import okio.ByteString

class PaymentsFilterProvidersQuery : Query<PaymentsFilterProvidersQuery.Data, PaymentsFilterProvidersQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads end up here: ByteString input is first copied into an okio
   * Buffer, and calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentsFilterProvidersQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentsFilterProvidersQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PaymentsFilterProvidersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PaymentsFilterProvidersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Behaves like the overload below when given ScalarTypeAdapters.DEFAULT: no persisted-query
   * hash, and the full query document is included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * The response data type and the wrapped type are both Data, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * This is the root reader that the response parser invokes; everything below Data is reached
   * only through it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data.read(responseReader)
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * This is the only overload that lets callers leave out the query document or enable persisted
   * queries.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Holds one entry of the services list; only __typename is declared non-null.
   */
  data class Service(
    val __typename: String,
    val description: String?,
    val value: String?
  ) {
    /**
     * Fields are written by index into RESPONSE_FIELDS, so the order here has to match the array.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], description)
        writer.writeString(RESPONSE_FIELDS[2], value)
      }
    }

    companion object {
      /**
       * The fourth argument marks whether a field is optional; __typename is required, and the !!
       * in read throws NullPointerException if it comes back null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      fun read(reader: ResponseReader): Service {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val description = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readString(RESPONSE_FIELDS[2])
        return Service(__typename, description, value)
      }
    }
  }

  data class Result(
    val __typename: String,
    val services: List<Service?>?
  ) {
    /**
     * A null services list is passed to writeList as null, and each null element is written as a
     * null object because value?.marshaller() yields null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], services) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("services", "services", null, true, null)
      )

      fun read(reader: ResponseReader): Result {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The declared type List<Service?>? allows the field itself and each item to be null, and
        // the writer above handles both cases.
        val services = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { reader ->
            Service.read(reader)
          }
        }
        return Result(__typename, services)
      }
    }
  }

  data class SignableObjectsView(
    val __typename: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], result?.marshaller())
      }
    }

    companion object {
      /**
       * The response key is "result" but the schema field is signablePaymentsFilterList, which
       * mirrors the alias in QUERY_DOCUMENT, so reads and writes use the key "result".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "signablePaymentsFilterList", null, true, null)
      )

      fun read(reader: ResponseReader): SignableObjectsView {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This line reaches Result.read only through readObject, so result is nullable to match
        // the optional flag on the field.
        val result = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Result.read(reader)
        }
        return SignableObjectsView(__typename, result)
      }
    }
  }

  /**
   * This is the root of the response tree; its single field is optional, so a response without
   * signableObjectsView still yields a Data with null inside.
   */
  data class Data(
    val signableObjectsView: SignableObjectsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], signableObjectsView?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
      )

      fun read(reader: ResponseReader): Data {
        val signableObjectsView = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          SignableObjectsView.read(reader)
        }
        return Data(signableObjectsView)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(), separate from the document text.
     */
    const val OPERATION_ID: String = "b059a1fa535c6b458d63170e90e084d889d55e00608f7844d2cd5fba13d88a22"

    /**
     * The document is minified once, when the companion object is initialised, and every call to
     * queryDocument() returns that same string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetPaymentsFilterProviders {\n  signableObjectsView {\n    __typename\n    result: signablePaymentsFilterList {\n      __typename\n      services {\n        __typename\n        description\n        value\n      }\n    }\n  }\n}")

    /**
     * The name here must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetPaymentsFilterProviders"
      }
    }
  }
}
