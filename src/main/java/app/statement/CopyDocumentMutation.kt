package app.statement

import a3.f_2
import a3.k_2
import a3.m_2
import a3.n_2
import app.banking.input.GraphType
import app.banking.input.ProductCode
import app.banking.input.TransferDirection
import app.fragment3.CopyDocumentDetail
import y2.l_2
import y2.p_2
import y2.s_2
import y2.u_2

/**
 * Mutation that copies the document identified by docKey, with optional product group and
 * direction filters; the response is parsed into Data.
 */
class CopyDocumentMutation(
  val docKey: Long,
  val prodGroup: l_2<ProductCode>,
  val docDirection: l_2<TransferDirection>
) : y2.n_2<CopyDocumentMutation.Data, CopyDocumentMutation.Data, y2.o.c_2> {
  /**
   * Kept out of Java serialization of the operation; it only reads the constructor properties.
   */
  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2 {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["docKey"] = docKey
      // An optional input appears in the map only when its b flag is true, so the server can tell
      // an omitted argument from one sent as null.
      if (prodGroup.b) {
        result["prodGroup"] = prodGroup.a
      }
      if (docDirection.b) {
        result["docDirection"] = docDirection.a
      }
      return result
    }

    // This must write the same keys under the same conditions as valueMap, or the map and the wire
    // body will disagree.
    override fun marshaller(): f_2 {
      return f_2 {
        writer ->
        writer.c("docKey", GraphType.LONGGRAPHTYPE, docKey)
        // Optional inputs are written only when they were set.
        if (prodGroup.b) {
          // When the flag is set but the value is null, null is written explicitly rather than
          // leaving the key out.
          writer.a("prodGroup", prodGroup.a?.rawValue)
        }
        if (docDirection.b) {
          writer.a("docDirection", docDirection.a?.rawValue)
        }
      }
    }
  }


  data class CopyDocument(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val copyDocumentDetail: CopyDocumentDetail
    ) {
      fun marshaller(): n_2 {
        return n_2 {
          writer ->
          writer.g(copyDocumentDetail.marshaller())
        }
      }

      companion object {
        private val selections = arrayOf<s_2>(
            s_2.d(
                "__typename",
                "__typename",
                null
            )
        )

        /**
         * The fragment is read at the same object level as CopyDocument's own fields; the !! makes
         * a missing fragment throw instead of yielding a partial result.
         */
        fun parse(reader: a3.o): Fragments {
          val copyDocumentDetail = reader.e(selections[0]) {
            CopyDocumentDetail.parse(reader = it)
          }!!
          return Fragments(
              copyDocumentDetail = copyDocumentDetail
          )
        }
      }
    }

    fun marshaller(): n_2 {
      return n_2 {
        writer ->
        writer.f(selections[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Both entries are identical, and only the first is read or written here.
       */
      private val selections = arrayOf<s_2>(
          s_2.h(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          s_2.h(
              "__typename",
              "__typename",
              null,
              false,
              null
          )
      )

      fun parse(reader: a3.o): CopyDocument {
        // __typename is required; a null from the reader throws at once.
        val __typename = reader.j(selections[0])!!
        // Reads the fragment from the same reader with no nested object step.
        val fragments = Fragments.parse(reader = reader)
        return CopyDocument(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }


  data class SignableObjectsMutation(
    val __typename: String,
    val copyDocument: CopyDocument?
  ) {
    fun marshaller(): n_2 {
      return n_2 {
        writer ->
        writer.f(selections[0], __typename)
        writer.c(selections[1], copyDocument?.marshaller())
      }
    }

    companion object {
      /**
       * The copyDocument arguments are bound by variable name, so these names must stay in step
       * with the valueMap keys and the query text.
       */
      private val selections = arrayOf<s_2>(
          s_2.h(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          s_2.g(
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

      fun parse(reader: a3.o): SignableObjectsMutation {
        val __typename = reader.j(selections[0])!!
        // copyDocument is nullable, so an absent or null field gives a null property rather than
        // an error.
        val copyDocument = reader.f<CopyDocument>(selections[1]) {
          CopyDocument.parse(reader = it)
        }
        return SignableObjectsMutation(
            __typename = __typename,
            copyDocument = copyDocument
        )
      }
    }
  }


  data class Data(
    val signableObjectsMutation: SignableObjectsMutation?
  ) : y2.o.b_2 {
    override fun marshaller(): n_2 {
      return n_2 {
        writer ->
        writer.c(selections[0], signableObjectsMutation?.marshaller())
      }
    }

    companion object {
      private val selections = arrayOf<s_2>(
          s_2.g(
              "signableObjectsMutation",
              "signableObjectsMutation",
              null,
              true,
              null
          )
      )

      fun parse(reader: a3.o): Data {
        // A null signableObjectsMutation is allowed and leaves Data holding null.
        val signableObjectsMutation = reader.f<SignableObjectsMutation>(selections[0]) {
          SignableObjectsMutation.parse(reader = it)
        }
        return Data(
            signableObjectsMutation = signableObjectsMutation
        )
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): y2.o.c_2 = variables

  override fun responseFieldMapper(): m_2<Data> {
    return m_2 {
      reader ->
      Data.parse(reader = reader)
    }
  }

  /**
   * The response type is the data type, so no unwrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * With the defaults, automatic query persistence is off and the full query document is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: u_2): t70.h_2 {
    return a3.h_2.a(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u_2
  ): t70.h_2 {
    return a3.h_2.a(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun name(): p_2 = OPERATION_NAME

  override fun operationId(): String =
      "7c044a48eaee838a6981a883ce77157969be3287952dd0de71d8ccd2dec3f735"

  /**
   * Equality depends only on the three inputs, so two instances with the same arguments are
   * treated as the same request.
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
   * Uses the same fields as equals to keep the hashCode contract; for example, inputs hashing to
   * 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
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
     * Field and argument names in this text must match the selections above, because the parser
     * looks fields up by those names.
     */
    private val QUERY_DOCUMENT: String = k_2.a("mutation copyDocument(\$docKey: LongGraphType!, \$prodGroup: DocumentProdGroup, \$docDirection: DocumentDirection) {\n  signableObjectsMutation {\n    __typename\n    copyDocument(docKey: \$docKey, prodGroup: \$prodGroup, docDirection: \$docDirection) {\n      __typename\n      ...copyDocumentDetail\n    }\n  }\n}\nfragment copyDocumentDetail on DocumentObjectResult {\n  __typename\n  documentType\n  paymentDetail {\n    __typename\n    ...transferDomesticDetails\n    ...transferConversionDetails\n    ...transferForeignDetails\n  }\n}\nfragment transferDomesticDetails on TransferDomestic {\n  __typename\n  sourceAccountKey\n  sourceAccountNumber\n  currency\n  comissionAccountKey\n  comissionAccountNumber\n  payerInn\n  payerName\n  amount\n  beneficiaryAccountNumber\n  benefAccountKey\n  beneficiaryBankCode\n  beneficiaryInn\n  beneficiaryName\n  nomination\n  additionalInformation\n  dispatchType\n}\nfragment transferConversionDetails on TransferConversion {\n  __typename\n  sourceAccountNumber\n  sourceAccountKey\n  sourceCurrency\n  amount\n  destinationAccountNumber\n  destinationAccountKey\n  destinationCurrency\n  rate\n  additionalInfo\n}\nfragment transferForeignDetails on TransferForeign {\n  __typename\n  additionalInformation\n  amount\n  beneficiaryAccountNumber\n  beneficiaryActualCountryCode\n  beneficiaryBank\n  beneficiaryBankCode\n  beneficiaryInn\n  beneficiaryName\n  beneficiaryRegistrationCountryCode\n  charges\n  comissionAccountKey\n  comissionAccountNumber\n  currency\n  dispatchType\n  intermediaryBank\n  paymentDetail\n  recipientAddress\n  recipientCity\n  regReportingName\n  regReportingValue\n  sourceAccountKey\n  sourceAccountNumber\n}")

    private val OPERATION_NAME: p_2 =
        object : p_2 {
      override fun name() = "copyDocument"
    }
  }
}
