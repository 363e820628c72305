package app.loan2

import app.fragment3.Summary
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

/**
 * Query with no variables that sends the fixed document below and maps the JSON response into the
 * nested Data, LoansView, LoansSummary and Fragments classes, whose companions hold the
 * ResponseField tables that both reading and marshalling index into.
 */
class GetLoansSummaryQuery : Query<GetLoansSummaryQuery.Data, GetLoansSummaryQuery.Data, Operation.Variables> {
  /**
   * Every parse overload ends here: SimpleOperationResponseParser drives the mapper from
   * responseFieldMapper(), so reading starts at Data.read.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoansSummaryQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer turns them into a BufferedSource, so this overload reuses
   * the source-based parse.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoansSummaryQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar mappings only take effect through the
   * two-argument overloads.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoansSummaryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoansSummaryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument with default adapters, so
   * the request carries the full document text.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String {
    // Returns the same constant for every instance; with no variables, nothing per-request changes
    // it.
    return "e9f044f2e96ac932af488caaef0bd87a34312fee29edbf585ac4b08c8903145e"
  }

  override fun queryDocument(): String {
    return document
  }

  /**
   * Data is both the parsed type and the wrapped type, so it is returned unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  override fun name(): OperationName {
    return operationName
  }

  /**
   * A new stateless mapper is created on each call; it only forwards to Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseMapper()
  }

  /**
   * Forwards both flags and the adapters to the composer unchanged, letting the caller decide
   * whether the document text is sent.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        /* operation = */ this,
        /* autoPersistQueries = */ autoPersistQueries,
        /* withQueryDocument = */ withQueryDocument,
        /* scalarTypeAdapters = */ scalarTypeAdapters
    )
  }

  /**
   * Same defaults as the no-argument composeRequestBody, but with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        /* operation = */ this,
        /* autoPersistQueries = */ false,
        /* withQueryDocument = */ true,
        /* scalarTypeAdapters = */ scalarTypeAdapters
    )
  }

  /**
   * Data class for the `data` field in the response json file
   *
   */
  data class Data(val loansView: LoansView?) : Operation.Data {
    companion object {
      /**
       * Index 0 describes the nullable loansView object; read and marshaller both depend on this
       * position.
       */
      private val fields: Array<ResponseField>

      init {
        fields = arrayOf(ResponseField.forObject("loansView", "loansView", null, true, null))
      }

      /**
       * readObject calls LoansView.read on a nested reader only when the object is present, so an
       * absent or null loansView gives Data(loansView = null).
       */
      fun read(reader: ResponseReader): GetLoansSummaryQuery.Data {
        val loansView = reader.readObject<GetLoansSummaryQuery.LoansView>(fields[0]) { reader ->
          GetLoansSummaryQuery.LoansView.read(reader)
        }
        return GetLoansSummaryQuery.Data(loansView = loansView)
      }
    }

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // The safe call writes a null object when loansView is null, mirroring the nullable field
        // declared at index 0.
        it.writeObject(fields[0], this@Data.loansView?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (loansView != other.loansView) {
        return false
      }
      return true
    }

    /**
     * Returns 0 for a null loansView, which keeps it consistent with equals for two empty Data
     * values.
     */
    override fun hashCode(): Int {
      return loansView?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(loansView=${loansView})"
    }
  }

  /**
   * Data class for the `loansView` field in the `data` object
   *
   * @param __typename String!
   * @param loansSummary ProductSummary
   */
  data class LoansView(val __typename: String, val loansSummary: LoansSummary?) {
    companion object {
      private val fields: Array<ResponseField>

      init {
        // __typename is declared non-null (false) and loansSummary nullable (true); read enforces
        // the first with !!.
        fields = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forObject("loansSummary",
            "loansSummary", null, true, null))
      }

      fun read(reader: ResponseReader): GetLoansSummaryQuery.LoansView {
        // The !! throws a NullPointerException if the response lacks __typename, because the
        // property is non-nullable.
        val __typename = reader.readString(fields[0])!!
        val loansSummary = reader.readObject<GetLoansSummaryQuery.LoansSummary>(fields[1]) { reader ->
          GetLoansSummaryQuery.LoansSummary.read(reader)
        }
        return GetLoansSummaryQuery.LoansView(__typename = __typename, loansSummary = loansSummary)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Fields are written in the same order as the fields array.
        it.writeString(fields[0], this@LoansView.__typename)
        it.writeObject(fields[1], this@LoansView.loansSummary?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is LoansView) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (loansSummary != other.loansSummary) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Standard 31-multiplier combination: with a null loansSummary the result is simply
      // __typename.hashCode() * 31.
      result = (result*31) + (loansSummary?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LoansView(__typename=${__typename}, loansSummary=${loansSummary})"
    }
  }

  /**
   * Data class for the `loansSummary` field in the `loansView` object
   *
   * @param __typename String!
   * @param fragments summary
   */
  data class LoansSummary(val __typename: String, val fragments: Fragments) {
    /**
     * Holds all the fragments defined for the data class
     *
     */
    data class Fragments(val summary: Summary) {
      companion object {
        private val fields: Array<ResponseField>

        init {
          // The fragment entry is keyed on __typename, which the reader uses when deciding whether
          // the fragment applies to the current object.
          fields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
        }

        fun read(reader: ResponseReader): GetLoansSummaryQuery.LoansSummary.Fragments {
          // The lambda hands the same reader to Summary.map; the !! throws if readFragment yields
          // null, since Fragments requires a non-null summary.
          val summary = reader.readFragment<Summary>(fields[0]) { reader ->
            return@readFragment Summary.map(reader)
          }!!

          return GetLoansSummaryQuery.LoansSummary.Fragments(summary = summary)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          // writeFragment emits the fragment's fields at the current object level instead of under
          // a nested key.
          it.writeFragment(this@Fragments.summary.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (summary != other.summary) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        // Only summary takes part in equality, so its hash alone is enough.
        return summary.hashCode()
      }

      override fun toString(): String {
        return "Fragments(summary=${summary})"
      }
    }

    companion object {
      private val fields: Array<ResponseField>

      init {
        // Index 0 is the non-null __typename string that read and marshaller use for this object.
        fields = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forString("__typename",
            "__typename", null, false, null))
      }

      fun read(reader: ResponseReader): GetLoansSummaryQuery.LoansSummary {
        // __typename is read first, then Fragments.read runs on the same reader because the
        // fragment's fields sit in the same JSON object as __typename.
        val __typename = reader.readString(fields[0])!!
        val fragments = GetLoansSummaryQuery.LoansSummary.Fragments.read(reader)
        return GetLoansSummaryQuery.LoansSummary(__typename = __typename, fragments = fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(fields[0], this@LoansSummary.__typename)
        // The fragment marshaller writes into the same writer it, merging its fields into the
        // loansSummary object.
        this@LoansSummary.fragments.marshaller().marshal(it)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is LoansSummary) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // For example, hash h for __typename and f for fragments give h * 31 + f.
      result = (result*31) + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "LoansSummary(__typename=${__typename}, fragments=${fragments})"
    }
  }

  /**
   * Entry point returned by responseFieldMapper; it holds no state, so instances are
   * interchangeable.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.read(responseReader)
    }
  }

  companion object {
    /**
     * Built once in init and returned by name() for every instance.
     */
    private val operationName: OperationName

    private val document: String

    init {
      operationName = object : OperationName {
        override fun name(): String {
          return "GetLoansSummaryQuery"
        }
      }
      // The fragment definition is appended after the query so both reach the server together; the
      // selection nesting loansView, loansSummary, summary matches the nesting of the data classes
      // and their fields arrays.
      document = QueryDocumentMinifier.minify("query " +
          "GetLoansSummaryQuery {\n" +
          "  loansView {\n" +
          "    __typename\n" +
          "    loansSummary {\n" +
          "      __typename\n" +
          "      ...summary\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment summary on ProductSummary {\n" +
          "  __typename\n" +
          "  count\n" +
          "  total\n" +
          "}")
    }
  }
}
