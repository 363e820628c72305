/*
 * Defines one GraphQL query that fetches card types under applicationsView, filtered by a Boolean
 * isDigital variable, and maps the JSON response into nested Kotlin data classes. To send it,
 * composeRequestBody combines queryText, the variables object and operationName into the request
 * body. The response comes back through parse, which passes this operation to the library parser;
 * ResponseMapper then starts at Data.map, which reads ApplicationsView, then each GetAllCardType,
 * then each InsuranceType. Each nested class keeps a private fields array, and its map and
 * marshaller methods read that array by position, so the array, both methods and the query text
 * must change together.
 */
package app.statement

import app.banking.input.GraphType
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
import okio.ByteString

/**
 * isDigital is the only constructor property, so two queries with the same flag are equal and hash
 * alike. The variables member stays outside equals because it is not declared in the primary
 * constructor.
 */
data class GetAllCardTypesQuery(val isDigital: Boolean) : Query<GetAllCardTypesQuery.Data, GetAllCardTypesQuery.Data, Operation.Variables> {
    /**
     * Passes this operation and the given adapters to SimpleOperationResponseParser, which decodes
     * the JSON into the Data tree through responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAllCardTypesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they go through the BufferedSource overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAllCardTypesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the library's DEFAULT adapters rather than a caller-supplied set when decoding the
     * custom scalars below.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAllCardTypesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the source overload: DEFAULT adapters, delegating through the
     * ByteString-with-adapters overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAllCardTypesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true map to autoPersistQueries and withQueryDocument, so the full
     * query document is sent and automatic persisting is off.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables =
        object : Operation.Variables() {
            // Builds a new map on each call with the single key isDigital, which must match the
            // $isDigital variable that queryText declares.
            override fun valueMap(): Map<String, Any> {
                val result = mutableMapOf<String, Any>()
                result["isDigital"] = isDigital
                return result
            }

            override fun marshaller(): InputFieldMarshaller {
                // Writes the flag as a Boolean under the same name used in valueMap and queryText.
                // A mismatch would leave the server's non-null $isDigital unset.
                return InputFieldMarshaller {
                    writer -> writer.writeBoolean("isDigital", isDigital)
                }
            }
        }

    /**
     * Returns the same variables object on every call.
     */
    override fun variables() = variables

    /**
     * Returns a fixed string, the same for every instance whatever isDigital holds.
     */
    override fun operationId(): String = "845de692b134d5b7d2cef758a3d56587999624db3b5e74872043bbf5ec915696"

    /**
     * Returns the minified text built once in the companion object, not the indented source.
     */
    override fun queryDocument() = queryText

    /**
     * Data serves as both the raw and the wrapped type, so the parsed value is returned unchanged,
     * including null.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Returns a new mapper on each call; the mapper holds no state.
     */
    override fun responseFieldMapper() =
        ResponseMapper()

    /**
     * Shares the single companion OperationName object across all instances.
     */
    override fun name(): OperationName = operationName

    /**
     * Like the no-argument overload, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Leaves both request-body flags to the caller.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response. applicationsView is null when the server returns null for it.
     */
    data class Data(
        val applicationsView: ApplicationsView?
    ) : Operation.Data {
        // Writes the tree back in response form; a null applicationsView is written as a null
        // object.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], applicationsView?.marshaller())
        }
        companion object {
            /**
             * Arguments here are name, response name, field arguments (none), optional (true) and
             * conditions (none).
             */
            private val fields = arrayOf(ResponseField.forObject("applicationsView",
                "applicationsView",
                null,
                true,
                null))

            /**
             * Reads applicationsView and delegates each nested object to ApplicationsView.map; a
             * null object yields Data(null).
             */
            fun map(reader: ResponseReader): Data = Data(reader.readObject(fields[0]) { ApplicationsView.map(it) })
        }
    }

    /**
     * getAllCardTypes can be null as a whole, and any single entry in it can also be null.
     */
    data class ApplicationsView(
        val `__typename`: String,
        val getAllCardTypes: List<GetAllCardType?>?
    ) {
        /**
         * Writes __typename first, then the list, in the order of the fields array.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            // A null list writes nothing inside the lambda. Each null entry is written as a null
            // object, and every other entry uses its own marshaller.
            writer.writeList(fields[1], getAllCardTypes) { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it?.marshaller()) } }

        }
        companion object {
            /**
             * The isDigitalCard argument is a map with kind Variable pointing at isDigital, so it
             * refers to the operation variable rather than a fixed value, mirroring
             * getAllCardTypes(isDigitalCard: $isDigital) in queryText.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("getAllCardTypes", "getAllCardTypes", mapOf<String, Any>("isDigitalCard" to mapOf<String, Any>("kind" to "Variable", "variableName" to "isDigital")), true, null))

            /**
             * __typename is declared non-optional, and !! throws NullPointerException if the
             * reader returns null. Each list element is read as an object through
             * GetAllCardType.map.
             */
            fun map(reader: ResponseReader): ApplicationsView = ApplicationsView(reader.readString(fields[0])!!,
                reader.readList(fields[1]) { it.readObject { reader -> GetAllCardType.map(reader) } })
        }
    }

    /**
     * Holds 23 properties. Only __typename is non-null; the rest stay null when absent from the
     * response.
     */
    data class GetAllCardType(
        val `__typename`: String,
        val appType: String?,
        val feeAmount: BigDecimal?,
        val generateAccount: Boolean?,
        val icon: String?,
        val insuranceTypes: List<InsuranceType?>?,
        val isCashCard: Boolean?,
        val isCreditCard: Boolean?,
        val isCustomDesign: Boolean?,
        val linkId: Long?,
        val period: String?,
        val periodName: String?,
        val periodNumber: BigDecimal?,
        val plcClass: String?,
        val plcType: String?,
        val prodGroup: String?,
        val product: String?,
        val productDescKey: String?,
        val productDescriptionShort: String?,
        val urgencyFee: BigDecimal?,
        val urgencyFeeCcy: String?,
        val urgencyDescription: String?,
        val isSpecBranchProduct: Boolean?
    ) {
        /**
         * Writes all 23 values in the same index order as fields. Index 0 is __typename and index
         * 22 is isSpecBranchProduct.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeString(fields[1], appType)
            // writeCustom needs a CustomTypeField. The cast holds only because index 2 is built
            // with forCustomType; moving entries in fields would raise ClassCastException here.
            writer.writeCustom(fields[2] as ResponseField.CustomTypeField, feeAmount)
            writer.writeBoolean(fields[3], generateAccount)
            writer.writeString(fields[4], icon)
            // Null entries inside insuranceTypes are written as null objects, the same way as
            // getAllCardTypes above.
            writer.writeList(fields[5], insuranceTypes) { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
            writer.writeBoolean(fields[6], isCashCard)
            writer.writeBoolean(fields[7], isCreditCard)
            writer.writeBoolean(fields[8], isCustomDesign)
            // Index 9 is the LONGGRAPHTYPE field, so linkId goes through the scalar adapter rather
            // than as a plain number.
            writer.writeCustom(fields[9] as ResponseField.CustomTypeField, linkId)
            writer.writeString(fields[10], period)
            writer.writeString(fields[11], periodName)
            // Indices 12 and 19 are DECIMAL custom fields, like index 2.
            writer.writeCustom(fields[12] as ResponseField.CustomTypeField, periodNumber)
            writer.writeString(fields[13], plcClass)
            writer.writeString(fields[14], plcType)
            writer.writeString(fields[15], prodGroup)
            writer.writeString(fields[16], product)
            writer.writeString(fields[17], productDescKey)
            writer.writeString(fields[18], productDescriptionShort)
            writer.writeCustom(fields[19] as ResponseField.CustomTypeField, urgencyFee)
            writer.writeString(fields[20], urgencyFeeCcy)
            writer.writeString(fields[21], urgencyDescription)
            writer.writeBoolean(fields[22], isSpecBranchProduct)
        }
        companion object {
            /**
             * The custom-typed entries are indices 2, 12 and 19 (DECIMAL) and 9 (LONGGRAPHTYPE).
             * Every other entry is a plain String, Boolean or List field, optional except
             * __typename.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("appType", "appType", null, true, null),
                ResponseField.forCustomType("feeAmount", "feeAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forBoolean("generateAccount", "generateAccount", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forList("insuranceTypes", "insuranceTypes", null, true, null),
                ResponseField.forBoolean("isCashCard", "isCashCard", null, true, null),
                ResponseField.forBoolean("isCreditCard", "isCreditCard", null, true, null),
                ResponseField.forBoolean("isCustomDesign", "isCustomDesign", null, true, null),
                ResponseField.forCustomType("linkId", "linkId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("period", "period", null, true, null),
                ResponseField.forString("periodName", "periodName", null, true, null),
                ResponseField.forCustomType("periodNumber", "periodNumber", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("plcClass", "plcClass", null, true, null),
                ResponseField.forString("plcType", "plcType", null, true, null),
                ResponseField.forString("prodGroup", "prodGroup", null, true, null),
                ResponseField.forString("product", "product", null, true, null),
                ResponseField.forString("productDescKey", "productDescKey", null, true, null),
                ResponseField.forString("productDescriptionShort", "productDescriptionShort", null, true, null),
                ResponseField.forCustomType("urgencyFee", "urgencyFee", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("urgencyFeeCcy", "urgencyFeeCcy", null, true, null),
                ResponseField.forString("urgencyDescription", "urgencyDescription", null, true, null),
                ResponseField.forBoolean("isSpecBranchProduct", "isSpecBranchProduct", null, true, null))

            /**
             * Passes values to the constructor in positional order, so the argument at index n
             * must read fields[n]. The result type of readCustomType comes from the constructor
             * parameter: BigDecimal for indices 2, 12 and 19, Long for index 9.
             */
            fun map(reader: ResponseReader): GetAllCardType = GetAllCardType(reader.readString(fields[0])!!,
                reader.readString(fields[1]),
                reader.readCustomType(fields[2] as ResponseField.CustomTypeField),
                reader.readBoolean(fields[3]),
                reader.readString(fields[4]),
                reader.readList(fields[5]) { it.readObject { reader -> InsuranceType.map(reader) } },
                reader.readBoolean(fields[6]),
                reader.readBoolean(fields[7]),
                reader.readBoolean(fields[8]),
                reader.readCustomType(fields[9] as ResponseField.CustomTypeField),
                reader.readString(fields[10]),
                reader.readString(fields[11]),
                reader.readCustomType(fields[12] as ResponseField.CustomTypeField),
                reader.readString(fields[13]),
                reader.readString(fields[14]),
                reader.readString(fields[15]),
                reader.readString(fields[16]),
                reader.readString(fields[17]),
                reader.readString(fields[18]),
                reader.readCustomType(fields[19] as ResponseField.CustomTypeField),
                reader.readString(fields[20]),
                reader.readString(fields[21]),
                reader.readBoolean(fields[22]))
        }
    }

    /**
     * Nested under GetAllCardType.insuranceTypes. Only __typename is required.
     */
    data class InsuranceType(
        val `__typename`: String,
        val id: Long?,
        val cardClass: String?,
        val cardType: String?,
        val commisAmount: BigDecimal?,
        val commisCcy: String?,
        val insuranceType: String?,
        val languageCode: String?,
        val periodType: String?,
        val periodTypeDesc: String?,
        val typeDesc: String?,
        val typeName: String?
    ) {
        /**
         * Writes the 12 values in the order of the fields array, from __typename at 0 to typeName
         * at 11.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            // Index 1 is the LONGGRAPHTYPE field, so the cast to CustomTypeField holds only while
            // id stays at that index.
            writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            writer.writeString(fields[2], cardClass)
            writer.writeString(fields[3], cardType)
            // Index 4 is the DECIMAL field for commisAmount, cast for the same reason as id.
            writer.writeCustom(fields[4] as ResponseField.CustomTypeField, commisAmount)
            writer.writeString(fields[5], commisCcy)
            writer.writeString(fields[6], insuranceType)
            writer.writeString(fields[7], languageCode)
            writer.writeString(fields[8], periodType)
            writer.writeString(fields[9], periodTypeDesc)
            writer.writeString(fields[10], typeDesc)
            writer.writeString(fields[11], typeName)
        }
        companion object {
            /**
             * Indices 1 and 4 are the only custom-typed entries, and __typename at 0 is the only
             * non-optional one.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("cardClass", "cardClass", null, true, null),
                ResponseField.forString("cardType", "cardType", null, true, null),
                ResponseField.forCustomType("commisAmount", "commisAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("commisCcy", "commisCcy", null, true, null),
                ResponseField.forString("insuranceType", "insuranceType", null, true, null),
                ResponseField.forString("languageCode", "languageCode", null, true, null),
                ResponseField.forString("periodType", "periodType", null, true, null),
                ResponseField.forString("periodTypeDesc", "periodTypeDesc", null, true, null),
                ResponseField.forString("typeDesc", "typeDesc", null, true, null),
                ResponseField.forString("typeName", "typeName", null, true, null))

            /**
             * Reads in the same positional order as the constructor, and !! on __typename throws
             * NullPointerException when it is null.
             */
            fun map(reader: ResponseReader): InsuranceType = InsuranceType(reader.readString(fields[0])!!,
                reader.readCustomType(fields[1] as ResponseField.CustomTypeField),
                reader.readString(fields[2]),
                reader.readString(fields[3]),
                reader.readCustomType(fields[4] as ResponseField.CustomTypeField),
                reader.readString(fields[5]),
                reader.readString(fields[6]),
                reader.readString(fields[7]),
                reader.readString(fields[8]),
                reader.readString(fields[9]),
                reader.readString(fields[10]),
                reader.readString(fields[11]))
        }
    }

    /**
     * The library calls this mapper at the response root; it holds no state.
     */
    class ResponseMapper : ResponseFieldMapper<GetAllCardTypesQuery.Data> {
        /**
         * Passes the reader to Data.map, which starts the nested reads down to InsuranceType.
         */
        override fun map(responseReader: ResponseReader) = GetAllCardTypesQuery.Data.map(responseReader)
    }
    /**
     * Holds values shared by every instance and built once, when the companion is initialized.
     */
    companion object {
        /**
         * The \$ escapes keep a literal dollar sign in the Kotlin string. Each selected field must
         * have a matching entry in the fields arrays above, at the same nesting level, for the
         * readers to find it.
         */
        private val queryText: String = QueryDocumentMinifier
            .minify(
                "query getAllCardTypes(\$isDigital: Boolean!) {\n" +
                        "  applicationsView {\n" +
                        "    __typename\n" +
                        "    getAllCardTypes(isDigitalCard: \$isDigital) {\n" +
                        "      __typename\n" +
                        "      appType\n" +
                        "      feeAmount\n" +
                        "      generateAccount\n" +
                        "      icon\n" +
                        "      insuranceTypes {\n" +
                        "        __typename\n" +
                        "        id\n" +
                        "        cardClass\n" +
                        "        cardType\n" +
                        "        commisAmount\n" +
                        "        commisCcy\n" +
                        "        insuranceType\n" +
                        "        languageCode\n" +
                        "        periodType\n" +
                        "        periodTypeDesc\n" +
                        "        typeDesc\n" +
                        "        typeName\n" +
                        "      }\n" +
                        "      isCashCard\n" +
                        "      isCreditCard\n" +
                        "      isCustomDesign\n" +
                        "      linkId\n" +
                        "      period\n" +
                        "      periodName\n" +
                        "      periodNumber\n" +
                        "      plcClass\n" +
                        "      plcType\n" +
                        "      prodGroup\n" +
                        "      product\n" +
                        "      productDescKey\n" +
                        "      productDescriptionShort\n" +
                        "      urgencyFee\n" +
                        "      urgencyFeeCcy\n" +
                        "      urgencyDescription\n" +
                        "      isSpecBranchProduct\n" +
                        "    }\n" +
                        "  }\n" +
                        "}")

        /**
         * A single anonymous object shared by all instances, returned from name().
         */
        private val operationName = object : OperationName {
            // Must match the operation name in queryText, which declares query getAllCardTypes.
            override fun name() = "getAllCardTypes"
        }
    }
}
