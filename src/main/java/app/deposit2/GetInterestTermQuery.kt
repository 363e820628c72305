/*
 * Requests a set of interest figures for an agreement type and amount, with optional currency and
 * maturity date, and decodes the answer into typed objects. The constructor values become query
 * variables through the variables object, and the composeRequestBody overloads send them with the
 * minified QUERY_DOCUMENT. A response body enters through the parse overloads and reaches
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper walks Data,
 * AgreementsView, Result and OperationResult in turn, each reading its own FIELDS array by index.
 * Each marshaller writes the same FIELDS in the same order, so the indices in every reader and
 * writer must stay aligned with their array.
 */
package app.deposit2

import app.fragment4.OperationQueryResultV2
import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * equals and hashCode combine all four constructor values, and toString prints all four.
 */
class GetInterestTermQuery(
  val agreeTypeId: Long,
  val amount: BigDecimal,
  val currency: Input<String>,
  val maturityDate: Input<Date>
) : Query<GetInterestTermQuery.Data, GetInterestTermQuery.Data, Operation.Variables> {
    /**
     * SimpleOperationResponseParser reads the JSON and hands the data object to
     * responseFieldMapper, so the Response carries the Data tree defined below.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetInterestTermQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that the stream-based overload above does all the
     * work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetInterestTermQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT; callers that have registered adapters for the custom
     * GraphType scalars pass them to the two-argument forms instead.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetInterestTermQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetInterestTermQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the three-argument overload with autoPersistQueries false and withQueryDocument
     * true, so the full query text is sent, here with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The required variables are always put; currency and maturityDate are put only when their
        // Input is defined, so an absent Input leaves the key out rather than mapping it to null.
        // Example: an absent currency with a defined maturityDate gives a map with three keys.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["agreeTypeId"] = agreeTypeId
            result["amount"] = amount
            if (currency.defined) {
                result["currency"] = currency.value
            }
            if (maturityDate.defined) {
                result["maturityDate"] = maturityDate.value
            }
            return result
        }

        // Writes the same keys under the same conditions as valueMap; the GraphType tags pick the
        // scalar adapter for the Long, decimal and date values, while currency is written as a
        // plain string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("agreeTypeId",GraphType.LONGGRAPHTYPE,agreeTypeId)
                writer.writeCustom("amount",GraphType.DECIMALGRAPHTYPE,amount)
                if (currency.defined) {
                    writer.writeString("currency", currency.value)
                }
                if (maturityDate.defined) {
                writer.writeCustom("maturityDate",GraphType.DATETIMEOFFSET,maturityDate.value)
                }
            }
        }
    }

    /**
     * Returned unchanged; it identifies this query in requests composed with autoPersistQueries
     * true.
     */
    override fun operationId(): String =
            "7d7227a73ce8e127fedb11174b3984d1f03c5aedf1c3df8213ea7681e58f91a7"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity, because both the query's data type and its wrapped type are Data.
     */
    override fun wrapData(data: Data?): GetInterestTermQuery.Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point that the response parser uses for the top-level data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * autoPersistQueries and withQueryDocument decide whether the identifier and the document text
     * go into the body; the two shorter overloads fix them to false and true.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response; agreementsView is nullable, matching the nullable flag true in its
     * field definition.
     */
    data class Data(
        val agreementsView: AgreementsView?
    ): Operation.Data {

        // A null agreementsView is written as a null object, because the safe call passes null
        // instead of a marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], agreementsView?.marshaller())
        }

        @Suppress("DEPRECATION")
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("agreementsView", "agreementsView", null, true,
                                            null)
            )

            /**
             * Builds AgreementsView on the nested reader only when the agreementsView object is
             * present.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readObject(FIELDS[0]) { AgreementsView.invoke(it) })
        }
    }

    data class AgreementsView(
        val __typename: String,
        val result: Result?
    ) {

        /**
         * Writes __typename and then result, in the same order and at the same indices as FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], result?.marshaller())
        }

        @Suppress("DEPRECATION")
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    // "result" is an alias of interestTerm, whose arguments come from the query variables
                    ResponseField.forObject("result", "interestTerm",
                                            mapOf<String, Any>(
                                                    "agreeTypeId" to mapOf<String, Any>(
                                                            "kind" to "Variable",
                                                            "variableName" to "agreeTypeId"
                                                    ),
                                                    "amount" to mapOf<String, Any>(
                                                            "kind" to "Variable",
                                                            "variableName" to "amount"
                                                    ),
                                                    "ccy" to mapOf<String, Any>(
                                                            "kind" to "Variable",
                                                            "variableName" to "currency"
                                                    ),
                                                    "maturityDate" to mapOf<String, Any>(
                                                            "kind" to "Variable",
                                                            "variableName" to "maturityDate"
                                                    )
                                            ), true, null)
            )

            /**
             * The reader looks the object up under the response name result, not interestTerm,
             * because the query aliases it. __typename is declared non-null, and the !! throws
             * NullPointerException if the reader returns null anyway.
             */
            operator fun invoke(reader: ResponseReader): AgreementsView =
                AgreementsView(
                    __typename = reader.readString(FIELDS[0])!!,
                    result = reader.readObject(FIELDS[1]) { Result.invoke(it) })
        }
    }

    /**
     * All seven figures are nullable decimals read through the DECIMAL custom type, so a null JSON
     * value yields null for that property.
     */
    data class Result(
        val __typename: String,
        val interestRate: BigDecimal?,
        val interestAfterTax: BigDecimal?,
        val irr: BigDecimal?,
        val irr2: BigDecimal?,
        val standardRate: BigDecimal?,
        val interestRateForGel: BigDecimal?,
        val standardInterestAfterTax: BigDecimal?,
        val operationResult: OperationResult?
    ) {

        /**
         * FIELDS entries 1 to 7 are all built with forCustomType, which is why these casts hold;
         * putting a non-custom field into one of those slots would make its cast throw
         * ClassCastException.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, interestRate)
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, interestAfterTax)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, irr)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, irr2)
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, standardRate)
            writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField,interestRateForGel)
            writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField,standardInterestAfterTax)
            writer.writeObject(FIELDS[8], operationResult?.marshaller())
        }

        @Suppress("DEPRECATION")
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("interestRate","interestRate", null, true,
                                                GraphType.DECIMAL, null),
                    ResponseField.forCustomType("interestAfterTax", "interestAfterTax", null, true,
                                                GraphType.DECIMAL, null),
                    ResponseField.forCustomType("irr","irr", null, true,
                                                GraphType.DECIMAL, null),
                    ResponseField.forCustomType("irr2", "irr2", null, true, GraphType.DECIMAL,
                                                null),
                    ResponseField.forCustomType("standardRate", "standardRate", null, true,
                                                GraphType.DECIMAL, null),
                    ResponseField.forCustomType("interestRateForGel", "interestRateForGel", null,
                                                true, GraphType.DECIMAL, null),
                    ResponseField.forCustomType("standardInterestAfterTax",
                                                "standardInterestAfterTax", null, true,
                                                GraphType.DECIMAL, null),
                    ResponseField.forObject("operationResult", "operationResult", null, true,
                                            null)
            )

            /**
             * Reads the fields in FIELDS order and decodes operationResult only when the object is
             * present.
             */
            operator fun invoke(reader: ResponseReader): Result =
                Result(
                    __typename = reader.readString(FIELDS[0])!!,
                    interestRate = reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                    interestAfterTax = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField),
                    irr = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField),
                    irr2 = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                    standardRate = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
                    interestRateForGel = reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField),
                    standardInterestAfterTax = reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField),
                    operationResult = reader.readObject(FIELDS[8]) { OperationResult.invoke(it) })
        }
    }

    /**
     * Holds only __typename directly; isSuccess, message, resultCode, resultStatus and status
     * arrive through the OperationQueryResultV2 fragment kept in fragments.
     */
    data class OperationResult(
        val __typename: String,
        val fragments: Fragments
    ) {

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The fragment writes into the same writer, so its fields sit beside __typename in one
            // JSON object, just as the spread places them in the query.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the same reader to Fragments.invoke, because the fragment's fields are spread
             * inline in the operationResult selection rather than nested under their own key.
             */
            operator fun invoke(reader: ResponseReader): OperationResult =
                OperationResult(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.invoke(reader))
        }

        data class Fragments(
            val operationQueryResultV2: OperationQueryResultV2
        ) {

            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(operationQueryResultV2.marshaller)
            }

            @Suppress("DEPRECATION")
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes the fragment mandatory: when readFragment returns null,
                 * construction fails with NullPointerException instead of producing a Fragments
                 * without data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(
                        operationQueryResultV2 = reader.readFragment<OperationQueryResultV2>(FIELDS[0]) {
                            OperationQueryResultV2.map(it)
                        }!!)
            }
        }
    }

    /**
     * amount is compared with BigDecimal.equals, which also compares scale, so queries built with
     * 1.0 and 1.00 are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInterestTermQuery) return false

        if (agreeTypeId != other.agreeTypeId) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (maturityDate != other.maturityDate) return false

        return true
    }

    /**
     * Combines the values with multiplier 31 in constructor order. Example: agreeTypeId 5 hashes
     * to 5, so the next step gives 155 plus the amount's hash. It checks the same four values as
     * equals, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = agreeTypeId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + maturityDate.hashCode()
        return result
    }

    override fun toString(): String =
            "GetInterestTermQuery(agreeTypeId=$agreeTypeId, amount=$amount, currency=$currency, maturityDate=$maturityDate)"

    companion object {
        /**
         * trimMargin strips the leading bars, ${'$'} yields a literal dollar sign inside the raw
         * string, and minify then compacts the whitespace before the text is sent. The currency
         * variable feeds the interestTerm argument ccy. The non-null types LongGraphType! and
         * DecimalGraphType! match the non-null agreeTypeId and amount constructor parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetInterestTermQuery(${'$'}agreeTypeId: LongGraphType!, ${'$'}amount: DecimalGraphType!, ${'$'}currency: String, ${'$'}maturityDate: DateTimeOffset) {
      |  agreementsView {
      |    __typename
      |    result: interestTerm(agreeTypeId: ${'$'}agreeTypeId, amount: ${'$'}amount, ccy: ${'$'}currency, maturityDate: ${'$'}maturityDate) {
      |      __typename
      |      interestRate
      |      interestAfterTax
      |      irr
      |      irr2
      |      standardRate
      |      interestRateForGel
      |      standardInterestAfterTax
      |      operationResult {
      |        __typename
      |        ...OperationQueryResultV2
      |      }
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
      """.trimMargin())
        /**
         * Returned by name(); it repeats the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetInterestTermQuery"
        }
    }
}
