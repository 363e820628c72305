/*
 * Builds and decodes one GraphQL mutation that calls the server's transferWithinGeorgia field
 * under transfersMutation and reads back its operation result. The constructor holds the request
 * values, and variableValues turns them into both a variable map and a JSON writer for the request
 * body, leaving out inputs that are not defined. QUERY_DOCUMENT holds the mutation text together
 * with the transferResult and SignRowObject fragments, and the composeRequestBody overloads send
 * it with each request. A response is read top-down: Data.parse reads transfersMutation,
 * TransfersMutation.parse reads transferWithinGeorgia, and TransferWithinGeorgia passes its
 * remaining fields to the TransferResult fragment through Fragments. Each nested class can also
 * write itself back out through its marshaller, in the same RESPONSE_FIELDS order that its parse
 * uses.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.TransferResult
import com.apollographql.apollo.api.Input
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
import java.math.BigDecimal
import okio.ByteString

/**
 * Holds nineteen request values: eighteen Input wrappers and fileAttachmentIds. Each Input is sent
 * only when it is defined. fileAttachmentIds is a plain non-null list that is always sent,
 * matching its [String]! declaration in the query. The property names are also the variable names
 * in QUERY_DOCUMENT and in the argument table of TransfersMutation, so renaming a property means
 * renaming it in all three places.
 */
class TransferWithinGeorgiaMutation(
  val documentVersion: Input<Int>,
  val templateId: Input<BigDecimal>,
  val docKey: Input<Long>,
  val currency: Input<String>,
  val sourceAccountKey: Input<Long>,
  val sourceAccountNumber: Input<String>,
  val beneficiaryAccountNumber: Input<String>,
  val commissionAccountKey: Input<Long>,
  val commisionAccountNumber: Input<String>,
  val beneficiaryName: Input<String>,
  val beneficiaryInn: Input<String>,
  val beneficiaryBankCode: Input<String>,
  val amount: Input<BigDecimal>,
  val nomination: Input<String>,
  val additionalInformation: Input<String>,
  val dispatchType: Input<String>,
  val payerName: Input<String>,
  val payerInn: Input<String>,
  val fileAttachmentIds: List<String>
) : Mutation<TransferWithinGeorgiaMutation.Data, TransferWithinGeorgiaMutation.Data, Operation.Variables> {
  /**
   * Hands the response stream to the library's simple response parser, which reads the JSON and
   * uses responseFieldMapper to build Data. An IOException from the stream propagates to the
   * caller.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferWithinGeorgiaMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then reuses
   * the stream overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferWithinGeorgiaMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters. If Decimal or LongGraphType values need custom adapters,
   * callers must use the overloads that take ScalarTypeAdapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferWithinGeorgiaMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the byte overload above but with the default adapters. It reaches the stream parser
   * through two delegations.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferWithinGeorgiaMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the request body with autoPersistQueries false and withQueryDocument true, so the full
   * QUERY_DOCUMENT text goes out with the variables, encoded with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Returns a fixed identifier string that does not depend on any constructor value, so every
   * instance reports the same id.
   */
  override fun operationId(): String = "f7403dfe3403f34712baec45ffc1c0cda23e7bbebe95a7c8f37a3ff48d83372b"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the parsed type and the exposed type, so the parsed value is returned
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one variableValues object created with this instance rather than building a new
   * one on each call.
   */
  override fun variables(): Operation.Variables = variableValues

  /**
   * Creates a new mapper on each call. The mapper starts parsing at the response root through
   * Data.parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
  }

  /**
   * Returns the shared OPERATION_NAME object from the companion instead of building a new one.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Same flags as the no-argument overload, but with caller-supplied scalar adapters for the
   * Decimal and LongGraphType values written through writeCustom.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Passes both flags straight through to the composer. The other two overloads are fixed cases of
   * this one, with false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Compares all nineteen constructor properties, the same ones hashCode combines, so equal
   * instances hash alike. Each Input comparison relies on Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransferWithinGeorgiaMutation) return false
    return documentVersion == other.documentVersion && templateId == other.templateId && docKey ==
        other.docKey && currency == other.currency && sourceAccountKey == other.sourceAccountKey &&
        sourceAccountNumber == other.sourceAccountNumber &&
        beneficiaryAccountNumber == other.beneficiaryAccountNumber && commissionAccountKey ==
        other.commissionAccountKey && commisionAccountNumber == other.commisionAccountNumber &&
        beneficiaryName == other.beneficiaryName && beneficiaryInn == other.beneficiaryInn &&
        beneficiaryBankCode == other.beneficiaryBankCode && amount == other.amount && nomination ==
        other.nomination && additionalInformation == other.additionalInformation && dispatchType ==
        other.dispatchType && payerName == other.payerName && payerInn == other.payerInn &&
        fileAttachmentIds == other.fileAttachmentIds
  }

  override fun hashCode(): Int {
    // Starts from documentVersion and folds in each later property in constructor order, as result
    // = 31 * result + hash. For example, starting hashes 2 and 5 give 31 * 2 + 5 = 67 after the
    // second step. Int overflow simply wraps around, which is acceptable for a hash code.
    var result = documentVersion.hashCode()
    result = 31 * result + templateId.hashCode()
    result = 31 * result + docKey.hashCode()
    result = 31 * result + currency.hashCode()
    result = 31 * result + sourceAccountKey.hashCode()
    result = 31 * result + sourceAccountNumber.hashCode()
    result = 31 * result + beneficiaryAccountNumber.hashCode()
    result = 31 * result + commissionAccountKey.hashCode()
    result = 31 * result + commisionAccountNumber.hashCode()
    result = 31 * result + beneficiaryName.hashCode()
    result = 31 * result + beneficiaryInn.hashCode()
    result = 31 * result + beneficiaryBankCode.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + nomination.hashCode()
    result = 31 * result + additionalInformation.hashCode()
    result = 31 * result + dispatchType.hashCode()
    result = 31 * result + payerName.hashCode()
    result = 31 * result + payerInn.hashCode()
    result = 31 * result + fileAttachmentIds.hashCode()
    return result
  }

  /**
   * Includes every constructor property in the text, in constructor order, using each Input's own
   * string form.
   */
  override fun toString(): String = "TransferWithinGeorgiaMutation(documentVersion=$documentVersion, templateId=$templateId, docKey=$docKey, currency=$currency, sourceAccountKey=$sourceAccountKey, sourceAccountNumber=$sourceAccountNumber, beneficiaryAccountNumber=$beneficiaryAccountNumber, commissionAccountKey=$commissionAccountKey, commisionAccountNumber=$commisionAccountNumber, beneficiaryName=$beneficiaryName, beneficiaryInn=$beneficiaryInn, beneficiaryBankCode=$beneficiaryBankCode, amount=$amount, nomination=$nomination, additionalInformation=$additionalInformation, dispatchType=$dispatchType, payerName=$payerName, payerInn=$payerInn, fileAttachmentIds=$fileAttachmentIds)"

  // Only inputs marked as defined are sent; the attachment list is always sent.
  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, in constructor order. A defined Input whose value is null
    // still adds its key with a null value, while an undefined Input adds no key. For example, if
    // only currency and amount are defined and fileAttachmentIds is empty, the map has three keys:
    // currency, amount, and fileAttachmentIds mapped to the empty list.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (documentVersion.defined) {
        result["documentVersion"] = documentVersion.value
      }
      if (templateId.defined) {
        result["templateId"] = templateId.value
      }
      if (docKey.defined) {
        result["docKey"] = docKey.value
      }
      if (currency.defined) {
        result["currency"] = currency.value
      }
      if (sourceAccountKey.defined) {
        result["sourceAccountKey"] = sourceAccountKey.value
      }
      if (sourceAccountNumber.defined) {
        result["sourceAccountNumber"] = sourceAccountNumber.value
      }
      if (beneficiaryAccountNumber.defined) {
        result["beneficiaryAccountNumber"] = beneficiaryAccountNumber.value
      }
      if (commissionAccountKey.defined) {
        result["commissionAccountKey"] = commissionAccountKey.value
      }
      if (commisionAccountNumber.defined) {
        result["commisionAccountNumber"] = commisionAccountNumber.value
      }
      if (beneficiaryName.defined) {
        result["beneficiaryName"] = beneficiaryName.value
      }
      if (beneficiaryInn.defined) {
        result["beneficiaryInn"] = beneficiaryInn.value
      }
      if (beneficiaryBankCode.defined) {
        result["beneficiaryBankCode"] = beneficiaryBankCode.value
      }
      if (amount.defined) {
        result["amount"] = amount.value
      }
      if (nomination.defined) {
        result["nomination"] = nomination.value
      }
      if (additionalInformation.defined) {
        result["additionalInformation"] = additionalInformation.value
      }
      if (dispatchType.defined) {
        result["dispatchType"] = dispatchType.value
      }
      if (payerName.defined) {
        result["payerName"] = payerName.value
      }
      if (payerInn.defined) {
        result["payerInn"] = payerInn.value
      }
      // Stores the same list object that was passed to the constructor.
      result["fileAttachmentIds"] = fileAttachmentIds
      return result
    }

    // Writes the same keys, under the same defined checks and in the same order, as valueMap, so
    // the two must be changed together. Plain values go through writeInt and writeString. Custom
    // scalars go through writeCustom with the GraphType that matches the type declared for that
    // variable in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (documentVersion.defined) {
        writer.writeInt("documentVersion", documentVersion.value)
      }
      if (templateId.defined) {
        // templateId and amount are BigDecimal values and use the DECIMAL type, matching their
        // Decimal declarations in the query.
        writer.writeCustom("templateId", GraphType.DECIMAL, templateId.value)
      }
      if (docKey.defined) {
        // docKey, sourceAccountKey and commissionAccountKey are Long values sent as LONGGRAPHTYPE,
        // matching the LongGraphType declarations in the query.
        writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey.value)
      }
      if (currency.defined) {
        writer.writeString("currency", currency.value)
      }
      if (sourceAccountKey.defined) {
        writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey.value)
      }
      if (sourceAccountNumber.defined) {
        writer.writeString("sourceAccountNumber", sourceAccountNumber.value)
      }
      if (beneficiaryAccountNumber.defined) {
        writer.writeString("beneficiaryAccountNumber", beneficiaryAccountNumber.value)
      }
      if (commissionAccountKey.defined) {
        writer.writeCustom("commissionAccountKey", GraphType.LONGGRAPHTYPE, commissionAccountKey.value)
      }
      if (commisionAccountNumber.defined) {
        writer.writeString("commisionAccountNumber", commisionAccountNumber.value)
      }
      if (beneficiaryName.defined) {
        writer.writeString("beneficiaryName", beneficiaryName.value)
      }
      if (beneficiaryInn.defined) {
        writer.writeString("beneficiaryInn", beneficiaryInn.value)
      }
      if (beneficiaryBankCode.defined) {
        writer.writeString("beneficiaryBankCode", beneficiaryBankCode.value)
      }
      if (amount.defined) {
        writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
      }
      if (nomination.defined) {
        writer.writeString("nomination", nomination.value)
      }
      if (additionalInformation.defined) {
        writer.writeString("additionalInformation", additionalInformation.value)
      }
      if (dispatchType.defined) {
        writer.writeString("dispatchType", dispatchType.value)
      }
      if (payerName.defined) {
        writer.writeString("payerName", payerName.value)
      }
      if (payerInn.defined) {
        writer.writeString("payerInn", payerInn.value)
      }
      // Always written; an empty list produces an empty array. Each id is written as a string
      // item, in list order.
      writer.writeList("fileAttachmentIds") { listItemWriter ->
        fileAttachmentIds.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
    }
  }

  /**
   * Root of the response. transfersMutation is nullable and declared optional, so a response with
   * that field null yields Data whose transfersMutation is null.
   */
  class Data(
    val transfersMutation: TransfersMutation?
  ) : Operation.Data {
    /**
     * Delegates to the nested object's own marshaller, or writes null when transfersMutation is
     * absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], transfersMutation?.marshaller())
    }

    /**
     * A null transfersMutation hashes to 0.
     */
    override fun hashCode(): Int {
      return transfersMutation?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return transfersMutation == other.transfersMutation
    }

    override fun toString(): String {
      return "Data(transfersMutation=$transfersMutation)"
    }

    companion object {
      /**
       * The arguments entry is null because the root field takes no arguments, and true marks the
       * field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("transfersMutation", "transfersMutation", null, true, null)
          )

      /**
       * Reads the single root field and hands its object to TransfersMutation.parse.
       */
      fun parse(reader: ResponseReader): Data = reader.run {
        val transfersMutation = readObject<TransfersMutation>(RESPONSE_FIELDS[0]) { reader ->
          TransfersMutation.parse(reader)
        }
        Data(
          transfersMutation = transfersMutation
        )
      }
    }
  }

  /**
   * Wrapper object returned by the transfersMutation field. It carries the GraphQL type name and
   * the nullable transferWithinGeorgia result.
   */
  class TransfersMutation(
    val __typename: String,
    val transferWithinGeorgia: TransferWithinGeorgia?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order: the type name first, then the nested result or null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], transferWithinGeorgia?.marshaller())
    }

    override fun hashCode(): Int {
      // Combines the fields as hash(__typename) * 31 + hash(transferWithinGeorgia), using 0 for a
      // null result. For example, a type name hashing to 10 with no result gives 310.
      return __typename.hashCode() * 31 + (transferWithinGeorgia?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TransfersMutation) return false
      return __typename == other.__typename && transferWithinGeorgia == other.transferWithinGeorgia
    }

    override fun toString(): String {
      return "TransfersMutation(__typename=$__typename, transferWithinGeorgia=$transferWithinGeorgia)"
    }

    companion object {
      /**
       * The argument table mirrors the call in QUERY_DOCUMENT: each key is a server argument name
       * and each variableName is a key from valueMap, with the nested transferDomesticInput map
       * standing for the input object literal. Seventeen of the nineteen names match. The
       * exceptions are comissionAccountKey, which takes the variable commissionAccountKey, and
       * comissionAccountNumber, which takes commisionAccountNumber, so both pairs must stay as
       * written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("transferWithinGeorgia", "transferWithinGeorgia", mapOf("documentVersion" to mapOf("kind" to "Variable", "variableName" to "documentVersion"), "templateId" to mapOf("kind" to "Variable", "variableName" to "templateId"), "transferDomesticInput" to mapOf("currency" to mapOf("kind" to "Variable", "variableName" to "currency"), "docKey" to mapOf("kind" to "Variable", "variableName" to "docKey"), "sourceAccountKey" to mapOf("kind" to "Variable", "variableName" to "sourceAccountKey"), "sourceAccountNumber" to mapOf("kind" to "Variable", "variableName" to "sourceAccountNumber"), "beneficiaryAccountNumber" to mapOf("kind" to "Variable", "variableName" to "beneficiaryAccountNumber"), "comissionAccountKey" to mapOf("kind" to "Variable", "variableName" to "commissionAccountKey"), "comissionAccountNumber" to mapOf("kind" to "Variable", "variableName" to "commisionAccountNumber"), "beneficiaryName" to mapOf("kind" to "Variable", "variableName" to "beneficiaryName"), "beneficiaryInn" to mapOf("kind" to "Variable", "variableName" to "beneficiaryInn"), "beneficiaryBankCode" to mapOf("kind" to "Variable", "variableName" to "beneficiaryBankCode"), "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "nomination" to mapOf("kind" to "Variable", "variableName" to "nomination"), "additionalInformation" to mapOf("kind" to "Variable", "variableName" to "additionalInformation"), "dispatchType" to mapOf("kind" to "Variable", "variableName" to "dispatchType"), "payerName" to mapOf("kind" to "Variable", "variableName" to "payerName"), "payerInn" to mapOf("kind" to "Variable", "variableName" to "payerInn")), "fileAttachmentIds" to mapOf("kind" to "Variable", "variableName" to "fileAttachmentIds")), true, null)
          )

      /**
       * Reads the type name and then the nested result, in RESPONSE_FIELDS order.
       */
      fun parse(reader: ResponseReader): TransfersMutation = reader.run {
        // __typename is declared non-optional, and the non-null assertion throws a
        // NullPointerException if the response lacks it.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val transferWithinGeorgia = readObject<TransferWithinGeorgia>(RESPONSE_FIELDS[1]) { reader ->
          TransferWithinGeorgia.parse(reader)
        }
        TransfersMutation(
          __typename = __typename,
          transferWithinGeorgia = transferWithinGeorgia
        )
      }
    }
  }

  /**
   * Result of transferWithinGeorgia. Only the type name is read directly; all other data comes
   * through the transferResult fragment held in fragments.
   */
  class TransferWithinGeorgia(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into the same writer rather than as a nested object,
      // because those fields sit in the same response object as __typename.
      fragments.marshaller().marshal(writer)
    }

    override fun hashCode(): Int {
      return __typename.hashCode() * 31 + fragments.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TransferWithinGeorgia) return false
      return __typename == other.__typename && fragments == other.fragments
    }

    override fun toString(): String {
      return "TransferWithinGeorgia(__typename=$__typename, fragments=$fragments)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename from the current object, then passes the same reader, not a child reader,
       * to Fragments.parse, because the fragment's fields are spread into this object.
       */
      fun parse(reader: ResponseReader): TransferWithinGeorgia = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.parse(this)
        TransferWithinGeorgia(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the one fragment spread on this selection. transferResult is non-null, so the fragment
     * must be present in the response.
     */
    class Fragments(
      val transferResult: TransferResult
    ) {
      /**
       * writeFragment lets TransferResult write its own fields in place, next to the enclosing
       * __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(transferResult.marshaller())
      }

      override fun hashCode(): Int {
        return transferResult.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return transferResult == other.transferResult
      }

      override fun toString(): String {
        return "Fragments(transferResult=$transferResult)"
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Builds the TransferResult through its invoke function on the same reader. The trailing
         * non-null assertion throws a NullPointerException if readFragment returns null.
         */
        fun parse(reader: ResponseReader): Fragments = reader.run {
          val transferResult = readFragment<TransferResult>(RESPONSE_FIELDS[0]) { reader ->
            TransferResult.invoke(reader)
          }!!
          Fragments(
            transferResult = transferResult
          )
        }
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is initialised. trimMargin removes each line's
     * leading margin up to the bar, and ${'$'} produces a literal dollar sign inside the raw
     * string. The text must contain both fragment definitions, because transferResult spreads
     * SignRowObject, and the composeRequestBody overloads send this text as the query.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
    |mutation TransferWithinGeorgiaMutation(${'$'}documentVersion:Int, ${'$'}templateId:Decimal, ${'$'}docKey:LongGraphType, ${'$'}currency: String, ${'$'}sourceAccountKey: LongGraphType, ${'$'}sourceAccountNumber: String, ${'$'}beneficiaryAccountNumber: String, ${'$'}commissionAccountKey: LongGraphType, ${'$'}commisionAccountNumber: String, ${'$'}beneficiaryName: String, ${'$'}beneficiaryInn: String, ${'$'}beneficiaryBankCode: String, ${'$'}amount: Decimal, ${'$'}nomination: String, ${'$'}additionalInformation: String, ${'$'}dispatchType: String, ${'$'}payerName: String, ${'$'}payerInn: String, ${'$'}fileAttachmentIds: [String]!) {
    |  transfersMutation {
    |    __typename
    |    transferWithinGeorgia(documentVersion:${'$'}documentVersion, templateId:${'$'}templateId, transferDomesticInput: {currency: ${'$'}currency, docKey: ${'$'}docKey, sourceAccountKey: ${'$'}sourceAccountKey, sourceAccountNumber: ${'$'}sourceAccountNumber, beneficiaryAccountNumber: ${'$'}beneficiaryAccountNumber, comissionAccountKey: ${'$'}commissionAccountKey, comissionAccountNumber: ${'$'}commisionAccountNumber, beneficiaryName: ${'$'}beneficiaryName, beneficiaryInn: ${'$'}beneficiaryInn, beneficiaryBankCode: ${'$'}beneficiaryBankCode, amount: ${'$'}amount, nomination: ${'$'}nomination, additionalInformation: ${'$'}additionalInformation, dispatchType: ${'$'}dispatchType, payerName: ${'$'}payerName, payerInn: ${'$'}payerInn}, fileAttachmentIds: ${'$'}fileAttachmentIds) {
    |      __typename
    |      ...transferResult
    |    }
    |  }
    |}
    |fragment transferResult on OperationResultData {
    |  __typename
    |  resultCodes {
    |    __typename
    |    isSuccessfulCode
    |    isWarningCode
    |    isErrorCode
    |    resultCode
    |    resultDescriptionKey
    |  }
    |  signRows {
    |    __typename
    |    ...SignRowObject
    |  }
    |  docKey
    |  documentVersion
    |  pdfUrl
    |  requirements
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

    /**
     * Returns a constant operation name that equals the name declared after the mutation keyword
     * in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TransferWithinGeorgiaMutation"
    }
  }
}
