/*
 * Defines a GraphQL query with no variables that fetches loansView, its loanBannerOffers, and
 * three lists of loans (new, pending and approved), where each item carries the shared
 * LoanBannerOffer fragment. Every parse overload ends in SimpleOperationResponseParser, which
 * reads through ResponseMapper into Data, then LoansView, then LoanBannerOffers, then each list's
 * item type, then its Fragments, and finally LoanBannerOffer. Each level's marshaller writes the
 * same tree back out in the same order. Each type reads and writes its companion fields array by
 * index, so an entry's position must match the code that uses it.
 */
package app.loan5

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment4.LoanBannerOffer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Data is both the parsed type and the wrapped type, and the query takes no variables, so callers
 * build it with no arguments.
 */
class LoanBannerOffersQuery : Query<LoanBannerOffersQuery.Data, LoanBannerOffersQuery.Data, Operation.Variables> {
  /**
   * All the other parse overloads end here, where the shared parser drives responseFieldMapper
   * over the JSON in source.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanBannerOffersQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read through the BufferedSource
   * overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanBannerOffersQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters only apply through the two-argument
   * overloads.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<LoanBannerOffersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same default adapters as the source overload, reached by way of the ByteString-plus-adapters
   * path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<LoanBannerOffersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true mean autoPersistQueries off and the query document included,
   * matching the parameter order in the three-argument overload below.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Returns the fixed hash constant from the companion object, which must describe the same
   * document as QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity mapping, because the data type and the wrapped type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no arguments, so it always sends the shared empty variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Builds a new stateless mapper on each call, and parsing starts from its map method.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  /**
   * Same flags as the no-argument version (no persisted query, document included), but with
   * caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION

  /**
   * Root of the response, and loansView is null when the server returns null for it.
   */
  data class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    /**
     * When loansView is null, writeObject is given a null marshaller, so the field is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
        writer.writeObject(fields[0], this.loansView?.marshaller())}
    )

    companion object {
      // One entry, read and written as index 0, and the true argument marks loansView as nullable.
      val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("loansView", "loansView", null, true,
          null))

      object DataLoansViewReader : (ResponseReader)->LoansView {
        override fun invoke(reader: ResponseReader): LoansView =
            LoansView(reader)
      }

      // Reads loansView through DataLoansViewReader; readObject returns null rather than calling
      // the reader when the value is null.
      operator fun invoke(reader: ResponseReader): Data {
        val loansView = reader.readObject(fields[0], DataLoansViewReader)

        return Data(loansView)
      }
    }
  }

  class ResponseMapper : ResponseFieldMapper<Data> {
    /**
     * Delegates to Data's companion invoke, which recurses down the nested types.
     */
    override fun map(reader: ResponseReader): Data = Data(reader)
  }

  /**
   * __typename is non-null in this type, while loanBannerOffers may be absent.
   */
  data class LoansView(
    val __typename: String,
    val loanBannerOffers: LoanBannerOffers?
  ) {

    object LoansViewLoanBannerOffersReader : (ResponseReader)->LoanBannerOffers {
      override fun invoke(reader: ResponseReader): LoanBannerOffers =
          LoanBannerOffers(reader)
    }

    /**
     * Writes __typename first and then the nested object, in the same order as fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
        writer.writeString(fields[0], this.__typename)

        writer.writeObject(fields[1], this.loanBannerOffers?.marshaller())}
    )

    companion object {
      // The first entry is non-optional (false), and the reader below enforces this with a
      // non-null assertion.
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forObject("loanBannerOffers", "loanBannerOffers", null, true, null))

      operator fun invoke(reader: ResponseReader): LoansView {
        // Throws NullPointerException if the response lacks __typename here, which aborts the
        // whole parse.
        val __typename = reader.readString(fields[0])!!
        val loanBannerOffers = reader.readObject(fields[1], LoansViewLoanBannerOffersReader)

        return LoansView(__typename, loanBannerOffers)
      }
    }
  }

  /**
   * Each list and each element may be null, so an item that comes back as null keeps its position
   * in the list instead of being dropped.
   */
  data class LoanBannerOffers(
    val __typename: String,
    val newLoans: List<NewLoan?>?,
    val pendingLoans: List<PendingLoan?>?,
    val approvedLoans: List<ApprovedLoan?>?
  ) {

    /**
     * Adapts the list-item API to NewLoan: each element is read as an object and handed to
     * NewLoan's companion invoke.
     */
    object NewLoansReader : (ResponseReader.ListItemReader)->NewLoan {
      object NewLoanReader : (ResponseReader)->NewLoan {
        override fun invoke(reader: ResponseReader): NewLoan = NewLoan(reader)
      }

      override fun invoke(listItemReader: ResponseReader.ListItemReader): NewLoan =
          listItemReader.readObject(NewLoanReader)
    }

    /**
     * Same pattern as NewLoansReader, for pendingLoans elements.
     */
    object PendingLoansReader : (ResponseReader.ListItemReader)->PendingLoan {
      object PendingLoanReader : (ResponseReader)->PendingLoan {
        override fun invoke(reader: ResponseReader): PendingLoan = PendingLoan(reader)
      }

      override fun invoke(listItemReader: ResponseReader.ListItemReader): PendingLoan =
          listItemReader.readObject(PendingLoanReader)
    }

    /**
     * Same pattern as NewLoansReader, for approvedLoans elements.
     */
    object ApprovedLoansReader : (ResponseReader.ListItemReader)->ApprovedLoan {
      object ApprovedLoanReader : (ResponseReader)->ApprovedLoan {
        override fun invoke(reader: ResponseReader): ApprovedLoan = ApprovedLoan(reader)
      }

      override fun invoke(listItemReader: ResponseReader.ListItemReader): ApprovedLoan =
          listItemReader.readObject(ApprovedLoanReader)
    }

    /**
     * A null list writes no items because forEach is skipped, and a null element writes a null
     * object, so positions are kept.
     */
    object NewLoansWriter : (List<NewLoan?>?, ResponseWriter.ListItemWriter)->Unit {
      override fun invoke(list: List<NewLoan?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    /**
     * Mirrors NewLoansWriter for pending loans.
     */
    object PendingLoansWriter : (List<PendingLoan?>?, ResponseWriter.ListItemWriter)->Unit {
      override fun invoke(list: List<PendingLoan?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    /**
     * Mirrors NewLoansWriter for approved loans.
     */
    object ApprovedLoansWriter : (List<ApprovedLoan?>?, ResponseWriter.ListItemWriter)->Unit {
      override fun invoke(list: List<ApprovedLoan?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    /**
     * Writes indices 0 to 3 in order, and each list goes through its matching writer object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
        writer.writeString(fields[0], this.__typename)

        writer.writeList(fields[1], this.newLoans, NewLoansWriter)

        writer.writeList(fields[2], this.pendingLoans, PendingLoansWriter)

        writer.writeList(fields[3], this.approvedLoans, ApprovedLoansWriter)}
    )

    companion object {
      // Index 0 is the required __typename, and indices 1 to 3 are nullable lists in the order
      // newLoans, pendingLoans, approvedLoans.
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forList("newLoans", "newLoans", null, true, null), ResponseField.forList("pendingLoans", "pendingLoans",
          null, true, null), ResponseField.forList("approvedLoans", "approvedLoans", null, true, null))

      operator fun invoke(reader: ResponseReader): LoanBannerOffers {
        // The non-null assertion rejects a missing __typename, while the three lists below stay
        // null if absent.
        val __typename = reader.readString(fields[0])!!
        val newLoans = reader.readList(fields[1], NewLoansReader)
        val pendingLoans = reader.readList(fields[2], PendingLoansReader)
        val approvedLoans = reader.readList(fields[3], ApprovedLoansReader)

        return LoanBannerOffers(__typename, newLoans, pendingLoans, approvedLoans)
      }
    }
  }

  /**
   * A newLoans element: its own __typename plus the LoanBannerOffer fragment, parsed from the same
   * JSON object.
   */
  data class NewLoan(
    val __typename: String,
    val fragments: Fragments
  ) {

    /**
     * The fragment marshaller writes into the same writer, so its fields merge into this object
     * and are not nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
        writer.writeString(fields[0], this.__typename)

        this.fragments.marshaller().marshal(writer)}
    )

    /**
     * Holds the fragment parsed from the enclosing item's JSON object.
     */
    data class Fragments(
      val loanBannerOffer: LoanBannerOffer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
          writer.writeFragment(this.loanBannerOffer.marshaller())}
      )

      companion object {
        // forFragment with null type conditions, so the fragment is read without a type-condition
        // check.
        val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        object NewLoanFragmentsReader : (ResponseReader)->LoanBannerOffer {
          override fun invoke(reader: ResponseReader): LoanBannerOffer = LoanBannerOffer(reader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws if readFragment yields null, because Fragments requires a non-null
          // LoanBannerOffer.
          val loanBannerOffer = reader.readFragment(fields[0], NewLoanFragmentsReader)!!

          return Fragments(loanBannerOffer)
        }
      }
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename through fields[0], then passes the same reader to Fragments, so the
       * fragment reads from the same object.
       */
      operator fun invoke(reader: ResponseReader): NewLoan {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)

        return NewLoan(__typename, fragments)
      }
    }
  }

  /**
   * A pendingLoans element, built the same way as NewLoan with its own Fragments and reader.
   */
  data class PendingLoan(
    val __typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
        writer.writeString(fields[0], this.__typename)

        this.fragments.marshaller().marshal(writer)}
    )

    data class Fragments(
      val loanBannerOffer: LoanBannerOffer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
          writer.writeFragment(this.loanBannerOffer.marshaller())}
      )

      companion object {
        val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        object PendingLoanFragmentsReader : (ResponseReader)->LoanBannerOffer {
          override fun invoke(reader: ResponseReader): LoanBannerOffer = LoanBannerOffer(reader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // Non-null assertion, as in NewLoan.Fragments: a missing fragment ends parsing with an
          // exception.
          val loanBannerOffer = reader.readFragment(fields[0], PendingLoanFragmentsReader)!!

          return Fragments(loanBannerOffer)
        }
      }
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Same order as NewLoan: __typename first, then the fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): PendingLoan {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)

        return PendingLoan(__typename, fragments)
      }
    }
  }

  /**
   * An approvedLoans element, with the same structure and parsing rules as NewLoan and
   * PendingLoan.
   */
  data class ApprovedLoan(
    val __typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
        writer.writeString(fields[0], this.__typename)

        this.fragments.marshaller().marshal(writer)}
    )

    data class Fragments(
      val loanBannerOffer: LoanBannerOffer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion({ writer ->
          writer.writeFragment(this.loanBannerOffer.marshaller())}
      )

      companion object {
        val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        object ApprovedLoanFragmentsReader : (ResponseReader)->LoanBannerOffer {
          override fun invoke(reader: ResponseReader): LoanBannerOffer =
              LoanBannerOffer(reader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws if the fragment comes back null, as in the other two item types.
          val loanBannerOffer = reader.readFragment(fields[0], ApprovedLoanFragmentsReader)!!

          return Fragments(loanBannerOffer)
        }
      }
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename, then delegates the rest of this object to Fragments.
       */
      operator fun invoke(reader: ResponseReader): ApprovedLoan {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)

        return ApprovedLoan(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * Identifier sent in place of the document when persisted queries are used, so it has to
     * change whenever the query text changes.
     */
    const val OPERATION_ID: String =
        "3cd6bee693dfad9d1aa6c4ee1b2ce75f7c01242c921f3a961361777753a8b45a"

    /**
     * The document is passed through QueryDocumentMinifier.minify before use, so the stored text can differ from this
     * literal; operationId must be kept in step with the document the server expects.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getLoanBannerOffers {\n" +
        "  loansView {\n" +
        "    __typename\n" +
        "    loanBannerOffers {\n" +
        "      __typename\n" +
        "      newLoans {\n" +
        "        __typename\n" +
        "        ...loanBannerOffer\n" +
        "      }\n" +
        "      pendingLoans {\n" +
        "        __typename\n" +
        "        ...loanBannerOffer\n" +
        "      }\n" +
        "      approvedLoans {\n" +
        "        __typename\n" +
        "        ...loanBannerOffer\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment loanBannerOffer on LoanBannerOffer {\n" +
        "  __typename\n" +
        "  title\n" +
        "  subtitle\n" +
        "  statusDescription\n" +
        "  type\n" +
        "  statusType\n" +
        "  appKey\n" +
        "  icon\n" +
        "  illustration\n" +
        "  offerNo\n" +
        "  responseId\n" +
        "}")

    /**
     * Reports the operation name getLoanBannerOffers, which matches the name inside
     * QUERY_DOCUMENT.
     */
    private val OPERATION: OperationName = object : OperationName {
      override fun name(): String = "getLoanBannerOffers"
    }
  }
}
