/*
 * Defines one GraphQL mutation, run through the Apollo runtime, that sends loan-processing
 * arguments and turns the JSON reply into typed objects. The constructor values reach the wire
 * through the private variables object, whose valueMap and marshaller always write the five
 * required arguments and write the three Input arguments only when defined. composeRequestBody
 * sends QUERY_DOCUMENT along with those variables. parse hands the reply to
 * SimpleOperationResponseParser, which reads it through responseFieldMapper, then DataMapper,
 * SelveViaMutationMapper, ProcessLoanMapper, OperationResultMapper and FragmentsMapper in turn.
 * Each nested type reads and writes by position in its own selections array, so the array order,
 * the mapper and the marshaller must agree.
 */
package app.loan2

import app.banking.input.GraphType
import app.banking.input.ResultStatus2
import app.banking.input.ScaConfirmationModel
import app.fragment3.OperationMutationResult
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import okio.ByteString

/**
 * The five plain parameters match the non-null variables declared in QUERY_DOCUMENT. ccy,
 * loanAmount and fileId are Input wrappers, which separate "not sent" (Input.absent()) from "sent
 * as null" (Input.optional(null)). Any new parameter must also be added to toString, equals,
 * hashCode, valueMap, the marshaller and the query text.
 */
class ProcessLoanMutation(

val scaConfirmation: ScaConfirmationModel,

val acctKey: Long,

val decisionNo: BigDecimal,

val decisionScheme: String,

val id: Long,

val ccy: Input<String?>,

val loanAmount: Input<BigDecimal?>,

val fileId: Input<Long?>
): Mutation<ProcessLoanMutation.Data, ProcessLoanMutation.Data, Operation.Variables> {
    /**
     * All parse overloads end here. The shared parser reads the JSON body and builds Data through
     * responseFieldMapper, using the given adapters for the LongGraphType and Decimal custom
     * scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ProcessLoanMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, so byte input takes the same path as stream
     * input.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ProcessLoanMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters passed elsewhere are not
     * applied on this overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ProcessLoanMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ProcessLoanMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Turns off automatic persisted queries and always includes the full query text, using the
     * default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns a fixed identifier string unchanged. It is not derived from QUERY_DOCUMENT at
     * runtime, so editing the query text does not change it.
     */
    override fun operationId(): String = "78a7cecbebd723c662a06114435517006b24477aa0e3f377e20fe0670e05464f"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Same request shape as the no-argument overload, but the caller's adapters serialize the
     * custom-scalar variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The only overload that lets the caller drop the query text or turn on persisted queries.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The wrapped and unwrapped data types are both Data, so the parsed value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single object built when this instance was created. Its methods read the outer
     * properties each time they are called.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Parsing enters the mapper chain here, starting at the root Data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.DataMapper.map(it)
    }

    override fun toString(): String {
        return "ProcessLoanMutation(scaConfirmation=$scaConfirmation, acctKey=$acctKey, decisionNo=$decisionNo, decisionScheme=$decisionScheme, id=$id, ccy=$ccy, loanAmount=$loanAmount, fileId=$fileId)"
    }

    /**
     * Compares all eight constructor values. The Input fields are compared through Input's own
     * equality, which includes whether each one is defined.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessLoanMutation) return false

        if (scaConfirmation != other.scaConfirmation) return false
        if (acctKey != other.acctKey) return false
        if (decisionNo != other.decisionNo) return false
        if (decisionScheme != other.decisionScheme) return false
        if (id != other.id) return false
        if (ccy != other.ccy) return false
        if (loanAmount != other.loanAmount) return false
        if (fileId != other.fileId) return false

        return true
    }

    /**
     * Combines the same eight values as equals, multiplying by 31 at each step, so equal mutations
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = scaConfirmation.hashCode()
        result = 31 * result + acctKey.hashCode()
        result = 31 * result + decisionNo.hashCode()
        result = 31 * result + decisionScheme.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + ccy.hashCode()
        result = 31 * result + loanAmount.hashCode()
        result = 31 * result + fileId.hashCode()
        return result
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: with ccy = Input.absent() and loanAmount = Input.optional(null), the map has a
        // loanAmount key with a null value and no ccy key. The five required keys are always
        // present.
        override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("scaConfirmation", scaConfirmation)
                put("acctKey", acctKey)
                put("decisionNo", decisionNo)
                put("decisionScheme", decisionScheme)
                put("id", id)
                if (ccy.defined) {
                    put("ccy", ccy.value)
                }
                if (loanAmount.defined) {
                    put("loanAmount", loanAmount.value)
                }
                if (fileId.defined) {
                    put("fileId", fileId.value)
                }
            }

        // Writes the same key set as valueMap. Custom scalars go through writeCustom with their
        // GraphType, so the active adapters decide their JSON form. scaConfirmation is written as
        // a nested object by its own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer : InputFieldWriter ->
                    writer.writeObject("scaConfirmation", scaConfirmation.marshaller())
                    writer.writeCustom("acctKey" , GraphType.LONGGRAPHTYPE, acctKey)
                    writer.writeCustom("decisionNo" , GraphType.DECIMAL, decisionNo)
                    writer.writeString("decisionScheme" , decisionScheme)
                    writer.writeCustom("id" , GraphType.LONGGRAPHTYPE, id)
                    if (ccy.defined) {
                        writer.writeString("ccy", ccy.value)
                    }
                    if (loanAmount.defined) {
                        writer.writeCustom("loanAmount" , GraphType.DECIMAL, loanAmount.value)
                    }
                    if (fileId.defined) {
                        writer.writeCustom("fileId" , GraphType.LONGGRAPHTYPE, fileId.value)
                    }
        }
    }

    /**
     * Root of the reply. selveViaMutation is nullable because its selection is declared optional.
     */
    data class Data(
    val selveViaMutation: SelveViaMutation?
    ): Operation.Data {
        /**
         * Writes the object back in the shape it was read, for example into a cache. A null child
         * writes a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.selections[0], selveViaMutation?.marshaller())
            }
        }

        /**
         * Arguments after the names are: no arguments, optional = true, no conditions.
         */
        companion object {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forObject("selveViaMutation", "selveViaMutation", null, true, null)
            )
        }

        /**
         * readObject calls the nested mapper only when the JSON object is present. A JSON null
         * gives a null selveViaMutation.
         */
        object DataMapper {
            fun map(responseReader: ResponseReader): Data {
                return Data(
                    selveViaMutation = responseReader.`readObject`<SelveViaMutation>(Data.selections[0]) { reader: ResponseReader -> SelveViaMutation.SelveViaMutationMapper.map(
                        reader)  }
                )
            }
        }
    }

    /**
     * Действия с кредитом
     */
    data class SelveViaMutation(
    val __typename: String,
    val processLoan: ProcessLoan?
    ) {
        /**
         * Writes fields in the same index order that the mapper reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(SelveViaMutation.selections[0], __typename)
                writer.writeObject(SelveViaMutation.selections[1], processLoan?.marshaller())
            }
        }

        /**
         * The arguments map binds each processLoan argument to the operation variable of the same
         * name. This lets the runtime resolve the field's arguments from variables().
         */
        companion object {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("processLoan", "processLoan", mapOf<String, Any?>("scaConfirmation" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "scaConfirmation"),"acctKey" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "acctKey"),"decisionNo" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "decisionNo"),"decisionScheme" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "decisionScheme"),"id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id"),"ccy" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "ccy"),"loanAmount" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "loanAmount"),"fileId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "fileId")), true, null)
            )
        }

        /**
         * The !! on __typename makes a missing or null typename throw a NullPointerException
         * instead of building a partial object.
         */
        object SelveViaMutationMapper {
            fun map(responseReader: ResponseReader): SelveViaMutation {
                return SelveViaMutation(
                    __typename = responseReader.`readString`(SelveViaMutation.selections[0])!!,
                    processLoan = responseReader.`readObject`<ProcessLoan>(SelveViaMutation.selections[1]) { reader: ResponseReader -> ProcessLoan.ProcessLoanMapper.map(
                        reader)  }
                )
            }
        }
    }

    /**
     * Проведение активации
     */
    data class ProcessLoan(
    val __typename: String,
    /**
     * Ключ доки по кредиту
     */
    val loanKey: BigDecimal?,
    /**
     * Заголовок
     */
    val title: String?,
    /**
     * Текст
     */
    val text: String?,
    /**
     * Результат операции
     */
    val operationResult: OperationResult?,
    /**
     * Статус
     */
    val status: ResultStatus2?
    ) {
        /**
         * status is written as its raw string. loanKey needs the cast to CustomTypeField so that
         * it is written through the Decimal adapter.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(ProcessLoan.selections[0], __typename)
                writer.writeCustom(ProcessLoan.selections[1] as ResponseField.`CustomTypeField`, loanKey)
                writer.writeString(ProcessLoan.selections[2], title)
                writer.writeString(ProcessLoan.selections[3], text)
                writer.writeObject(ProcessLoan.selections[4], operationResult?.marshaller())
                writer.writeString(ProcessLoan.selections[5], status?.rawValue)
            }
        }

        /**
         * Positions 0 to 5 are fixed. Both the mapper and the marshaller address fields by these
         * indices, so reordering this array breaks both unless they are changed too.
         */
        companion object {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("loanKey", "loanKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("text", "text", null, true, null),
                ResponseField.forObject("operationResult", "operationResult", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null)
            )
        }

        /**
         * Only __typename is forced non-null. Every other field may come back null. status is read
         * as a string and converted by ResultStatus2.fromRawValue only when the string is not
         * null.
         */
        object ProcessLoanMapper {
            fun map(responseReader: ResponseReader): ProcessLoan {
                return ProcessLoan(
                    __typename = responseReader.`readString`(ProcessLoan.selections[0])!!,
                    loanKey  = responseReader.`readCustomType`<BigDecimal>(ProcessLoan.selections[1] as ResponseField.`CustomTypeField`) as BigDecimal?,
                    title = responseReader.`readString`(ProcessLoan.selections[2]) ,
                    text = responseReader.`readString`(ProcessLoan.selections[3]) ,
                    operationResult = responseReader.`readObject`<OperationResult>(ProcessLoan.selections[4]) { reader: ResponseReader -> OperationResult.OperationResultMapper.map(
                        reader)  },
                    status = responseReader.`readString`(ProcessLoan.selections[5]) ?.let { ResultStatus2.fromRawValue(it) }
                )
            }
        }
    }

    /**
     * The result fields themselves come from the OperationMutationResult fragment, held in
     * fragments. This class keeps only __typename.
     */
    data class OperationResult(
    val __typename: String,
    val fragments: Fragments
    ) {
        /**
         * The fragment writes its fields into the same writer, so they land on the same JSON
         * object as __typename.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(OperationResult.selections[0], __typename)
                fragments.marshaller().marshal(writer)            }
        }

        companion object {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * The same reader goes to FragmentsMapper because the fragment's fields live on this same
         * JSON object, not on a nested one.
         */
        object OperationResultMapper {
            fun map(responseReader: ResponseReader): OperationResult {
                return OperationResult(
                    __typename = responseReader.`readString`(OperationResult.selections[0])!!,
                    fragments = Fragments.FragmentsMapper.map(responseReader))
            }
        }

        /**
         * Holds the typed fragment that the query spreads into operationResult.
         */
        class Fragments(
        val operationMutationResult: OperationMutationResult
        ) {
            /**
             * writeFragment merges the fragment's fields into the enclosing object and adds no new
             * nesting level.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(operationMutationResult.marshaller())
                }
            }

            companion object {
                val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            /**
             * The !! means Fragments always holds a non-null OperationMutationResult. If the
             * fragment cannot be read, a NullPointerException is thrown.
             */
            object FragmentsMapper {
                fun map(responseReader: ResponseReader): Fragments {
                    return Fragments(
                        operationMutationResult = responseReader.`readFragment`<OperationMutationResult>(Fragments.selections[0]) { reader: ResponseReader -> OperationMutationResult.map(
                            reader)  }!!
                    )
                }
            }

            override fun toString(): String {
                return "Fragments(operationMutationResult=$operationMutationResult)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (operationMutationResult != other.operationMutationResult) return false

                return true
            }

            /**
             * Uses only the one fragment, which matches what equals compares.
             */
            override fun hashCode(): Int {
                return operationMutationResult.hashCode()
            }
        }

        override fun toString(): String {
            return "OperationResult(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OperationResult) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        /**
         * Combines __typename and fragments with the same 31 multiplier, matching the two fields
         * that equals checks.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }
    }

    /**
     * The operation name "ProcessLoan" matches the name after "mutation" in QUERY_DOCUMENT.
     */
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String =
                    "ProcessLoan"
        }

        /**
         * Minified once, when the companion is first initialized. ${'$'} puts a literal dollar
         * sign into the raw string, and trimMargin strips each line up to its leading bar. The "!"
         * variables are the required ones. The fragment definition must stay in the same document
         * as its spread, or the server cannot resolve ...OperationMutationResult.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |mutation ProcessLoan(${'$'}scaConfirmation: SCAConfirmationModel!, ${'$'}acctKey: LongGraphType!, ${'$'}decisionNo: Decimal!, ${'$'}decisionScheme: String!, ${'$'}id: LongGraphType!, ${'$'}ccy: String, ${'$'}loanAmount: Decimal, ${'$'}fileId: LongGraphType) {
        |  selveViaMutation {
        |    __typename
        |    processLoan(scaConfirmation: ${'$'}scaConfirmation, acctKey: ${'$'}acctKey, decisionNo: ${'$'}decisionNo, decisionScheme: ${'$'}decisionScheme, id: ${'$'}id, ccy: ${'$'}ccy, loanAmount: ${'$'}loanAmount, fileId: ${'$'}fileId) {
        |      __typename
        |      loanKey
        |      title
        |      text
        |      operationResult {
        |        __typename
        |        ...OperationMutationResult
        |      }
        |      status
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
        """.trimMargin()
        )
        
    }
}
