/*
 * Builds and reads one GraphQL mutation that asks the server to copy a document identified by
 * docKey, optionally narrowed by prodGroup and docDirection, and returns the copied document's
 * detail. The Apollo client sends the request using queryDocument(), variables() and
 * composeRequestBody, then passes the response reader to responseFieldMapper. Parsing walks Data
 * to SignableObjectsMutation to CopyDocument to Fragments to CopyDocumentDetail, reading each
 * level's fields in selection order. Each marshaller writes the same fields back in that same
 * order. Equality, hashing and toString depend only on the three constructor arguments.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.banking.input.GraphType
import app.banking.input.ProductCode
import app.banking.input.TransferDirection
import app.fragment3.CopyDocumentDetail
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

/**
 * docKey is always required. Each Input wrapper separates an argument that was left out from one
 * that was set to null, and the variable code below keeps that difference.
 */
class CopyDocumentMutation(
  val docKey: Long,
  val prodGroup: Input<ProductCode>,
  val docDirection: Input<TransferDirection>
) : Mutation<CopyDocumentMutation.Data, CopyDocumentMutation.Data, Operation.Variables> {
  /**
   * The shared parser builds the Response by running this operation's responseFieldMapper over the
   * JSON read from source.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CopyDocumentMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so that parsing goes through the BufferedSource overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CopyDocumentMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no adapters supplied by the caller take part.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CopyDocumentMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CopyDocumentMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments are false for automatic persisted queries and true for including the document,
   * so the full minified query text goes into the body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // docKey is always in the map. An optional argument is added only when defined, so an absent
    // prodGroup leaves no key, while a defined null produces a "prodGroup" key with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["docKey"] = docKey
      if (prodGroup.defined) {
        result["prodGroup"] = prodGroup.value
      }
      if (docDirection.defined) {
        result["docDirection"] = docDirection.value
      }
      return result
    }

    // Writes the JSON "variables" object. docKey goes through the custom scalar type
    // LONGGRAPHTYPE, so the adapters in use must be able to handle it.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey)
        // Optional inputs are written only when they were set.
        if (prodGroup.defined) {
          // Sends the enum's rawValue. If the input is defined with a null value, it writes an
          // explicit null.
          writer.writeString("prodGroup", prodGroup.value?.rawValue)
        }
        if (docDirection.defined) {
          writer.writeString("docDirection", docDirection.value?.rawValue)
        }
      }
    }
  }


  /**
   * Holds the copyDocument object: its type name plus the fields spread in from the fragment.
   */
  data class CopyDocument(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val copyDocumentDetail: CopyDocumentDetail
    ) {
      /**
       * Writes the fragment's fields into the current writer, at the same level as __typename, not
       * as a nested object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          writer ->
          writer.writeFragment(copyDocumentDetail.marshaller())
        }
      }

      companion object {
        private val selections = arrayOf<ResponseField>(
            ResponseField.forFragment(
                "__typename",
                "__typename",
                null
            )
        )

        /**
         * readFragment decides from the __typename-keyed field whether the fragment applies. If
         * the reader returns null, the !! throws, so parsing fails rather than building Fragments
         * with no detail.
         */
        fun parse(reader: ResponseReader): Fragments {
          val copyDocumentDetail = reader.readFragment(selections[0]) {
            CopyDocumentDetail.invoke(reader = it)
          }!!
          return Fragments(
              copyDocumentDetail = copyDocumentDetail
          )
        }
      }
    }

    /**
     * Writes __typename first and then the fragment fields at the same level, which matches the
     * order that parse reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(selections[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val selections = arrayOf<ResponseField>(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          )
      )

      /**
       * __typename is required, and the !! throws if it is null. The fragments are then read from
       * this same reader, because fragment fields sit inline in the same JSON object.
       */
      fun parse(reader: ResponseReader): CopyDocument {
        val __typename = reader.readString(selections[0])!!
        val fragments = Fragments.parse(reader = reader)
        return CopyDocument(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }


  /**
   * Wrapper object for the mutation field. copyDocument may be null when the server returns no
   * result.
   */
  data class SignableObjectsMutation(
    val __typename: String,
    val copyDocument: CopyDocument?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(selections[0], __typename)
        writer.writeObject(selections[1], copyDocument?.marshaller())
      }
    }

    companion object {
      /**
       * The copyDocument field's arguments are Variable references, so their values are looked up
       * by name in the operation's variables instead of being written here as literals.
       */
      private val selections = arrayOf<ResponseField>(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          ResponseField.forObject(
              "copyDocument",
              "copyDocument",
              mapOf<String, Any>(
                  "docKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "docKey"
                  ),
                  "prodGroup" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "prodGroup"
                  ),
                  "docDirection" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "docDirection"
                  )
              ),
              true,
              null
          )
      )

      /**
       * readObject returns null for a null copyDocument without calling the lambda, which is why
       * the field is nullable.
       */
      fun parse(reader: ResponseReader): SignableObjectsMutation {
        val __typename = reader.readString(selections[0])!!
        val copyDocument = reader.readObject<CopyDocument>(selections[1]) {
          CopyDocument.parse(reader = it)
        }
        return SignableObjectsMutation(
            __typename = __typename,
            copyDocument = copyDocument
        )
      }
    }
  }


  /**
   * Root of the response. Because wrapData returns it unchanged, it serves as both the data type
   * and the wrapped type.
   */
  data class Data(
    val signableObjectsMutation: SignableObjectsMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeObject(selections[0], signableObjectsMutation?.marshaller())
      }
    }

    companion object {
      private val selections = arrayOf<ResponseField>(
          ResponseField.forObject(
              "signableObjectsMutation",
              "signableObjectsMutation",
              null,
              true,
              null
          )
      )

      /**
       * This is the entry point called by responseFieldMapper. A null signableObjectsMutation
       * skips all nested parsing.
       */
      fun parse(reader: ResponseReader): Data {
        val signableObjectsMutation = reader.readObject<SignableObjectsMutation>(selections[0]) {
          SignableObjectsMutation.parse(reader = it)
        }
        return Data(
            signableObjectsMutation = signableObjectsMutation
        )
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      reader ->
      Data.parse(reader = reader)
    }
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Same defaults as the no-argument overload, but the caller supplies the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Lets the caller choose automatic persisted queries and whether the query text is sent
   * alongside operationId.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed identifier for this exact document. Persisted-query requests send it in place of, or
   * together with, the query text.
   */
  override fun operationId(): String =
      "7c044a48eaee838a6981a883ce77157969be3287952dd0de71d8ccd2dec3f735"

  /**
   * Two instances are equal when all three arguments match. The comparison of the Input values
   * relies on Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CopyDocumentMutation) return false
    if (docKey != other.docKey) return false
    if (prodGroup != other.prodGroup) return false
    if (docDirection != other.docDirection) return false
    return true
  }

  /**
   * Combines the same three fields that equals compares, using multiplier 31. For example, the
   * result is (31 × (31 × h(docKey) + h(prodGroup))) + h(docDirection).
   */
  override fun hashCode(): Int {
    var result = docKey.hashCode()
    result = 31 * result + prodGroup.hashCode()
    result = 31 * result + docDirection.hashCode()
    return result
  }

  override fun toString(): String = "CopyDocumentMutation(docKey=$docKey, prodGroup=$prodGroup, docDirection=$docDirection)"

  companion object {
    /**
     * Minified once per class load. It holds the mutation plus every fragment it spreads, and
     * prodGroup and docDirection have nullable types to match their optional Input wrappers.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation copyDocument(\$docKey: LongGraphType!, \$prodGroup: DocumentProdGroup, \$docDirection: DocumentDirection) {\n  signableObjectsMutation {\n    __typename\n    copyDocument(docKey: \$docKey, prodGroup: \$prodGroup, docDirection: \$docDirection) {\n      __typename\n      ...copyDocumentDetail\n    }\n  }\n}\nfragment copyDocumentDetail on DocumentObjectResult {\n  __typename\n  documentType\n  paymentDetail {\n    __typename\n    ...transferDomesticDetails\n    ...transferConversionDetails\n    ...transferForeignDetails\n  }\n}\nfragment transferDomesticDetails on TransferDomestic {\n  __typename\n  sourceAccountKey\n  sourceAccountNumber\n  currency\n  comissionAccountKey\n  comissionAccountNumber\n  payerInn\n  payerName\n  amount\n  beneficiaryAccountNumber\n  benefAccountKey\n  beneficiaryBankCode\n  beneficiaryInn\n  beneficiaryName\n  nomination\n  additionalInformation\n  dispatchType\n}\nfragment transferConversionDetails on TransferConversion {\n  __typename\n  sourceAccountNumber\n  sourceAccountKey\n  sourceCurrency\n  amount\n  destinationAccountNumber\n  destinationAccountKey\n  destinationCurrency\n  rate\n  additionalInfo\n}\nfragment transferForeignDetails on TransferForeign {\n  __typename\n  additionalInformation\n  amount\n  beneficiaryAccountNumber\n  beneficiaryActualCountryCode\n  beneficiaryBank\n  beneficiaryBankCode\n  beneficiaryInn\n  beneficiaryName\n  beneficiaryRegistrationCountryCode\n  charges\n  comissionAccountKey\n  comissionAccountNumber\n  currency\n  dispatchType\n  intermediaryBank\n  paymentDetail\n  recipientAddress\n  recipientCity\n  regReportingName\n  regReportingValue\n  sourceAccountKey\n  sourceAccountNumber\n}")

    private val OPERATION_NAME: OperationName =
        object : OperationName {
      // Must match the operation name declared inside QUERY_DOCUMENT.
      override fun name() = "copyDocument"
    }
  }
}
