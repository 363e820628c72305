/*
 * Builds and parses a GraphQL mutation that submits a loan application and reads back one result
 * object. A caller constructs it with the required application details and any optional flags. The
 * variables object writes only the inputs marked defined. The request body composer then pairs
 * them with the minified query text. When parsing, Data reads applicationsMutation, then the
 * result (aliased from loanApplication), then operationResult, whose fields come from the
 * OperationMutationResult fragment. Each nested class also has a marshaller that writes the same
 * fields back in the order they were read.
 */
package app.loan2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.fragment3.OperationMutationResult
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.LoanApplicationInput

/**
 * An absent Input default leaves that variable out of both the written variables and valueMap. A
 * defined Input holding null is still written, with a null value, because the marshaller only
 * checks defined before writing.
 */
data class CreateLoanApplicationMutation(
  val applicationDetails: LoanApplicationInput,
  val attachmentIds: Input<List<String>> = Input.absent(),
  val isFactoring: Input<Boolean> = Input.absent(),
  val isLeasing: Input<Boolean> = Input.absent(),
  val isNewLoan: Input<Boolean> = Input.absent()
) : Mutation<CreateLoanApplicationMutation.Data, CreateLoanApplicationMutation.Data, Operation.Variables> {
  /**
   * Delegates to the shared response parser, which reads the JSON reply through this operation's
   * responseFieldMapper. Read or format errors surface as IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateLoanApplicationMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so byte input takes the same path as the stream overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateLoanApplicationMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the DEFAULT scalar adapters; call the overload that takes adapters when custom scalar
   * mappings are needed.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateLoanApplicationMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreateLoanApplicationMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for including the query document, so the
   * full minified query text is always sent.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  /**
   * Parsing starts at the Data root, and each level below builds its own child from the same
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Transient
  private val operationVariables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        // Always written, because the query declares applicationDetails as non-null
        // (LoanApplicationInput!).
        writer.writeObject("applicationDetails", applicationDetails.marshaller())
        if (attachmentIds.defined) {
          // If the list is defined but null, let yields null and an explicit null list is sent.
          // Otherwise each string is written in list order; for example, listOf("a", "b") writes
          // "a" then "b".
          writer.writeList("attachmentIds", attachmentIds.value?.let { 
            object : InputFieldWriter.ListWriter { 
            	override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                	it.forEach { 
        	      		listItemWriter.writeString(it)
        		    }
            	}
            }
            })
        }
        // Same defined check as above. A defined null Boolean is written as an explicit null
        // rather than being omitted.
        if (isFactoring.defined) {
          writer.writeBoolean("isFactoring", isFactoring.value)
        }
        if (isLeasing.defined) {
          writer.writeBoolean("isLeasing", isLeasing.value)
        }
        if (isNewLoan.defined) {
          writer.writeBoolean("isNewLoan", isNewLoan.value)
        }
      }
    }

    // Mirrors the keys and conditions of marshal, but stores the raw objects, so
    // applicationDetails appears as the input object rather than its marshalled form.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["applicationDetails"] = applicationDetails
      if (attachmentIds.defined) {
        result["attachmentIds"] = attachmentIds.value
      }
      if (isFactoring.defined) {
        result["isFactoring"] = isFactoring.value
      }
      if (isLeasing.defined) {
        result["isLeasing"] = isLeasing.value
      }
      if (isNewLoan.defined) {
        result["isNewLoan"] = isNewLoan.value
      }
      return result
    }
  }

  /**
   * Returns the single variables instance built with this operation rather than creating a new one
   * per call.
   */
  override fun variables(): Operation.Variables = operationVariables

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The most general overload. The two shorter composeRequestBody versions fix autoPersistQueries
   * to false and withQueryDocument to true before reaching the same composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the parsed reply. applicationsMutation is nullable because its response field is
   * declared optional.
   */
  public data class Data(
    public val applicationsMutation: ApplicationsMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], applicationsMutation?.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("applicationsMutation",
              "applicationsMutation", null, true, null))

      /**
       * readObject hands a nested reader to the lambda and yields null when the field is null in
       * the reply.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val applicationsMutation = readObject<ApplicationsMutation>(RESPONSE_FIELDS[0]) { reader ->
            ApplicationsMutation(reader)
          }
        Data(applicationsMutation)
      }
    }
  }

  public data class ApplicationsMutation(
    public val __typename: String,
    public val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(Companion.RESPONSE_FIELDS[0], __typename)
        writer.writeObject(Companion.RESPONSE_FIELDS[1], result?.marshaller())
      }
    }

    public companion object {
      /**
       * The second field has response name "result" but schema field "loanApplication", matching
       * the alias in the query. Its argument map points each argument at the variable of the same
       * name, so the variable values supply the field's arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forObject("result", "loanApplication",
              mapOf<String, Any?>(
              "applicationDetails" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "applicationDetails"
              ),
              "attachmentIds" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "attachmentIds"
              ),
              "isFactoring" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "isFactoring"
              ),
              "isLeasing" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "isLeasing"
              ),
              "isNewLoan" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "isNewLoan"
              )
              ), true, null))

      public operator fun invoke(reader: ResponseReader): ApplicationsMutation = reader.run {
        // __typename is declared non-optional, so the !! throws if the reply lacks it.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val result = readObject<Result>(RESPONSE_FIELDS[1]) { reader ->
            Result(reader)
          }
        ApplicationsMutation(__typename, result)
      }
    }
  }

  public data class Result(
    public val __typename: String,
    public val operationResult: OperationResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(Companion.RESPONSE_FIELDS[0], __typename)
        writer.writeObject(Companion.RESPONSE_FIELDS[1], operationResult?.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forObject("operationResult",
              "operationResult", null, true, null))

      /**
       * Follows the same pattern as ApplicationsMutation: a required __typename, then an optional
       * nested object that may be null.
       */
      public operator fun invoke(reader: ResponseReader): Result = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val operationResult = readObject<OperationResult>(RESPONSE_FIELDS[1]) { reader -> OperationResult(reader) }
        Result(__typename, operationResult)
      }
    }
  }

  public data class OperationResult(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
              null, false, null))

      /**
       * Reads __typename first, then builds Fragments from the same reader, because the fragment's
       * fields sit inline in operationResult rather than under a separate key.
       */
      public operator fun invoke(reader: ResponseReader): OperationResult = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        OperationResult(__typename, fragments)
      }
    }

    public data class Fragments(
      public val operationMutationResult: OperationMutationResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          // writeFragment writes the fragment's fields at this same level, mirroring how they were
          // read.
          writer.writeFragment(operationMutationResult.marshaller())
        }
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                "__typename", null))

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! turns a null fragment read into a NullPointerException, so a reply without a
          // usable fragment fails parsing instead of yielding a partial object.
          val operationMutationResult = readFragment<OperationMutationResult>(RESPONSE_FIELDS[0]) { reader ->
              OperationMutationResult(reader)
            }!!
          Fragments(operationMutationResult)
        }
      }
    }
  }

  public companion object {
    private const val OPERATION_ID: String =
        "921e4f650f5ccdffc827aabeefd0057b08d7673a4d07f6f3cab57ea77ac0a184"

    /**
     * Minified once when the companion is initialized. The ${'$'} sequences put literal dollar
     * signs into the raw string for the GraphQL variable names. Only applicationDetails is
     * declared non-null; the other four variables are nullable.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """mutation CreateLoanApplication(${'$'}applicationDetails: LoanApplicationInput!, ${'$'}attachmentIds: [String], ${'$'}isFactoring: Boolean, ${'$'}isLeasing: Boolean, ${'$'}isNewLoan: Boolean) {
  applicationsMutation {
    __typename
    result: loanApplication(applicationDetails: ${'$'}applicationDetails, attachmentIds: ${'$'}attachmentIds, isFactoring: ${'$'}isFactoring, isLeasing: ${'$'}isLeasing, isNewLoan: ${'$'}isNewLoan) {
      __typename
      operationResult {
        __typename
        ...OperationMutationResult
      }
    }
  }
}
fragment OperationMutationResult on MutationResult {
  __typename
  isSuccess
  message
  resultCode
  resultStatus
  status
}"""
    )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "CreateLoanApplication"
    }
  }
}
