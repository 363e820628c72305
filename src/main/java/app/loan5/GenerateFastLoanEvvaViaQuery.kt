/*
 * Defines a GraphQL query that sends one Long variable, appKey, and reads back
 * loansView.generateFastLoanEvvaVia, whose content comes from the loanEvvaViaResult fragment. On
 * the request side, variables() supplies appKey and VariablesMarshaller writes it as a
 * LONGGRAPHTYPE custom scalar, while composeRequestBody joins it with QUERY_DOCUMENT. On the
 * response side, parse hands the JSON to responseFieldMapper, which descends Data, LoansView,
 * GenerateFastLoanEvvaVia and Fragments in turn through their fromResponse methods. Each nested
 * class has a marshaller that writes its fields back using the same FIELDS array it reads with.
 */
package app.loan5

import app.fragment4.LoanEvvaViaResult
import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
/**
 * Both response type parameters are Data, and wrapData returns its input unchanged, so callers
 * receive the parsed Data as it is.
 */
class GenerateFastLoanEvvaViaQuery(
  val appKey: Long
) : Query<GenerateFastLoanEvvaViaQuery.Data, GenerateFastLoanEvvaViaQuery.Data,
    Operation.Variables> {
  /**
   * Every parse overload ends here. The others wrap a ByteString in an okio Buffer or fill in
   * ScalarTypeAdapters.DEFAULT before calling this one.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateFastLoanEvvaViaQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateFastLoanEvvaViaQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GenerateFastLoanEvvaViaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GenerateFastLoanEvvaViaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Without arguments, the body carries the full query document (withQueryDocument true) and no
   * persisted-query hash (autoPersistQueries false), using the default scalar adapters. The
   * one-argument overload below does the same with the caller's adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
          val result = mutableMapOf<String, Any>()
        // This key must match the $appKey name declared in QUERY_DOCUMENT and referenced by name
        // in LoansView's argument map.
        result["appKey"] = appKey
          return result
      }

    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@GenerateFastLoanEvvaViaQuery)
  }

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Lets the caller choose whether to send the persisted-query hash from operationId and whether
   * to include the document text.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
  this,
  autoPersistQueries,
  withQueryDocument,
  scalarTypeAdapters
  )

  /**
   * Two queries are equal when their appKey values match, which agrees with hashCode. For example,
   * two instances built with appKey 7 are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean = this === other || (
      other is GenerateFastLoanEvvaViaQuery && appKey == other.appKey
      )

  override fun hashCode(): Int = appKey.hashCode()

  override fun operationId(): String = "418c084d565d4dca472eae058a8e4437788b9e677eef80e4799f041f07caf82c"

  override fun toString(): String = "GenerateFastLoanEvvaViaQuery(appKey=$appKey)"

  /**
   * Writes the variables JSON. appKey goes through writeCustom, so the adapter registered for
   * GraphType.LONGGRAPHTYPE decides its wire form.
   */
  class VariablesMarshaller(
    private val query: GenerateFastLoanEvvaViaQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("appKey", GraphType.LONGGRAPHTYPE, query.appKey)
    }
  }

  /**
   * Root of the response. loansView is declared optional, so a null field gives Data(null) rather
   * than an error.
   */
  data class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(FIELDS[0], loansView?.marshaller())
        }
      }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loansView", "loansView", null,
            true, null)
      )

      /**
       * Reads loansView and descends into LoansView.fromResponse only when the object is present.
       */
      fun fromResponse(reader: ResponseReader): Data = Data(
            reader.readObject(FIELDS[0]) { reader ->
              LoansView.fromResponse(reader)
            }
          )
    }
  }

  data class LoansView(
    val __typename: String,
    val generateFastLoanEvvaVia: GenerateFastLoanEvvaVia?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], generateFastLoanEvvaVia?.marshaller())
        }
      }

    companion object {
      /**
       * The argument map refers to the operation variable appKey by name (kind Variable) rather
       * than holding a literal, so the value sent comes from variables().
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("generateFastLoanEvvaVia", "generateFastLoanEvvaVia", mapOf<String, Any>(
            "appKey" to mapOf(
          "kind" to "Variable",
              "variableName" to "appKey"
          )
        ), true, null)
      )

      /**
       * __typename is read with !!, so a response missing it throws NullPointerException.
       * generateFastLoanEvvaVia may be null.
       */
      fun fromResponse(reader: ResponseReader): LoansView = LoansView(
            reader.readString(FIELDS[0])!!,
            reader.readObject(FIELDS[1]) { reader ->
              GenerateFastLoanEvvaVia.fromResponse(reader)
            }
          )
    }
  }

  data class GenerateFastLoanEvvaVia(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // The fragment's fields are written after __typename into the same JSON object, not into
          // a nested one.
          fragments.marshaller().marshal(writer)
        }
      }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename and the fragment fields sit in the same JSON object, so the same reader is
       * passed on to Fragments.fromResponse.
       */
      fun fromResponse(reader: ResponseReader): GenerateFastLoanEvvaVia = GenerateFastLoanEvvaVia(
            reader.readString(FIELDS[0])!!,
            Fragments.fromResponse(reader)
          )
    }

    data class Fragments(
      val loanEvvaViaResult: LoanEvvaViaResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // Delegates to the fragment's own marshaller, which writes the fragment's fields.
            writer.writeFragment(loanEvvaViaResult.marshaller)
          }
        }

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment becomes a NullPointerException through !!, so any
         * non-null generateFastLoanEvvaVia must yield a LoanEvvaViaResult.
         */
        fun fromResponse(reader: ResponseReader): Fragments = Fragments(
              reader.readFragment(FIELDS[0]) { reader ->
                LoanEvvaViaResult.map(reader)
              }!!
            )
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string and trimMargin strips the leading
     * bars. The result is minified once, when the companion is initialized.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GenerateFastLoanEvvaVia(${'$'}appKey: LongGraphType!) {
          |  loansView {
          |    __typename
          |    generateFastLoanEvvaVia(appKey: ${'$'}appKey) {
          |      __typename
          |      ...loanEvvaViaResult
          |    }
          |  }
          |}
          |fragment loanEvvaViaResult on LoanEvvaViaResult {
          |  __typename
          |  route
          |  fileId
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GenerateFastLoanEvvaVia"
    }
  }
}
