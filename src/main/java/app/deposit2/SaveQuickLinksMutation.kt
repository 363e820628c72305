/*
 * Builds and decodes one GraphQL mutation that sends a list of quick-link inputs and reads back an
 * operation result. The constructor's list feeds the variables object, which the request composer
 * serializes together with the minified query document. A response is parsed through the nested
 * Data, DashboardMutation, SaveQuickLinks and Fragments companions, each reading its own
 * selections in order. The marshallers on those classes write the same shape back out, in the same
 * field order as parsing.
 */
package app.deposit2

import app.fragment4.OperationQueryResultV2
import app.loan6.QuickLinkInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class SaveQuickLinksMutation(
  val quickLinks: List<QuickLinkInput?>
) : Mutation<SaveQuickLinksMutation.Data, SaveQuickLinksMutation.Data, Operation.Variables> {
  /**
   * Both byte-based overloads end up here, so all response parsing goes through the shared simple
   * parser with this operation's field mapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SaveQuickLinksMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh buffer so the stream-based overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SaveQuickLinksMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SaveQuickLinksMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SaveQuickLinksMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to a request body without automatic persisted queries that carries the full query
   * document, using the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Transient keeps this anonymous object, which holds a reference to the enclosing instance's
   * list, out of Java serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Writes each list element in order, and a null element is passed to writeObject as a null
      // marshaller, so list positions and length match the input.
      override fun marshaller(): InputFieldMarshaller =
          InputFieldMarshaller { writer ->
          writer.writeList("quickLinks", { listItemWriter ->
            quickLinks.forEach { list_quickLinks_item ->
              listItemWriter.writeObject(list_quickLinks_item?.marshaller())
            }
          })
      }

      // Exposes the raw list under the same key the marshaller and query document use, without
      // converting elements.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
          Any?>().also {
          it["quickLinks"] = quickLinks
      }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Parsing starts at the Data root, and each level hands the same reader to its children.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.parse(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data already is the root type, so no wrapping is done.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The fixed identifier string is returned as is and is never computed from the document here.
   */
  override fun operationId(): String =
      "ed29db9edef0ba106d3685928350f2d13344c294545e5077088f770234173a56"

  /**
   * The root object is nullable, so a response without dashboardMutation parses to Data with null
   * instead of failing.
   */
  data class Data(
    val dashboardMutation: DashboardMutation?
  ) : Operation.Data {
    data class DashboardMutation(
      val __typename: String,
      val saveQuickLinks: SaveQuickLinks?
    ) {
      data class SaveQuickLinks(
        val __typename: String,
        val fragments: Fragments
      ) {
        data class Fragments(
          val operationQueryResultV2: OperationQueryResultV2
        ) {
          /**
           * Writes the fragment's fields straight into the enclosing object's writer, with no
           * nested object.
           */
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              writer -> writer.writeFragment(operationQueryResultV2.marshaller)
          }

          companion object {
            /**
             * A fragment selection with no type conditions makes readFragment apply to the current
             * object rather than a child field.
             */
            private val selections: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The non-null assertion throws if readFragment returns null, so a SaveQuickLinks
             * without fragment data cannot be built.
             */
            fun parse(reader: ResponseReader): Fragments {
              val operationQueryResultV2 = reader.readFragment<OperationQueryResultV2>(selections[0]) { reader ->
                OperationQueryResultV2.map(reader)
              }!!
              return Fragments(operationQueryResultV2)
            }
          }
        }

        /**
         * Mirrors parse, writing __typename first and then the fragment fields into the same
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
          private val selections: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

          fun parse(reader: ResponseReader): SaveQuickLinks {
            // __typename is required, and a missing value throws at the non-null assertion.
            val __typename = reader.readString(selections[0])!!
            // The fragment's fields are read from the same object.
            val fragments = Fragments.parse(reader)
            return SaveQuickLinks(__typename = __typename, fragments = fragments)
          }
        }
      }

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(selections[0], __typename)
          // A null saveQuickLinks is written as a null object, not skipped.
          writer.writeObject(selections[1], saveQuickLinks?.marshaller())
      }

      companion object {
        private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("saveQuickLinks", "saveQuickLinks", mapOf("quickLinks" to
              mapOf("kind" to "Variable", "variableName" to "quickLinks")), true, null)
        )

        /**
         * __typename must be present, while saveQuickLinks may be null and then skips
         * SaveQuickLinks.parse.
         */
        fun parse(reader: ResponseReader): DashboardMutation {
          val __typename = reader.readString(selections[0])!!
          val saveQuickLinks = reader.readObject<SaveQuickLinks>(selections[1]) { reader ->
              SaveQuickLinks.parse(reader)
          }
          return DashboardMutation(__typename = __typename, saveQuickLinks = saveQuickLinks)
        }
      }
    }

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(selections[0], dashboardMutation?.marshaller())
    }

    companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forObject("dashboardMutation", "dashboardMutation", null, true, null)
      )

      fun parse(reader: ResponseReader): Data {
        val dashboardMutation =
            reader.readObject<DashboardMutation>(selections[0]) { reader ->
            DashboardMutation.parse(reader)
        }
        return Data(dashboardMutation = dashboardMutation)
      }
    }
  }

  companion object {
    /**
     * The name matches the mutation name declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "SaveQuickLinksMutation"
    }

    /**
     * The ${'$'} sequences produce literal dollar signs in the raw string, and trimMargin strips
     * the leading bars before the text is minified once when the companion is initialized.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SaveQuickLinksMutation(${'$'}quickLinks: [QuickLinkInput]!) {
      |  dashboardMutation {
      |    __typename
      |    saveQuickLinks(quickLinks: ${'$'}quickLinks) {
      |      __typename
      |      ...OperationQueryResultV2
      |    }
      |  }
      |}
      |fragment OperationQueryResultV2 on OperationResult {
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
