/*
 * Describes a GraphQL query that asks the server, under accountsView, for a digital card's CVC and
 * full number, sending the card id plus optional pan2 and SCA confirmation as variables. When a
 * request body is composed, the variables object writes these inputs. The parse overloads then
 * pass the response through Data.Mapper, which descends in turn into AccountsView,
 * GetDigitalCardHiddenFields, OperationResult and the CardOperationResult fragment. Each nested
 * class pairs a parse with a marshaller that writes the same fields back through the same
 * SELECTIONS entries, so the two must stay aligned by index.
 */
package app.cards.activation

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
import app.fragment3.CardOperationResult
import okio.ByteString
import app.banking.input.GraphType
import app.banking.input.ScaConfirmationModel

/**
 * Get card hidden fields query used for getting CVC and full card number
 */
class GetDigitalCardHiddenFieldsQuery(
    val cardId: Long,
    val pan2: Input<String>,
    val scaConfirmation: Input<ScaConfirmationModel>
) : Query<GetDigitalCardHiddenFieldsQuery.Data, GetDigitalCardHiddenFieldsQuery.Data, Operation.Variables> {
    /**
     * Same result as the one-argument overload below when it is given ScalarTypeAdapters.DEFAULT:
     * the persisted-query flag is off and the query document is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)




    /**
     * The stream overload does the real work; the other three overloads funnel into it, and the
     * parser builds the data through responseFieldMapper.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDigitalCardHiddenFieldsQuery.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Wraps the bytes in a fresh Buffer so that the stream overload can read them.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDigitalCardHiddenFieldsQuery.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * This overload and the next pass ScalarTypeAdapters.DEFAULT, so no caller-supplied adapters
     * take part in reading the response.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDigitalCardHiddenFieldsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDigitalCardHiddenFieldsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the parsed data unchanged, because the query declares Data as both its data type and
     * its wrapped type.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The response parser calls this mapper for the top-level data object, which starts the
     * descent through the nested Mapper objects.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.Mapper.parse(responseReader)
        }
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * Lets the caller choose whether to send the persisted-query form and whether to include the
     * full document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Equality covers all three variables, so two queries for the same card are distinct when
     * their pan2 or confirmation inputs differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDigitalCardHiddenFieldsQuery) return false

        if (cardId != other.cardId) return false
        if (pan2 != other.pan2) return false
        if (scaConfirmation != other.scaConfirmation) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, using the usual multiplier of 31, so
     * equal queries always hash alike.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + pan2.hashCode()
        result = 31 * result + scaConfirmation.hashCode()
        return result
    }

    /**
     * The output includes the pan2 and scaConfirmation inputs exactly as they are held in their
     * Input wrappers.
     */
    override fun toString(): String {
        return "GetDigitalCardHiddenFieldsQuery(cardId=$cardId, pan2=$pan2, scaConfirmation=$scaConfirmation)"
    }

    /**
     * The object is created once per query and reads the outer vals on each call rather than
     * storing values of its own.
     */
    @Transient
    private val variableSet = object : Operation.Variables() {
        // cardId is always added, but the other two are added only when their Input is defined.
        // For example, cardId=5, pan2 undefined and scaConfirmation defined as null yield
        // {cardId=5, scaConfirmation=null}.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            valueMap["cardId"] = cardId
            if (pan2.defined) {
                valueMap["pan2"] = pan2.value
            }
            if (scaConfirmation.defined) {
                valueMap["scaConfirmation"] = scaConfirmation.value
            }
            return valueMap
        }

        // Writes the same keys under the same conditions as valueMap. cardId goes through the
        // LONGGRAPHTYPE custom scalar to match the $cardId: LongGraphType! declaration in the
        // document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("cardId", GraphType.LONGGRAPHTYPE, cardId)
                if (pan2.defined) {
                    writer.writeString("pan2", pan2.value)
                }
                // A confirmation that is defined but null reaches writeObject with a null
                // marshaller.
                if (scaConfirmation.defined) {
                    writer.writeObject(
                        "scaConfirmation",
                        scaConfirmation.value?.marshaller()
                    )
                }
            }
        }
    }

    /**
     * Every call returns the same variables instance.
     */
    override fun variables(): Operation.Variables {
        return variableSet
    }

    data class Data(
        val accountsView: AccountsView?
    ) : Operation.Data {

        /**
         * Writes back through SELECTIONS[0], the entry that parse reads, so the serialized shape
         * matches the parsed one.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(Data.Mapper.SELECTIONS[0], accountsView?.marshaller()) }
        }

        companion object Mapper {
            private val SELECTIONS = arrayOf(
                ResponseField.forObject("accountsView", "accountsView", null, true, null)
            )

            /**
             * A null accountsView in the response gives Data(null) rather than an error.
             */
            fun parse(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(Data.Mapper.SELECTIONS[0]) { reader0 ->
                        AccountsView.Mapper.parse(reader0)
                    }
                )
            }
        }
    }

    data class AccountsView(
        val __typename: String,
        val getDigitalCardHiddenFields: GetDigitalCardHiddenFields?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(AccountsView.Mapper.SELECTIONS[0], __typename)
                writer.writeObject(AccountsView.Mapper.SELECTIONS[1], getDigitalCardHiddenFields?.marshaller())
            }
        }

        companion object Mapper {
            /**
             * The argument map binds each field argument to the query variable of the same name,
             * mirroring the getDigitalCardHiddenFields(...) call in QUERY_DOCUMENT.
             */
            private val SELECTIONS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "getDigitalCardHiddenFields",
                    "getDigitalCardHiddenFields",
                    mapOf(
                        "cardId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "cardId"
                        ),
                        "pan2" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pan2"
                        ),
                        "scaConfirmation" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "scaConfirmation"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-null and read with !!, so a response without it throws a
             * NullPointerException instead of producing a partial object.
             */
            fun parse(reader: ResponseReader): AccountsView {
                return AccountsView(
                    reader.readString(AccountsView.Mapper.SELECTIONS[0])!!,
                    reader.readObject(AccountsView.Mapper.SELECTIONS[1]) { reader0 ->
                        GetDigitalCardHiddenFields.parse(reader0)
                    }
                )
            }
        }
    }

    /**
     * Both hidden values are nullable, so callers must handle a result that carries only
     * __typename and an operationResult.
     */
    data class GetDigitalCardHiddenFields(
        val __typename: String,
        val cardCVC: String?,
        val cardNumber: String?,
        val operationResult: OperationResult?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(GetDigitalCardHiddenFields.Mapper.SELECTIONS[0], __typename)
                writer.writeString(GetDigitalCardHiddenFields.Mapper.SELECTIONS[1], cardCVC)
                writer.writeString(GetDigitalCardHiddenFields.Mapper.SELECTIONS[2], cardNumber)
                writer.writeObject(GetDigitalCardHiddenFields.Mapper.SELECTIONS[3], operationResult?.marshaller())
            }
        }

        companion object Mapper {
            /**
             * parse and marshaller address these entries by index 0 to 3, so adding or reordering
             * a field means updating both at the same positions.
             */
            private val SELECTIONS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cardCVC", "cardCVC", null, true, null),
                ResponseField.forString("cardNumber", "cardNumber", null, true, null),
                ResponseField.forObject("operationResult", "operationResult", null, true, null)
            )

            fun parse(reader: ResponseReader): GetDigitalCardHiddenFields {
                return GetDigitalCardHiddenFields(
                    reader.readString(GetDigitalCardHiddenFields.Mapper.SELECTIONS[0])!!,
                    reader.readString(GetDigitalCardHiddenFields.Mapper.SELECTIONS[1]),
                    reader.readString(GetDigitalCardHiddenFields.Mapper.SELECTIONS[2]),
                    reader.readObject(GetDigitalCardHiddenFields.Mapper.SELECTIONS[3]) { reader0 ->
                        OperationResult.Mapper.parse(reader0)
                    }
                )
            }
        }
    }

    data class OperationResult(
        val __typename: String,
        val fragments: Fragments
    ) {

        /**
         * The fragment's fields are written into the same object as __typename, which matches how
         * parse reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(OperationResult.Mapper.SELECTIONS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object Mapper {
            /**
             * parse and marshaller use only index 0 of this array.
             */
            private val SELECTIONS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments are parsed from the same reader as OperationResult, because the
             * CardOperationResult fields sit on the same JSON object as its __typename.
             */
            fun parse(reader: ResponseReader): OperationResult {
                return OperationResult(
                    reader.readString(OperationResult.Mapper.SELECTIONS[0])!!,
                    Fragments.Mapper.parse(reader)
                )
            }
        }
    }

    data class Fragments(
        val cardOperationResult: CardOperationResult
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(cardOperationResult.marshaller())
            }
        }

        companion object Mapper {
            private val SELECTIONS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The fragment is forced non-null with !!, so if it is missing, parsing ends with a
             * NullPointerException.
             */
            fun parse(reader: ResponseReader): Fragments {
                val cardOperationResult = reader.readFragment(
                    Fragments.Mapper.SELECTIONS[0]
                ) { reader0 -> CardOperationResult.map(reader0) }!!
                return Fragments(cardOperationResult)
            }
        }
    }

    companion object {
        val OPERATION_ID = "fe39015962d538eb3b1f132b65ac22df62095f5d1ba4c335ea89ea505344e8cb"
        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object:OperationName{
            override fun name(): String = "getDigitalCardHiddenFields"
        }
        /**
         * The variable declarations and selected fields in this text must agree with the variables
         * marshaller and every SELECTIONS array. The fragment's fields are read by
         * CardOperationResult.map rather than by this file.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getDigitalCardHiddenFields(\$cardId: LongGraphType!, \$pan2: String, \$scaConfirmation: SCAConfirmationModel) {\n  accountsView {\n    __typename\n    getDigitalCardHiddenFields(cardId: \$cardId, pan2: \$pan2, scaConfirmation: \$scaConfirmation) {\n      __typename\n      cardCVC\n      cardNumber\n      operationResult {\n        __typename\n        ... CardOperationResult\n      }\n    }\n  }\n}\nfragment CardOperationResult on MutationResult {\n  __typename\n  message\n  resultCode\n  resultStatus\n  status\n}")
    }
}
