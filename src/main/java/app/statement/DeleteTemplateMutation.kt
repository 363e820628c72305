/*
 * Defines a GraphQL mutation that deletes one template, identified by a decimal id, and reads back
 * the result. The request body is built from the query text and a variables object that holds
 * templateId. The id is written as a DECIMAL custom scalar. A response is parsed through
 * ResponseMapper into Data, then TemplatesMutation, then DeleteTemplate, then Fragments, where
 * each read method calls the next. Each marshaller() writes that same shape back out. Two
 * instances are equal when their templateId values are equal.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.OperationMutationResult
import java.math.BigDecimal
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

class DeleteTemplateMutation(
  public val templateId: BigDecimal
) : Mutation<DeleteTemplateMutation.Data, DeleteTemplateMutation.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end up here, passing the stream, this operation and the
   * adapters to the library's response parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteTemplateMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in a new Buffer turns them into a BufferedSource, so parsing takes the same
   * path as the stream overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteTemplateMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters supplied, the default set is used, so custom scalars such as DECIMAL get the
   * standard adapters only.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeleteTemplateMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeleteTemplateMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the full query text goes in the
   * body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Marked transient so it is left out of Java serialization, because the anonymous object holds a
   * reference to the enclosing mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@DeleteTemplateMutation)

    // Builds a new map on each call, holding the single templateId entry under the same name the
    // query document declares as its variable.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["templateId"] = templateId
      return result
    }
  }

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun name(): OperationName = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  public override fun variables(): Operation.Variables = variables

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the parsed type and the exposed type, so it is passed through unchanged, null
   * included.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Only templateId is compared. Because BigDecimal equality checks scale, a mutation with 1.0 is
   * not equal to one with 1.00, and hashCode below follows the same rule.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteTemplateMutation) return false
    if (templateId != other.templateId) return false
    return true
  }

  public override fun hashCode(): Int = templateId.hashCode()

  public override fun operationId(): String =
      "34fb4f340c53950be3d7f8cf4791878a8409b2d3930fd5523195f2446779e9fb"

  public override fun toString(): String = "DeleteTemplateMutation(templateId=$templateId)"

  internal class VariablesMarshaller(
    private val mutation: DeleteTemplateMutation
  ) : InputFieldMarshaller {
    public override fun marshal(writer: InputFieldWriter) {
      // The name and the DECIMAL type must match the $templateId: Decimal! declaration, and the
      // adapters given at compose time decide how the BigDecimal is written.
      writer.writeCustom("templateId", GraphType.DECIMAL, mutation.templateId)
    }
  }

  internal class ResponseMapper : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  public data class Data(
    public val templatesMutation: TemplatesMutation?
  ) : Operation.Data {
    /**
     * Writes null for the whole object when templatesMutation is absent, matching its nullable
     * field definition.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], templatesMutation?.marshaller())
    }

    public companion object {
      /**
       * The object field is marked optional (true), so a missing or null templatesMutation is read
       * as null rather than failing.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("templatesMutation", "templatesMutation", null, true, null)
      )

      public fun read(responseReader: ResponseReader): Data {
        val templatesMutation = responseReader.readObject(FIELDS[0]) { reader ->
          TemplatesMutation.read(reader)
        }

        return Data(
          templatesMutation = templatesMutation
        )
      }
    }
  }

  public data class TemplatesMutation(
    public val __typename: String,
    public val deleteTemplate: DeleteTemplate?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], deleteTemplate?.marshaller())
    }

    public companion object {
      /**
       * The deleteTemplate field binds its templateId argument to the operation variable of the
       * same name, so its response key depends on the variable and not on a literal value.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "deleteTemplate",
              "deleteTemplate",
              mapOf<String, Any>(
                      "templateId" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "templateId"
                      )
                  ),
              true,
              null
          )
      )

      public fun read(responseReader: ResponseReader): TemplatesMutation {
        // __typename is declared non-optional, so a null here fails with NullPointerException
        // instead of building a partial object.
        val __typename = responseReader.readString(FIELDS[0])!!
        val deleteTemplate = responseReader.readObject(FIELDS[1]) { reader ->
          DeleteTemplate.read(reader)
        }

        return TemplatesMutation(
          __typename = __typename,
          deleteTemplate = deleteTemplate
        )
      }
    }
  }

  public data class DeleteTemplate(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields are written into the same writer and not as a nested object, so they
      // sit beside __typename, as the ...OperationMutationResult spread places them.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun read(responseReader: ResponseReader): DeleteTemplate {
        val __typename = responseReader.readString(FIELDS[0])!!
        // Fragments reads from this same reader, because the spread fragment's fields are inline
        // at the deleteTemplate level.
        val fragments = Fragments.read(responseReader)
        return DeleteTemplate(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    public data class Fragments(
      public val operationMutationResult: OperationMutationResult
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(operationMutationResult.marshaller())
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun read(responseReader: ResponseReader): Fragments {
          // The fragment is read against the __typename field, and the !! makes a null fragment
          // result fail with NullPointerException rather than produce Fragments.
          val operationMutationResult = responseReader.readFragment(FIELDS[0]) { reader ->
            OperationMutationResult.read(reader)
          }!!

          return Fragments(
            operationMutationResult = operationMutationResult
          )
        }
      }
    }
  }

  public companion object {
    /**
     * Returns the same name the query document gives the mutation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "DeleteTemplateMutation"
    }

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin drops everything up to
     * each leading '|', and minify then compacts the whitespace. The fragment definition is
     * included so that the ...OperationMutationResult spread resolves within one document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation DeleteTemplateMutation(${'$'}templateId: Decimal!) {
        |  templatesMutation {
        |    __typename
        |    deleteTemplate(templateId: ${'$'}templateId) {
        |      __typename
        |      ...OperationMutationResult
        |    }
        |  }
        |}
        |fragment OperationMutationResult on MutationResult {
        |  __typename
        |  isSuccess
        |  message
        |  resultCode
        |  resultStatus
        |  status
        |}
        """.trimMargin()
    )
  }
}
