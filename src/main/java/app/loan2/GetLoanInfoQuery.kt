/*
 * Defines a GraphQL query with no parameters that asks for commonView and its nested getLoanInfo
 * record, and converts between the JSON response and Kotlin data classes for the Apollo runtime.
 * For sending, composeRequestBody packs the minified QUERY_DOCUMENT, the operation name and the
 * empty variables into a request body. For receiving, parse hands the response to the library
 * parser, which uses responseFieldMapper to descend through Data.map, CommonView.map and
 * GetLoanInfo.map. Each of those reads its fields by position in its own FIELDS array, and each
 * marshaller writes them back out through the same array. The query text, the FIELDS entries and
 * the indices used in map and marshaller must therefore stay in step.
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
import okio.ByteString
import java.util.Date

/**
 * Both result type parameters are Data, so the parsed data needs no wrapping, and the plain
 * Operation.Variables type suffices because the query declares no variables.
 */
class GetLoanInfoQuery: Query<GetLoanInfoQuery.Data, GetLoanInfoQuery.Data, Operation.Variables> {
    /**
     * Main parse path, and the other three overloads end up here. The library parser builds Data
     * through this operation's responseFieldMapper and resolves custom scalars with the given
     * adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanInfoQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanInfoQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT. Callers that need specific adapters for the Long
     * and Date custom fields should use the two-argument overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Applies the same default for raw bytes, then goes through the ByteString overload to the
     * BufferedSource parse.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The positional arguments are the operation, autoPersistQueries false, withQueryDocument true
     * and the default adapters. The full query text is sent with no persisted-query hash, the same
     * as the single-argument overload called with DEFAULT.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Returns a fixed identifier unchanged. The request body composer adds it only when
     * autoPersistQueries is true, so neither default composeRequestBody overload sends it.
     */
    override fun operationId(): String {
        return "ba7e77e03a9735949e025556b504ac831866349081187013c6c75285ac50db6f"
    }

    /**
     * Returns the text minified once in the companion, so it is not rebuilt for each request.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT;
    }

    override fun name(): OperationName {
        return OPERATION_NAME;
    }

    /**
     * Identity conversion, which is valid because the Query declares Data as both the raw type and
     * the wrapped type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query text declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES;
    }

    /**
     * Makes the same flag choices as the no-argument overload, sending the full document and no
     * hash, but uses the caller's adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        );
    }

    /**
     * autoPersistQueries adds the identifier from operationId. A request with withQueryDocument
     * false leaves out the query text and names the query only by that identifier.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        );
    }

    /**
     * Entry point for parsing: the lambda receives a reader on the response's data object, and
     * Data.map builds the whole tree from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke {
            Data.map(it);
        }
    }

    /**
     * Root of the response. commonView becomes null when the server returns null for it or leaves
     * it out, which its optional flag allows.
     */
    data class Data(
        val commonView: CommonView?
    ) : Operation.Data {

        /**
         * Delegates to the nested marshaller, and a null commonView is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer -> writer.writeObject(FIELDS[0], commonView?.marshaller())
            };
        }

        companion object DataMapper {
            /**
             * The arguments are the response name, the field name, no arguments, optional true and
             * no conditions. Index 0 in map and marshaller refers to this single entry.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "commonView", "commonView", null, true, null
                )
            );

            fun map(reader: ResponseReader) : Data {
                return Data(
                    commonView = reader.readObject<CommonView>(FIELDS[0]) {
                        // This reader is a new one scoped to the nested commonView object and
                        // shadows the outer parameter, so CommonView.map reads relative to that
                        // object.
                        reader ->  CommonView.map(reader);
                    }
                );
            }
        }

    }


    /**
     * __typename is non-null and holds the type name the server reports, while getLoanInfo may be
     * null.
     */
    data class CommonView(
        val __typename: String,
        val getLoanInfo: GetLoanInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                    writer ->
                writer.writeString(FIELDS[0], __typename);
                writer.writeObject(FIELDS[1], getLoanInfo?.marshaller());
            };
        }

        companion object CommonViewMapper {
            /**
             * Index 0 is the non-optional __typename and index 1 is the optional getLoanInfo
             * object, and both map and marshaller depend on this order.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("getLoanInfo", "getLoanInfo", null, true, null)
            );

            /**
             * If the reader returns null for __typename, the !! throws a NullPointerException, so
             * parsing fails rather than producing a CommonView with no type name.
             */
            fun map(reader: ResponseReader) : CommonView {
                return CommonView(
                    __typename = reader.readString(FIELDS[0])!!,
                    getLoanInfo = reader.readObject<GetLoanInfo>(FIELDS[1]) {
                            // As in Data.map, the lambda's reader is scoped to the getLoanInfo
                            // object.
                            reader ->  GetLoanInfo.map(reader);
                    }
                );
            }
        }
    }


    /**
     * Every field except __typename is nullable, matching the optional flags in FIELDS. id,
     * offerNo and responseId come through the LONGGRAPHTYPE custom scalar and sysDate through
     * DATETIMEOFFSET, not through the built-in string or boolean readers.
     */
    data class GetLoanInfo(
        val __typename: String,
        val id: Long?,
        val appType: String?,
        val canHide: Boolean?,
        val extraCode: String?,
        val icon: String?,
        val isHidden: Boolean?,
        val isTop: Boolean?,
        val link: String?,
        val needPermission: Boolean?,
        val offerCode: String?,
        val offerModule: String?,
        val offerNo: Long?,
        val offerProduct: String?,
        val offerScheme: String?,
        val offerText: String?,
        val operType: String?,
        val productItemText: String?,
        val productItemValue: String?,
        val productUrl: String?,
        val responseId: Long?,
        val subProductCode: String?,
        val sysDate: Date?,
        val userName: String?
    ) {
        /**
         * Each index here must equal the field's position in FIELDS and in map. A shifted index
         * writes a value under another field's name or fails a cast.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeString(FIELDS[0], __typename)
                // FIELDS is typed as ResponseField, so the cast recovers the CustomTypeField that
                // forCustomType built. It would throw ClassCastException if the entry at this
                // index were a plain string or boolean field.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(FIELDS[2], appType)
                writer.writeBoolean(FIELDS[3], canHide)
                writer.writeString(FIELDS[4], extraCode)
                writer.writeString(FIELDS[5], icon)
                writer.writeBoolean(FIELDS[6], isHidden)
                writer.writeBoolean(FIELDS[7], isTop)
                writer.writeString(FIELDS[8], link)
                writer.writeBoolean(FIELDS[9], needPermission)
                writer.writeString(FIELDS[10], offerCode)
                writer.writeString(FIELDS[11], offerModule)
                writer.writeCustom(FIELDS[12]  as ResponseField.CustomTypeField, offerNo)
                writer.writeString(FIELDS[13], offerProduct)
                writer.writeString(FIELDS[14], offerScheme)
                writer.writeString(FIELDS[15], offerText)
                writer.writeString(FIELDS[16], operType)
                writer.writeString(FIELDS[17], productItemText)
                writer.writeString(FIELDS[18], productItemValue)
                writer.writeString(FIELDS[19], productUrl)
                writer.writeCustom(FIELDS[20]  as ResponseField.CustomTypeField, responseId)
                writer.writeString(FIELDS[21], subProductCode)
                // sysDate is written through the adapter for DATETIMEOFFSET, so that adapter, not
                // this class, decides the output format.
                writer.writeCustom(FIELDS[22]  as ResponseField.CustomTypeField, sysDate)
                writer.writeString(FIELDS[23], userName)
            };
        }

        companion object GetLoanInfoMapper {
            /**
             * The table has twenty-four entries, indices 0 to 23, in the same order as the
             * selection in the query text. Entries 1, 12, 20 and 22 are the only custom types and
             * the only ones cast to CustomTypeField, and only entry 0 (__typename) is
             * non-optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("appType", "appType", null, true, null),
                ResponseField.forBoolean("canHide", "canHide", null, true, null),
                ResponseField.forString("extraCode", "extraCode", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forBoolean("isHidden", "isHidden", null, true, null),
                ResponseField.forBoolean("isTop", "isTop", null, true, null),
                ResponseField.forString("link", "link", null, true, null),
                ResponseField.forBoolean("needPermission", "needPermission", null, true, null),
                ResponseField.forString("offerCode", "offerCode", null, true, null),
                ResponseField.forString("offerModule", "offerModule", null, true, null),
                ResponseField.forCustomType("offerNo", "offerNo", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("offerProduct", "offerProduct", null, true, null),
                ResponseField.forString("offerScheme", "offerScheme", null, true, null),
                ResponseField.forString("offerText", "offerText", null, true, null),
                ResponseField.forString("operType", "operType", null, true, null),
                ResponseField.forString("productItemText", "productItemText", null, true, null),
                ResponseField.forString("productItemValue", "productItemValue", null, true, null),
                ResponseField.forString("productUrl", "productUrl", null, true, null),
                ResponseField.forCustomType("responseId", "responseId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("subProductCode", "subProductCode", null, true, null),
                ResponseField.forCustomType("sysDate", "sysDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forString("userName", "userName", null, true, null)
            );

            /**
             * A field missing from the response becomes null, except __typename, whose !! throws.
             * readCustomType converts the raw value with the adapter for the field's scalar type,
             * so the type argument, Long or Date, must match what that adapter produces.
             */
            fun map(reader: ResponseReader) : GetLoanInfo {
                return GetLoanInfo(
                    __typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField),
                    appType = reader.readString(FIELDS[2]),
                    canHide = reader.readBoolean(FIELDS[3]),
                    extraCode = reader.readString(FIELDS[4]),
                    icon = reader.readString(FIELDS[5]),
                    isHidden = reader.readBoolean(FIELDS[6]),
                    isTop = reader.readBoolean(FIELDS[7]),
                    link = reader.readString(FIELDS[8]),
                    needPermission = reader.readBoolean(FIELDS[9]),
                    offerCode =  reader.readString(FIELDS[10]),
                    offerModule = reader.readString(FIELDS[11]),
                    offerNo = reader.readCustomType<Long>(FIELDS[12]  as ResponseField.CustomTypeField),
                    offerProduct = reader.readString(FIELDS[13]),
                    offerScheme = reader.readString(FIELDS[14]),
                    offerText = reader.readString(FIELDS[15]),
                    operType = reader.readString(FIELDS[16]),
                    productItemText = reader.readString(FIELDS[17]),
                    productItemValue = reader.readString(FIELDS[18]),
                    productUrl = reader.readString(FIELDS[19]),
                    responseId = reader.readCustomType<Long>(FIELDS[20]  as ResponseField.CustomTypeField),
                    subProductCode = reader.readString(FIELDS[21]),
                    sysDate = reader.readCustomType<Date>(FIELDS[22]  as ResponseField.CustomTypeField),
                    userName = reader.readString(FIELDS[23])
                );
            }

        }

    }

    companion object {
        /**
         * Built once when the companion initializes, and minify collapses the whitespace of the
         * multi-line text. This selection decides which fields the server returns, so adding a
         * field means editing this text, FIELDS, the data class, map and marshaller together.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getLoanInfo {\n" +
                    "  commonView {\n" +
                    "    __typename\n" +
                    "    getLoanInfo {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      appType\n" +
                    "      canHide\n" +
                    "      extraCode\n" +
                    "      icon\n" +
                    "      isHidden\n" +
                    "      isTop\n" +
                    "      link\n" +
                    "      needPermission\n" +
                    "      offerCode\n" +
                    "      offerModule\n" +
                    "      offerNo\n" +
                    "      offerProduct\n" +
                    "      offerScheme\n" +
                    "      offerText\n" +
                    "      operType\n" +
                    "      productItemText\n" +
                    "      productItemValue\n" +
                    "      productUrl\n" +
                    "      responseId\n" +
                    "      subProductCode\n" +
                    "      sysDate\n" +
                    "      userName\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        );

        /**
         * The name returned here must match the operation name written in the query text,
         * "getLoanInfo".
         */
        private val OPERATION_NAME: OperationName = object :
            OperationName {
            override fun name() = "getLoanInfo";
        };
    }
}
