/*
 * Defines a GraphQL mutation for the Apollo runtime that sends one CreatePackageRequest as the
 * variable "request" and reads back the result of packagesMutation.createPackage. The runtime gets
 * the request body from composeRequestBody, which combines QUERY_DOCUMENT, OPERATION_NAME and the
 * variables object. A response goes through parse, which hands the root reader to Data.parse via
 * responseFieldMapper. Data.parse then nests down through PackagesMutation, CreatePackage and
 * OperationResult, and OperationResult's Fragments holds the shared OperationMutationResult
 * fragment. Each nested type keeps a private FIELDS array, and its parse and marshaller both index
 * that array, so the order of its entries must match in both.
 */
package app.packages

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.CreatePackageRequest
import app.fragment3.OperationMutationResult
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

data class CreatePackageMutation(val request: CreatePackageRequest) : Mutation<CreatePackageMutation.Data, CreatePackageMutation.Data, Operation.Variables> {
  /**
   * Delegates to the library parser, which builds the Data tree through responseFieldMapper and
   * uses the given adapters for custom scalars.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePackageMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the stream-based overload above does the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePackageMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the library's default scalar adapters, so custom scalar types need the two-argument
   * overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreatePackageMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreatePackageMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
   * query text along with the variables.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * This is a fixed literal, not computed from QUERY_DOCUMENT, so editing the query text does not
   * change it.
   */
  override fun operationId(): String = "b3c2a1d5bb7743bec7ecccd6ea3bbbdb80a517fe35574d12ea42c82076cfd97d"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Returns data as it is, which is why Data fills both the data and wrapped-data type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.Companion.parse(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * Built once per instance and captures request, and it is excluded from Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "request" must match the $request variable name in QUERY_DOCUMENT and the
    // variableName in the createPackage argument map.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("request", request.marshaller())
    }

    // Builds a new map on each call and stores the request object itself, not its marshalled form.
    override fun valueMap(): Map<String, Any> {
      val valueMap = mutableMapOf<String, Any>()
      valueMap["request"] = request
      return valueMap
    }
  }

  data class Data(
    val packagesMutation: PackagesMutation?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], packagesMutation?.marshaller())
    }

    companion object {
      /**
       * The true flag marks packagesMutation as nullable, so Data.parse accepts a null value
       * without failing.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("packagesMutation", "packagesMutation", null, true, null)
      )

      fun parse(reader: ResponseReader): Data {
        val packagesMutation = reader.readObject(FIELDS[0]) { reader -> PackagesMutation.parse(reader) }
        return Data(
          packagesMutation = packagesMutation
        )
      }
    }
  }

  data class PackagesMutation(
    val __typename: String,
    val createPackage: CreatePackage?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], createPackage?.marshaller())
    }

    companion object {
      /**
       * FIELDS[1] passes createPackage an argument that refers to the variable "request", which
       * the runtime resolves from variables().
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("createPackage", "createPackage", mapOf<String, Any>("request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "request")), true, null)
      )

      fun parse(reader: ResponseReader): PackagesMutation {
        val __typename = reader.readString(FIELDS[0])
        val createPackage = reader.readObject(FIELDS[1]) { reader -> CreatePackage.parse(reader) }
        // The __typename field is declared non-nullable, so the !! throws a NullPointerException
        // if the reader returns no value.
        return PackagesMutation(__typename!!, createPackage)
      }
    }
  }

  data class CreatePackage(
    val __typename: String,
    val operationResult: OperationResult?,
    val successMessage: String?,
    val successTitle: String?,
  ) {
    /**
     * Writes in the same order as FIELDS, and nullable fields are written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], operationResult?.marshaller())
      writer.writeString(FIELDS[2], successMessage)
      writer.writeString(FIELDS[3], successTitle)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("operationResult", "operationResult", null, true, null),
        ResponseField.forString("successMessage", "successMessage", null, true, null),
        ResponseField.forString("successTitle", "successTitle", null, true, null)
      )

      /**
       * The reads follow the order of FIELDS, indexes 0 to 3, so adding a field means updating
       * FIELDS, parse and marshaller together.
       */
      fun parse(reader: ResponseReader): CreatePackage {
        val __typename = reader.readString(FIELDS[0])
        val operationResult = reader.readObject(FIELDS[1]) { reader -> OperationResult.parse(reader) }
        val successMessage = reader.readString(FIELDS[2])
        val successTitle = reader.readString(FIELDS[3])
        return CreatePackage(__typename!!, operationResult, successMessage, successTitle)
      }
    }
  }

  data class OperationResult(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * The fragment's fields go into the same writer, so they come out at the same level as
     * __typename and not as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(reader: ResponseReader): OperationResult {
        val __typename = reader.readString(FIELDS[0])
        // Fragments reads from this same reader, because the fragment's fields sit next to
        // __typename in the response object.
        val fragments = Fragments.parse(reader)
        return OperationResult(__typename!!, fragments)
      }
    }

    data class Fragments(
      val operationMutationResult: OperationMutationResult,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(operationMutationResult.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments {
          // The !! makes a missing OperationMutationResult fragment throw, so every
          // OperationResult that parses carries the fragment.
          val operationMutationResult = reader.readFragment(FIELDS[0]) { reader -> OperationMutationResult.Companion.invoke(reader) }!!
          return Fragments(operationMutationResult)
        }
      }
    }
  }

  companion object {
    /**
     * The name "CreatePackage" matches the name declared on the mutation line of QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreatePackage"
    }
    /**
     * The fragment definition is appended to the mutation text, so the document is complete with
     * nothing else added. Each ${'$'} gives a literal dollar sign, and minify reduces the
     * whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation CreatePackage(${'$'}request: CreatePackageRequest!) {\n" +
      "  packagesMutation {\n" +
      "    __typename\n" +
      "    createPackage(request: ${'$'}request) {\n" +
      "      __typename\n" +
      "      operationResult {\n" +
      "        __typename\n" +
      "        ...OperationMutationResult\n" +
      "      }\n" +
      "      successMessage\n" +
      "      successTitle\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment OperationMutationResult on MutationResult {\n" +
      "  __typename\n" +
      "  isSuccess\n" +
      "  message\n" +
      "  resultCode\n" +
      "  resultStatus\n" +
      "  status\n" +
      "}"
    )
  }
}
