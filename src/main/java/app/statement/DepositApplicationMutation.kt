/*
 * Sends one GraphQL mutation that submits a deposit application and maps the reply into nested
 * immutable Kotlin types. The constructor's application input becomes the single "application"
 * variable, and composeRequestBody turns it into a request body. The reply is read through parse,
 * then responseFieldMapper, then Data.invoke, which goes down through ApplicationsMutation,
 * Result, OperationResult and SignRow. The two fragment types supply the fields of the last two.
 * Each type's marshaller walks the same tree the other way, so a parsed Data can be written back
 * out.
 */
package app.statement

import app.banking.input.DepositApplicationInput
import app.banking.input.GraphType
import app.fragment3.OperationMutationResult
import app.fragment3.SignRowObject
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/** GraphQL mutation that submits a deposit application and returns its key, operation result and sign rows. */
class DepositApplicationMutation(
  val application: DepositApplicationInput
) : com.apollographql.apollo.api.Mutation<DepositApplicationMutation.Data, DepositApplicationMutation.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Every other parse overload ends up here, so each response goes through
   * SimpleOperationResponseParser with this operation's field mapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositApplicationMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer so the BufferedSource overload can handle them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositApplicationMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom adapters the caller registered elsewhere
   * play no part when decoding appKey.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DepositApplicationMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DepositApplicationMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text (withQueryDocument true) and no persisted-query hash
   * (autoPersistQueries false).
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variableValues: com.apollographql.apollo.api.Operation.Variables =
      object : com.apollographql.apollo.api.Operation.Variables() {
      // Writes the input under the name "application", which must match the $application variable
      // declared in QUERY_DOCUMENT. The nested object's contents come from the input's own
      // marshaller.
      override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
        return com.apollographql.apollo.api.internal.InputFieldMarshaller { writer -> 
          writer.writeObject("application", this@DepositApplicationMutation.application.marshaller())
        }
      }
      // The map holds the input object itself, not its marshalled form. A new map is built on each
      // call, so changing it does not affect the operation.
      override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        val result = mutableMapOf<kotlin.String, kotlin.Any?>()
        result["application"] = application
        return result
      }
    }

  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variableValues

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  override fun operationId(): kotlin.String =
      "3dc84f08b616473586433f2db1c19873da3de64a0865460830c586e2ebe944d2"

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Starting point for response parsing: the reader given here is at the top of the "data" object.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
    return com.apollographql.apollo.api.internal.ResponseFieldMapper { reader -> Data.invoke(reader) }
  }

  /**
   * Same defaults as the no-argument overload, but with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters):
      okio.ByteString = 
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters
  ): okio.ByteString = 
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Two mutations are equal exactly when their inputs are equal, which keeps equals consistent
   * with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DepositApplicationMutation) return false
    if (application != other.application) return false
    return true
  }

  override fun hashCode(): Int = application.hashCode()

  override fun toString(): String = "DepositApplicationMutation(application=$application)"

  /**
   * Holds the operationResult selection: its type name plus the fields of the
   * OperationMutationResult fragment.
   */
  data class OperationResult(
    val __typename: kotlin.String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val operationMutationResult: OperationMutationResult
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
          writer.writeFragment(this.operationMutationResult.marshaller())
        }
      }

      companion object {
        private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The fragment field has no type conditions, so the fragment is always read. The !! throws
         * a NullPointerException if the reader returns no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val operationMutationResultFragment = reader.readFragment(
            FIELDS[0]) { respReader -> OperationMutationResult.invoke(respReader) }!!
          return Fragments(
            operationMutationResult = operationMutationResultFragment
          )
        }
      }
    }

    /**
     * The fragment's fields go into the same writer right after __typename, so they come out flat
     * beside it, as in the response.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * __typename is required; the !! throws if it is absent. The fragment is then read from the
       * same reader, because its fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): OperationResult {
        val __typename = reader.readString(FIELDS[0])!!

        val fragments = Fragments.invoke(reader)
        return OperationResult(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Holds one entry of signRows: its type name plus the fields of the SignRowObject fragment.
   */
  data class SignRow(
    val __typename: kotlin.String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val signRowObject: SignRowObject
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
          writer.writeFragment(this.signRowObject.marshaller())
        }
      }

      companion object {
        private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * Unlike OperationResult, this fragment is built through SignRowObject.map. The !!
         * likewise throws if no fragment is returned.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val signRowObjectFragment = reader.readFragment(FIELDS[0])
              { respReader -> SignRowObject.map(respReader) }!!
          return Fragments(
            signRowObject = signRowObjectFragment
          )
        }
      }
    }

    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Parses in the same order as OperationResult: first the required __typename, then the
       * fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): SignRow {
        val __typename = reader.readString(FIELDS[0])!!

        val fragments = Fragments.invoke(reader)
        return SignRow(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Holds the payload of the aliased depositApplication field. Everything except __typename is
   * nullable, and a null list and null entries inside signRows are both allowed.
   */
  data class Result(
    val __typename: kotlin.String,
    val appKey: java.math.BigDecimal?,
    val operationResult: OperationResult?,
    val signRows: kotlin.collections.List<SignRow?>?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, appKey)
        writer.writeObject(FIELDS[2], operationResult?.marshaller())
        // A null signRows writes a null list. A null entry writes a null object, so the list keeps
        // its length and positions.
        writer.writeList(FIELDS[3], signRows) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The FIELDS order fixes the indexes used by invoke and marshaller. appKey is an optional
       * custom scalar of type GraphType.DECIMAL.
       */
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("appKey", "appKey", null, true, GraphType.DECIMAL, null),
          ResponseField.forObject("operationResult", "operationResult", null, true, null),
          ResponseField.forList("signRows", "signRows", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Result {
        val __typename = reader.readString(FIELDS[0])!!

        // The adapter's output is cast to BigDecimal?. A null appKey stays null, and an adapter
        // that returns any other type causes a ClassCastException here.
        val appKey = reader.readCustomType<kotlin.Any>(FIELDS[1] as ResponseField.CustomTypeField) as java.math.BigDecimal?

        val operationResult = reader.readObject<OperationResult>(FIELDS[2]) { reader ->
            OperationResult.invoke(reader)
        }

        // Each list item is read as an object. readList returns null when the field is null, which
        // leaves signRows null.
        val signRows = reader.readList<SignRow>(FIELDS[3]) { listItemReader ->
            listItemReader.readObject<SignRow>{ reader -> SignRow.invoke(reader) }
          }
        return Result(
          __typename = __typename,
          appKey = appKey,
          operationResult = operationResult,
          signRows = signRows
        )
      }
    }
  }

  /**
   * Wraps the applicationsMutation object, whose only selected child besides __typename is the
   * aliased result.
   */
  data class ApplicationsMutation(
    val __typename: kotlin.String,
    val result: Result?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], result?.marshaller())
      }
    }

    companion object {
      /**
       * The response name "result" is the alias from the query, and depositApplication is the
       * schema field. Its applicationDetails argument is bound to the "application" variable, not
       * to a literal value.
       */
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("result", "depositApplication", mapOf<kotlin.String, Any>(
            "applicationDetails" to mapOf<kotlin.String, Any>(
              "kind" to "Variable",
              "variableName" to "application"
            )
          ), true, null)
          )

      /**
       * Reads the child by its response name "result". A null result stays null, with no
       * exception.
       */
      operator fun invoke(reader: ResponseReader): ApplicationsMutation {
        val __typename = reader.readString(FIELDS[0])!!

        val result = reader.readObject<Result>(FIELDS[1]) { reader ->
            Result.invoke(reader)
        }
        return ApplicationsMutation(
          __typename = __typename,
          result = result
        )
      }
    }
  }

  /**
   * Root of the response. A null applicationsMutation yields Data(null), not an exception.
   */
  data class Data(
    val applicationsMutation: ApplicationsMutation?
  ) : com.apollographql.apollo.api.Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer -> 
        writer.writeObject(FIELDS[0], applicationsMutation?.marshaller())
      }
    }

    companion object {
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forObject("applicationsMutation", "applicationsMutation", null, true, null)
          )

      /**
       * Entry point called from responseFieldMapper; each nested invoke reads its own level of the
       * reply.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val applicationsMutation = reader.readObject<ApplicationsMutation>(FIELDS[0]) { reader ->
            ApplicationsMutation.invoke(reader)
        }
        return Data(
          applicationsMutation = applicationsMutation
        )
      }
    }
  }

  companion object {
    /**
     * Operation name reported to the client; it matches the name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: com.apollographql.apollo.api.OperationName =
        object : com.apollographql.apollo.api.OperationName {
      override fun name(): kotlin.String = "DepositApplicationMutation"
    }

    /**
     * Minified once when the companion object is initialized. trimMargin strips the "|" margins,
     * and ${'$'} puts a literal $ into the variable references. The two fragment definitions must
     * stay in this document, because the operation's selections spread them by name.
     */
    private val QUERY_DOCUMENT: kotlin.String =
       com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
        """
        |mutation DepositApplicationMutation(${'$'}application: DepositApplicationInput!) {
        |  applicationsMutation {
        |    __typename
        |    result: depositApplication(applicationDetails: ${'$'}application) {
        |      __typename
        |      appKey
        |      operationResult {
        |        __typename
        |        ...OperationMutationResult
        |      }
        |      signRows {
        |        __typename
        |        ...SignRowObject
        |      }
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
        |fragment SignRowObject on SignRowObject {
        |  __typename
        |  id
        |  operator
        |  referenceKey
        |  rule
        |  signLevel
        |  signLevelObject {
        |    __typename
        |    descriptionKey
        |    level
        |    levelDescription
        |    orderCode
        |  }
        |  subProductCode
        |  amount
        |  benefAcctNo
        |  benefAcctBic
        |  currency
        |  docStatus
        |  senderAcctType
        |  senderAcctNo
        |}
        """.trimMargin()
    )
  }
}
