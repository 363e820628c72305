/*
 * Defines a GraphQL query with no variables that fetches a certificates view holding a list of
 * deposit certificates, and turns the JSON response into nested Kotlin data classes. Parsing runs
 * from the parse overloads through the response parser into DataFieldMapper, then Data.map,
 * CertificatesView.map and DepositCertificate.map. Each of these reads its fields from a companion
 * FIELDS array built in that companion's init block. The marshaller methods walk the same tree the
 * other way, writing each field back through a ResponseWriter with the same FIELDS entries. The
 * query text is minified once in the outer companion and returned by queryDocument for building
 * the request body.
 */
package app.statement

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
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData hands back its input
 * unchanged.
 */
class DepositCertificatesQuery: Query<DepositCertificatesQuery.Data, DepositCertificatesQuery.Data, Operation.Variables> {
    /**
     * The three other parse overloads funnel into this one, supplying an okio buffer or the
     * default scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositCertificatesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh Buffer so it can be read as a BufferedSource.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositCertificatesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DepositCertificatesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DepositCertificatesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses no automatic persisted queries, includes the query document and uses the default
     * adapters, the same flags as the one-argument overload below.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Fixed identifier returned as is; nothing here derives it from QUERY_DOCUMENT, so editing the
     * query text leaves it unchanged.
     */
    override fun operationId(): String {
        return "f3e8e247c7bf4a9598820cfb58608d3ad8c9e3d64deaf2cc9c2b3d36fd21fce2"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DepositCertificatesQuery.DataFieldMapper()
    }

    /**
     * Forwards the caller's flags and adapters unchanged to the composer.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this,autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return DepositCertificatesQuery.Companion.OPERATION_NAME
    }

    /**
     * Mirrors the certificatesView object; depositCertificates may be null as a whole and may also
     * contain null entries.
     */
    data class CertificatesView(
        val __typename: String,
        val depositCertificates: List<DepositCertificate?>?
    ){
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(
                    FIELDS[0],
                    this@CertificatesView.__typename
                )
                // The item lambda writes nothing when the list is null; each null entry is written
                // as a null object, so list positions are kept.
                writer.writeList(
                    FIELDS[1],
                    this@CertificatesView.depositCertificates
                ) { value: List<DepositCertificate?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (value != null) {
                        // The iterator yields untyped items, hence the cast back to
                        // DepositCertificate?.
                        val iterator: Iterator<*> = value.iterator()
                        while (iterator.hasNext()) {
                            val depositCertificate = iterator.next() as DepositCertificate?
                            listItemWriter.writeObject(if (depositCertificate != null) depositCertificate.marshaller() else null)
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 the list; map, marshaller and init must agree on
             * this order.
             */
            private val FIELDS: Array<ResponseField>
            fun map(reader: ResponseReader): CertificatesView {
                // __typename is declared non-null, so a null value throws NullPointerException
                // here instead of producing a partial object.
                val __typename = reader.readString(FIELDS[0])!!
                // readList yields null for a null list; each element is read as a nested object
                // through DepositCertificate.map, and a null element stays null.
                val depositCertificates = (reader.readList(
                    FIELDS[1]
                ) { value: ResponseReader.ListItemReader ->
                    value.readObject(
                        { value0: ResponseReader ->
                            DepositCertificate.Companion.map(value0)
                        })
                })
                return CertificatesView(__typename, depositCertificates)
            }

            init {
                val fields = arrayOfNulls<ResponseField>(2)
                val field = ResponseField
                fields[0] = field.forString("__typename", "__typename", null, false, null )
                val deposito = ResponseField
                fields[1] = deposito.forList("depositCertificates", "depositCertificates", null, true, null)
                // requireNoNulls turns the nullable array into Array<ResponseField> and throws if
                // any slot was left unfilled, for example if the array size grew without a
                // matching assignment.
                FIELDS = fields.requireNoNulls()
            }
        }
    }

    /**
     * Root of the response; certificatesView is optional, so a null value parses to Data(null).
     */
    data class Data(
        val certificatesView: CertificatesView?
    ) : Operation.Data {
        companion object {
            private val FIELDS: Array<ResponseField>
            fun map(reader: ResponseReader): Data {
                // The lambda runs only for a present object; otherwise certificatesView is null.
                val certificatesView = reader.readObject(FIELDS[0]) { value: ResponseReader -> CertificatesView.Companion.map(value) }
                return Data(certificatesView)
            }

            init {
                val fields = arrayOfNulls<ResponseField>(1)
                val field = ResponseField
                fields[0] =  field.forObject("certificatesView", "certificatesView", null,true, null)
                FIELDS = fields.requireNoNulls()
            }
        }

        /**
         * The safe call writes a null object when certificatesView is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter -> writer.writeObject(FIELDS[0],
                certificatesView?.marshaller()
                ) }
        }
    }

    /**
     * Every field except __typename is nullable, matching the optional flags set in FIELDS.
     */
    data class DepositCertificate(
        val __typename: String,
        val typeDesc: String?,
        val principalValueTotal: BigDecimal?,
        val certificateKey: String?,
        val currencyCode: String?,
        val maturityDate: Date?): Any() {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(
                    DepositCertificate.Companion.FIELDS[0],
                    this@DepositCertificate.__typename
                )
                writer.writeString(
                    DepositCertificate.Companion.FIELDS[1],
                    typeDesc
                )
                // principalValueTotal and maturityDate are custom scalars, so they go through
                // writeCustom; the cast holds because forCustomType built those two entries.
                writer.writeCustom(
                    DepositCertificate.Companion.FIELDS[2] as ResponseField.CustomTypeField,
                    principalValueTotal
                )
                writer.writeString(
                    DepositCertificate.Companion.FIELDS[3],
                    certificateKey
                )
                writer.writeString(
                    DepositCertificate.Companion.FIELDS[4],
                    currencyCode
                )
                writer.writeCustom(
                    DepositCertificate.Companion.FIELDS[5] as ResponseField.CustomTypeField,
                    maturityDate
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField>
            /**
             * Reads in the same index order as FIELDS, converting the two custom scalars to
             * BigDecimal and Date through readCustomType. For example, an object whose five
             * optional fields are all null maps to DepositCertificate(typename, null, null, null,
             * null, null).
             */
            fun map(reader: ResponseReader): DepositCertificate {
                val typename = reader.readString(DepositCertificate.Companion.FIELDS[0])!!
                val typeDesc = reader.readString(DepositCertificate.Companion.FIELDS[1])
                val principalValueTotal =
                    reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)
                val certificateKey = reader.readString(DepositCertificate.Companion.FIELDS[3])
                val currencyCode = reader.readString(DepositCertificate.Companion.FIELDS[4])
                val maturityDate =
                    reader.readCustomType<Date>(FIELDS[5] as ResponseField.CustomTypeField)
                return DepositCertificate(
                    typename,
                    typeDesc,
                    principalValueTotal,
                    certificateKey,
                    currencyCode,
                    maturityDate
                )
            }

            init {
                val fields = arrayOfNulls<ResponseField>(6)
                val field = ResponseField
                fields[0] = field.forString("__typename", "__typename", null, false, null)
                 val field2 = ResponseField
                fields[1] = field2.forString("typeDesc", "typeDesc", null, true, null )
                val field3 = ResponseField
                // GraphType.DECIMAL and GraphType.DATETIMEOFFSET name the custom scalar types that
                // readCustomType and writeCustom resolve for these two entries.
                fields[2] = field3.forCustomType(
                    "principalValueTotal",
                    "principalValueTotal",
                    null,
                    true,
                    GraphType.DECIMAL,
                    null
                )
                val field4 = ResponseField
                fields[3] = field4.forString("certificateKey", "certificateKey", null, true, null)
                val field5 = ResponseField
                fields[4] = field5.forString("currencyCode", "currencyCode", null, true, null)
                val field6 = ResponseField
                fields[5] = field6.forCustomType(
                    "maturityDate",
                    "maturityDate",
                    null,
                    true,
                    GraphType.DATETIMEOFFSET,
                    null
                )
                // Six slots and six assignments; indices 0 to 5 are the ones map and marshaller
                // use.
                FIELDS = fields.requireNoNulls()
            }
        }
    }

    /**
     * The library calls this with the root reader; it delegates straight to Data.map.
     */
    class DataFieldMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.Companion.map(responseReader)
        }

    }

    companion object {

        /**
         * The multi-line text is minified once when the companion initializes. The selected fields
         * must stay in step with the FIELDS arrays, since the readers look up response keys by
         * those names.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DepositCertificates {\n" +
                    "  certificatesView {\n" +
                    "    __typename\n" +
                    "    depositCertificates {\n" +
                    "      __typename\n" +
                    "      typeDesc\n" +
                    "      principalValueTotal\n" +
                    "      certificateKey\n" +
                    "      currencyCode\n" +
                    "      maturityDate\n" +
                    "    }\n" +
                    "  }\n" +
                    "}")

        /**
         * Returns "DepositCertificates", the same name the query text declares after the query
         * keyword.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DepositCertificates"
            }
        }


    }
}
