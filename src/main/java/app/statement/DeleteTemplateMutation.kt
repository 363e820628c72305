package app.statement

import app.banking.input.GraphType
import app.fragment3.OperationMutationResult
import java.math.BigDecimal

/**
 * Request for the DeleteTemplateMutation GraphQL operation; the only variable is templateId, sent
 * as a non-null Decimal.
 */
class DeleteTemplateMutation(
  public val templateId: BigDecimal
) : y2.n_2<DeleteTemplateMutation.Data, DeleteTemplateMutation.Data, y2.o.c_2> {
  /**
   * Transient keeps the variables object out of Java serialization; it is rebuilt only by the
   * constructor.
   */
  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2 {
    override fun marshaller(): a3.f_2 = VariablesMarshaller(this@DeleteTemplateMutation)

    // A new map is built on each call, so callers can modify it without affecting this mutation.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["templateId"] = templateId
      return result
    }
  }

  /**
   * Sends the full query document without persisted-query hashing; the overload below lets callers
   * choose both flags.
   */
  public override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 =
      a3.h_2.a(this, false, true, scalarTypeAdapters)

  public override fun name(): y2.p_2 = OPERATION_NAME

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun responseFieldMapper(): a3.m_2<Data> = ResponseMapper()

  public override fun variables(): y2.o.c_2 = variables

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: y2.u_2
  ): t70.h_2 = a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is passed through unchanged; a null response stays null.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteTemplateMutation) return false
    // Equality and hashCode use only templateId, so two requests for the same template compare
    // equal.
    if (templateId != other.templateId) return false
    return true
  }

  public override fun hashCode(): Int = templateId.hashCode()

  /**
   * Fixed operation identifier sent with the request when persisted queries are used; it must
   * change whenever QUERY_DOCUMENT changes.
   */
  public override fun operationId(): String =
      "34fb4f340c53950be3d7f8cf4791878a8409b2d3930fd5523195f2446779e9fb"

  public override fun toString(): String = "DeleteTemplateMutation(templateId=$templateId)"

  internal class VariablesMarshaller(
    private val mutation: DeleteTemplateMutation
  ) : a3.f_2 {
    public override fun marshal(writer: a3.g_2) {
      writer.c("templateId", GraphType.DECIMAL, mutation.templateId)
    }
  }

  internal class ResponseMapper : a3.m_2<Data> {
    public override fun map(responseReader: a3.o): Data = Data.read(responseReader)
  }

  /**
   * templatesMutation is nullable, so a response without it still maps to Data.
   */
  public data class Data(
    public val templatesMutation: TemplatesMutation?
  ) : y2.o.b_2 {
    public override fun marshaller(): a3.n_2 = a3.n_2 { writer ->
      writer.c(FIELDS[0], templatesMutation?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<y2.s_2> = arrayOf(
          y2.s_2.g.g("templatesMutation", "templatesMutation", null, true, null)
      )

      public fun read(responseReader: a3.o): Data {
        val templatesMutation = responseReader.f(FIELDS[0]) { reader ->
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
    public fun marshaller(): a3.n_2 = a3.n_2 { writer ->
      writer.f(FIELDS[0], __typename)
      writer.c(FIELDS[1], deleteTemplate?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<y2.s_2> = arrayOf(
          y2.s_2.g.h("__typename", "__typename", null, false, null),
          y2.s_2.g.g(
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

      public fun read(responseReader: a3.o): TemplatesMutation {
        // __typename is declared non-null in FIELDS, so a missing value throws here rather than
        // building the object.
        val __typename = responseReader.j(FIELDS[0])!!
        val deleteTemplate = responseReader.f(FIELDS[1]) { reader ->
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
    public fun marshaller(): a3.n_2 = a3.n_2 { writer ->
      writer.f(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      /**
       * Both entries describe __typename; read uses only the first, and the fragment fields are
       * read from the same reader by Fragments.read.
       */
      private val FIELDS: Array<y2.s_2> = arrayOf(
          y2.s_2.g.h("__typename", "__typename", null, false, null),
          y2.s_2.g.h("__typename", "__typename", null, false, null)
      )

      public fun read(responseReader: a3.o): DeleteTemplate {
        val __typename = responseReader.j(FIELDS[0])!!
        // Fragments reads from the same reader as DeleteTemplate, not a nested object, because the
        // fragment's fields are spread into deleteTemplate.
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
      public fun marshaller(): a3.n_2 = a3.n_2 { writer ->
        writer.g(operationMutationResult.marshaller())
      }

      public companion object {
        private val FIELDS: Array<y2.s_2> = arrayOf(
            y2.s_2.g.d("__typename", "__typename", null)
        )

        public fun read(responseReader: a3.o): Fragments {
          // The !! means a deleteTemplate object that does not yield an OperationMutationResult
          // throws instead of producing a null fragment.
          val operationMutationResult = responseReader.e(FIELDS[0]) { reader ->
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
    private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      public override fun name(): String = "DeleteTemplateMutation"
    }

    /**
     * trimMargin strips everything up to and including each leading '|', so the document text
     * starts at "mutation"; the fragment must stay in the same string because deleteTemplate
     * spreads ...OperationMutationResult.
     */
    private val QUERY_DOCUMENT: String = a3.k_2.a(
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
