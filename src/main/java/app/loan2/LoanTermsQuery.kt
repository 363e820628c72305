/*
 * Defines a GraphQL query with no variables that fetches loan bounds (amount, term and day limits)
 * plus lists of currency and purpose options, and converts between the JSON response and typed
 * Kotlin objects through the Apollo runtime. On the way out, composeRequestBody hands this object
 * to the Apollo composer, which reads the minified QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME
 * through the accessor methods. On the way in, parse passes the bytes to the Apollo parser, which
 * calls responseFieldMapper; ResponseMapper then starts a chain of fromResponse calls down through
 * Data, SelveViaView, GetLoanTerms, Ccy and Purpose. Each nested class has a companion fields
 * array whose index positions are shared by its fromResponse reader and its marshaller writer, so
 * both walk the same field order.
 */
package app.loan2

import app.banking.input.GraphType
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
import java.math.BigDecimal
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged.
 */
class LoanTermsQuery() : Query<LoanTermsQuery.Data, LoanTermsQuery.Data, Operation.Variables> {
    /**
     * Parses a response stream with the given scalar adapters, which decide how the DECIMAL custom
     * fields become BigDecimal values.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanTermsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the byte-string form reuses the stream overload
     * above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanTermsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT for scalar conversion, as does the byte-string overload
     * below.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<LoanTermsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<LoanTermsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text goes
     * into the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    companion object {
        // Returned by operationId() for the Apollo runtime.
        const val OPERATION_ID: String = "e0c023d1606b10dc9186269e0e9887a82b732db16cd24e9a6564c179de8b76cb"

        // Minified once, when the companion is initialised; __typename is requested at every
        // object level because every fromResponse reads it as a non-null string.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query getLoanTermsQuery {
  selveViaView {
    __typename
    getLoanTerms {
      __typename
      minLoanAmount
      maxLoanAmount
      minLoanTerm
      maxLoanTerm
      minLoanDay
      maxLoanDay
      ccys {
        __typename
        value
        description
      }
      purposes {
        __typename
        value
        description
      }
    }
  }
}"""
        )

        // Returned by name(); the string equals the operation name written in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getLoanTermsQuery"
            }
        }
    }

    /**
     * Same flags as the no-argument overload, but with scalar adapters supplied by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Forwards both flags unchanged, letting the caller choose persisted-query mode and whether
     * the query text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query declares no variables, so the shared empty variables instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Builds a new mapper on each call; it begins the fromResponse chain at Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }


    /**
     * Root of the response; selveViaView is null when the server sends null for it, and
     * callers must handle that.
     */
    class Data(val selveViaView: SelveViaView?) : Operation.Data {


        /**
         * When selveViaView is null, writeObject receives a null marshaller and the field is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    fields[0], selveViaView?.marshaller()
                )
            }
        }

        companion object DataCompanion {
            /**
             * The single entry at index 0 is shared by the marshaller and fromResponse; the true
             * argument marks the field as nullable.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "selveViaView", "selveViaView", null, true, null
                ), // 0
            )

            /**
             * readObject yields null for a null field; otherwise it calls the lambda with a reader
             * positioned on the nested object.
             */
            fun fromResponse(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        fields[0]
                    ) { SelveViaView.SelveViaViewCompanion.fromResponse(it) }
                )
            }
        }

        /**
         * Equality rests on selveViaView alone, and two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Data) return false

            if (selveViaView != other.selveViaView) return false

            return true
        }

        override fun hashCode(): Int {
            // A null selveViaView hashes to 0, which matches equals treating two null roots as
            // equal.
            return selveViaView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(selveViaView=$selveViaView)"
        }
    }

    /**
     * Middle layer of the response: __typename is required and getLoanTerms may be absent.
     */
    class SelveViaView(
        val __typename: String,
        val getLoanTerms: GetLoanTerms?,
    ) {
        /**
         * Writes __typename and then the nested terms, using the same indices as the fields array.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], getLoanTerms?.marshaller())
            }
        }

        companion object SelveViaViewCompanion {
            /**
             * Index 0 is a non-null string and index 1 a nullable object; because fromResponse and
             * marshaller both use these indices, a reordering here must be matched in both.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("getLoanTerms", "getLoanTerms", null, true, null)
            )

            /**
             * The !! throws a NullPointerException when __typename is null, so no object is built
             * from such input.
             */
            fun fromResponse(reader: ResponseReader): SelveViaView {
                return SelveViaView(
                    reader.readString(fields[0])!!,
                    reader.readObject(fields[1]) { GetLoanTerms.LoanTermsCompanion.fromResponse(it) }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SelveViaView) return false

            if (__typename != other.__typename) return false
            if (getLoanTerms != other.getLoanTerms) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier fold; when getLoanTerms is null, the result is 31 *
            // __typename.hashCode().
            var result = __typename.hashCode()
            result = 31 * result + (getLoanTerms?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelveViaView(__typename=$__typename, getLoanTerms=$getLoanTerms)"
        }
    }

    /**
     * Loan bounds as the server returns them; every field except __typename may be null, and each
     * list may also hold null entries.
     */
    class GetLoanTerms(
        val __typename: String,
        val minLoanAmount: BigDecimal?,
        val maxLoanAmount: BigDecimal?,
        val minLoanTerm: Int?,
        val maxLoanTerm: Int?,
        val minLoanDay: Int?,
        val maxLoanDay: Int?,
        val ccys: List<Ccy?>?,
        val purposes: List<Purpose?>?
    ) {
        /**
         * Writes fields in index order 0 to 8, the same order in which fromResponse reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // The cast works only because fields[1] and fields[2] were built with
                // forCustomType; changing either entry's kind would cause a ClassCastException
                // here and in fromResponse.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, minLoanAmount)
                writer.writeCustom(fields[2] as ResponseField.CustomTypeField, maxLoanAmount)
                writer.writeInt(fields[3], minLoanTerm)
                writer.writeInt(fields[4], maxLoanTerm)
                writer.writeInt(fields[5], minLoanDay)
                writer.writeInt(fields[6], maxLoanDay)
                // A null list reaches the lambda as null and nothing is written for its items; a
                // null item writes a null object, so list positions are kept.
                writer.writeList(fields[7], ccys) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }

                writer.writeList(fields[8], purposes) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }

        }

        companion object LoanTermsCompanion {
            /**
             * Nine entries: the two amounts are DECIMAL custom scalars, the four bounds are
             * nullable ints, and the two lists are nullable lists of objects.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "minLoanAmount", "minLoanAmount", null, true, GraphType.DECIMAL, null
                ),
                ResponseField.forCustomType(
                    "maxLoanAmount", "maxLoanAmount", null, true, GraphType.DECIMAL, null
                ),
                ResponseField.forInt("minLoanTerm", "minLoanTerm", null, true, null),
                ResponseField.forInt("maxLoanTerm", "maxLoanTerm", null, true, null),
                ResponseField.forInt("minLoanDay", "minLoanDay", null, true, null),
                ResponseField.forInt("maxLoanDay", "maxLoanDay", null, true, null),
                ResponseField.forList("ccys", "ccys", null, true, null),
                ResponseField.forList("purposes", "purposes", null, true, null)
            )

            /**
             * Reads in index order, building each list item as an object through the Ccy or
             * Purpose fromResponse method.
             */
            fun fromResponse(reader: ResponseReader): GetLoanTerms {
                return GetLoanTerms(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<BigDecimal>(fields[1] as ResponseField.CustomTypeField),
                    reader.readCustomType<BigDecimal>(fields[2] as ResponseField.CustomTypeField),
                    reader.readInt(fields[3]),
                    reader.readInt(fields[4]),
                    reader.readInt(fields[5]),
                    reader.readInt(fields[6]),
                    reader.readList(fields[7]) { listItemReader ->
                        listItemReader.readObject { Ccy.CcyCompanion.fromResponse(it) }
                    },
                    reader.readList(fields[8]) { listItemReader ->
                        listItemReader.readObject { Purpose.PurposeCompanion.fromResponse(it) }
                    }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is GetLoanTerms) return false

            if (__typename != other.__typename) return false
            // BigDecimal equality also compares scale, so 1.0 and 1.00 make two GetLoanTerms
            // unequal.
            if (minLoanAmount != other.minLoanAmount) return false
            if (maxLoanAmount != other.maxLoanAmount) return false
            if (minLoanTerm != other.minLoanTerm) return false
            if (maxLoanTerm != other.maxLoanTerm) return false
            if (minLoanDay != other.minLoanDay) return false
            if (maxLoanDay != other.maxLoanDay) return false
            if (ccys != other.ccys) return false
            if (purposes != other.purposes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (minLoanAmount?.hashCode() ?: 0)
            result = 31 * result + (maxLoanAmount?.hashCode() ?: 0)
            // Int fields add their own value and null adds 0, so a null bound and a bound of 0
            // hash the same while equals still tells them apart.
            result = 31 * result + (minLoanTerm ?: 0)
            result = 31 * result + (maxLoanTerm ?: 0)
            result = 31 * result + (minLoanDay ?: 0)
            result = 31 * result + (maxLoanDay ?: 0)
            // List hashes depend on element order and on each element's own hashCode; null
            // elements add 0.
            result = 31 * result + (ccys?.hashCode() ?: 0)
            result = 31 * result + (purposes?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GetLoanTerms(__typename=$__typename, minLoanAmount=$minLoanAmount, maxLoanAmount=$maxLoanAmount, minLoanTerm=$minLoanTerm, maxLoanTerm=$maxLoanTerm, minLoanDay=$minLoanDay, maxLoanDay=$maxLoanDay, ccys=$ccys, purposes=$purposes)"
        }
    }

    /**
     * One currency option; value and description may each be null.
     */
    class Ccy(
        val __typename: String, val value: String?, val description: String?
    ) {
        /**
         * Writes the three fields in the order of the fields array below.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], value)
                writer.writeString(fields[2], description)

            }
        }

        companion object CcyCompanion {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("description", "description", null, true, null)
            )

            /**
             * Only __typename is forced non-null; value and description pass through as read.
             */
            fun fromResponse(reader: ResponseReader): Ccy {
                return Ccy(
                    reader.readString(fields[0])!!,
                    reader.readString(fields[1]),
                    reader.readString(fields[2])
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ccy) return false

            if (__typename != other.__typename) return false
            if (value != other.value) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, when value and description are both null, the result is 31 * 31 *
            // __typename.hashCode().
            var result = __typename.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Ccy(__typename=$__typename, value=$value, description=$description)"
        }
    }

    /**
     * Same shape as Ccy but a separate type, so the is-check in equals keeps a Purpose from ever
     * equalling a Ccy with the same fields.
     */
    class Purpose(
        val __typename: String, val value: String?, val description: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], value)
                writer.writeString(fields[2], description)

            }
        }

        companion object PurposeCompanion {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("description", "description", null, true, null)
            )

            /**
             * As in Ccy, a null __typename throws and the other two fields may be null.
             */
            fun fromResponse(reader: ResponseReader): Purpose {
                return Purpose(
                    reader.readString(
                        fields[0]
                    )!!, reader.readString(fields[1]), reader.readString(fields[2])
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Purpose) return false

            if (__typename != other.__typename) return false
            if (value != other.value) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            // Same fold as in Ccy, so a Purpose and a Ccy with equal fields also hash the same,
            // although equals separates them.
            var result = __typename.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Purpose(__typename=$__typename, value=$value, description=$description)"
        }
    }
}
