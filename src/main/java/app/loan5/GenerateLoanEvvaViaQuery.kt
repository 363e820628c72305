/*
 * Describes one GraphQL query for the Apollo Android runtime. It holds two input variables,
 * supplies the minified query document and maps the JSON response into a tree of Data, then
 * LoansView, then GenerateLoanEvvaVia, whose body comes from the LoanEvvaViaResult fragment.
 * OperationRequestBodyComposer builds request bodies from variables() and queryDocument().
 * Responses enter through parse, which reaches ResponseMapper, and each level's companion read
 * takes fields by position from its own FIELDS array. Each model's marshaller writes the same
 * fields back in the same order, so reading and writing mirror each other.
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
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Equality and hashing use only decisionNo and decisionScheme, so two instances built with the
 * same arguments compare equal.
 */
class GenerateLoanEvvaViaQuery(
  val decisionNo: Long,
  val decisionScheme: String
) : Query<GenerateLoanEvvaViaQuery.Data, GenerateLoanEvvaViaQuery.Data, Operation.Variables> {
  /**
   * Hands the whole response to the runtime parser, which uses responseFieldMapper() and wrapData
   * from this operation.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateLoanEvvaViaQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so byte input and stream input share one parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateLoanEvvaViaQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passes ScalarTypeAdapters.DEFAULT, so adapters registered on a client elsewhere are not used
   * by this overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GenerateLoanEvvaViaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GenerateLoanEvvaViaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The no-argument form passes autoPersistQueries=false and withQueryDocument=true.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variablesValue = object : Operation.Variables() {
    // These keys must match $decisionNo and $decisionScheme in QUERY_DOCUMENT, because the
    // argument map in LoansView.FIELDS looks variables up by these names.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("decisionNo", decisionNo)
        put("decisionScheme", decisionScheme)
      }
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // decisionNo is written through writeCustom with LONGGRAPHTYPE, so the scalar adapter
          // for that GraphQL type serializes the Long. decisionScheme is written as a plain
          // string.
          writer.writeCustom("decisionNo", GraphType.LONGGRAPHTYPE, decisionNo)
          writer.writeString("decisionScheme", decisionScheme)
        }
      }
    }
  }

  /**
   * A fixed identifier string, returned unchanged on every call.
   */
  override fun operationId() =
      "f67cf991ae935cce3fde21416fdf1adc028f2d55e040197ec14b2357fa8fd031"

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variablesValue

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Both flags pass straight to the composer, so the caller chooses the persisted-query mode and
   * whether the query text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because the operation's data type and its wrapped type are the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds a new mapper on each call, which is cheap because ResponseMapper keeps no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  override fun toString(): String =
      "GenerateLoanEvvaViaQuery(decisionNo=$decisionNo, decisionScheme=$decisionScheme)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenerateLoanEvvaViaQuery) return false
    return decisionNo == other.decisionNo &&
        decisionScheme == other.decisionScheme
  }

  /**
   * Computed as 31 * hash(decisionNo) + hash(decisionScheme), using the same two fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = decisionNo.hashCode()
    result = 31 * result + decisionScheme.hashCode()
    return result
  }

  /**
   * Root of the response. loansView is nullable because its field in FIELDS is declared optional.
   */
  class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When loansView is null, the writer gets a null marshaller, so it writes a null object
          // for that field.
          writer.writeObject(FIELDS[0], loansView?.marshaller())
        }
      }
    }

    override fun toString(): String =
        "Data(loansView=$loansView)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return loansView == other.loansView
    }

    override fun hashCode(): Int =
        loansView?.hashCode() ?: 0

    companion object {
      /**
       * The arguments are response name, schema field name, no arguments, optional = true, and no
       * conditions.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("loansView", "loansView",
              null, true, null)
      )

      fun read(reader: ResponseReader): Data {
        return Data(
          loansView = reader.readObject<LoansView>(FIELDS[0]) { reader ->
            LoansView.read(reader)
          }
        )
      }
    }
  }

  /**
   * __typename is always present. generateLoanEvvaVia is null when the server returns null for
   * that field.
   */
  class LoansView(
    val __typename: String,
    val generateLoanEvvaVia: GenerateLoanEvvaVia?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], generateLoanEvvaVia?.marshaller())
        }
      }
    }

    override fun toString(): String =
        "LoansView(__typename=$__typename, generateLoanEvvaVia=$generateLoanEvvaVia)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoansView) return false
      return __typename == other.__typename &&
          generateLoanEvvaVia == other.generateLoanEvvaVia
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (generateLoanEvvaVia?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The argument map marks each argument as kind Variable with a variableName. Arguments are
       * therefore resolved against the operation's variables, not stored as literal values.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
              null, false, null),
        ResponseField.forObject("generateLoanEvvaVia", "generateLoanEvvaVia",
              mapOf<String, Any>("decisionNo" to mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "decisionNo"), "decisionScheme" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "decisionScheme")),
              true, null)
      )

      /**
       * __typename is declared non-null and the !! throws if the response omits it;
       * generateLoanEvvaVia may be null.
       */
      fun read(reader: ResponseReader): LoansView {
        return LoansView(
          __typename = reader.readString(FIELDS[0])!!,
          generateLoanEvvaVia =
              reader.readObject<GenerateLoanEvvaVia>(FIELDS[1]) { reader ->
            GenerateLoanEvvaVia.read(reader)
          }
        )
      }
    }
  }

  /**
   * The fragment's fields sit at the same JSON level as __typename. Because of this, Fragments
   * reads from the same reader instead of opening a nested object.
   */
  class GenerateLoanEvvaVia(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // The fragment's marshaller writes into this same writer, putting its fields beside
          // __typename to mirror read.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    override fun toString(): String =
        "GenerateLoanEvvaVia(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GenerateLoanEvvaVia) return false
      return __typename == other.__typename &&
          fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
              null, false, null),
        ResponseField.forString("__typename", "__typename",
              null, false, null)
      )

      /**
       * __typename is read first, then the fragment is read from the same reader position. A
       * missing __typename makes the !! throw.
       */
      fun read(reader: ResponseReader): GenerateLoanEvvaVia {
        return GenerateLoanEvvaVia(
          __typename = reader.readString(FIELDS[0])!!,
          fragments = Fragments.read(reader)
        )
      }
    }

    /**
     * Holds exactly one fragment, which is required: the property is non-null.
     */
    class Fragments(
      val loanEvvaViaResult: LoanEvvaViaResult
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(loanEvvaViaResult.marshaller)
          }
        }
      }

      override fun toString(): String =
          "Fragments(loanEvvaViaResult=$loanEvvaViaResult)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return loanEvvaViaResult == other.loanEvvaViaResult
      }

      override fun hashCode(): Int =
          loanEvvaViaResult.hashCode()

      companion object {
        // The single fragment entry uses __typename as its response name and has no type
        // conditions.
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              null)
        )

        // The !! throws a NullPointerException if the reader returns no fragment, so the whole
        // parse fails instead of producing a partial object.
        fun read(reader: ResponseReader): Fragments {
          return Fragments(
            loanEvvaViaResult = reader.readFragment<LoanEvvaViaResult>(FIELDS[0]) { reader ->
              LoanEvvaViaResult.map(reader)
            }!!
          )
        }
      }
    }
  }

  /**
   * Entry point used during parse. It always starts mapping at the root Data object.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.read(reader)
  }

  companion object {
    /**
     * Minified once when the class loads; the fragment definition must stay in the same document
     * because the selection spreads ...loanEvvaViaResult.
     */
    private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
        |query GenerateLoanEvvaVia(${'$'}decisionNo: LongGraphType!, ${'$'}decisionScheme: String!) {
        |  loansView {
        |    __typename
        |    generateLoanEvvaVia(decisionNo: ${'$'}decisionNo, decisionScheme: ${'$'}decisionScheme) {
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
        """.trimMargin())

    /**
     * The name returned here is the one that follows "query" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GenerateLoanEvvaVia"
    }
  }
}
