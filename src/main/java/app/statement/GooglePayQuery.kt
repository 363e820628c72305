/*
 * Defines one GraphQL query for the Apollo client. The query sends a push-provisioning input
 * object and an SCA confirmation object as variables. It reads back a nested result: Data holds
 * GooglePayView, which holds PushProvisioningObjects, which holds PushProvisioningObjects1 (with
 * UserAddress) and OperationResult. Requests are built by OperationRequestBodyComposer from
 * QUERY_DOCUMENT, operationId and the variables marshaller. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper and so builds each nested class
 * through its companion invoke. Each nested class keeps a private FIELDS array, and its reader,
 * marshaller, equals, hashCode and toString all follow the same field order.
 */
package app.statement

import app.banking.input.PushProvisioningObjectInput
import app.banking.input.ResultStatus
import app.banking.input.ScaConfirmationModel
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
import okio.ByteString

/**
 * Equality and hashing depend only on the two constructor values, so two queries built from equal
 * inputs compare equal. The type parameters make Data both the parsed type and the wrapped type,
 * which is why wrapData can return its argument unchanged.
 */
@Suppress("PrivatePropertyName")
class GooglePayQuery(
    val pushProvisioningObjectInput: PushProvisioningObjectInput,
    val scaConfirmation: ScaConfirmationModel,
) : Query<GooglePayQuery.Data, GooglePayQuery.Data, Operation.Variables> {
    /**
     * Main parse entry, which the other three overloads reach. The library parser reads the JSON
     * from source and calls back into responseFieldMapper to build Data, using the given adapters
     * for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GooglePayQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
     * delegates to the source-based overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GooglePayQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the adapter overload, but uses ScalarTypeAdapters.DEFAULT, so no custom scalar
     * mappings are applied.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GooglePayQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Byte-string form with default adapters; it passes through the byte-string overload and then
     * the source overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GooglePayQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the request with autoPersistQueries false and withQueryDocument true, so the full
     * minified document is sent with the variables.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Builds a new map on every call, keyed by the GraphQL variable names used in
        // QUERY_DOCUMENT and in the arguments map of GooglePayView.FIELDS.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["pushProvisioningObjectInput"] = pushProvisioningObjectInput
            result["scaConfirmation"] = scaConfirmation
            return result
        }

        // Writes each variable as a nested object by delegating to that input's own marshaller.
        // The names written here must match the $-variables declared in the query text.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeObject("pushProvisioningObjectInput", pushProvisioningObjectInput.marshaller())
                it.writeObject("scaConfirmation", scaConfirmation.marshaller())
            }
        }
    }

    /**
     * Root of the response. googlePayView is null when the server returns null for it, because its
     * field is declared optional.
     */
    @Suppress("PrivatePropertyName")
    class Data(
        val googlePayView: GooglePayView?,
    ) : Operation.Data {
        /**
         * Writes the root back in FIELDS order. When googlePayView is null, a null marshaller is
         * passed, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {

                it.writeObject(FIELDS[0], googlePayView?.marshaller())
            }
        }
        /**
         * FIELDS[0] is the only root field. The reader and the marshaller both address it by
         * index, so any new root field has to be added at a matching position in each.
         */
        companion object {
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forObject("googlePayView", "googlePayView", null, true, null)
            )

            /**
             * Called through responseFieldMapper. readObject runs the lambda only when the field
             * holds an object, so a null field gives a null googlePayView without building a
             * GooglePayView.
             */
            operator fun invoke(reader: ResponseReader): Data {

                val googlePayView: GooglePayView? = reader.readObject<GooglePayView>(FIELDS[0]) { GooglePayView(it) }

                return Data(googlePayView)
            }
        }
        override fun toString(): String {
            return """Data(googlePayView=${googlePayView})"""
        }
        /**
         * Two Data instances are equal when their googlePayView values are equal; two null views
         * also count as equal.
         */
        override fun equals(o: Any?): Boolean =  when {
            this === o -> true
            o is Data && this.googlePayView == o.googlePayView -> true
            else -> false
        }
        /**
         * A null view hashes to 0, which keeps the result consistent with equals for the null
         * case.
         */
        override fun hashCode(): Int {
            return this.googlePayView?.hashCode() ?: 0
        }
    }
    /**
     * Singleton returned by name(); it reports the operation name declared in the query text.
     */
    object OPERATION_NAME : OperationName {
        override fun name() = "googlePayQuery"
    }
    /**
     * Fixed identifier string, returned unchanged. The request composer can use it in place of the
     * document when persisted queries are enabled.
     */
    override fun operationId(): String = "9d9fe5dab2ed8db227682b6bd9b882d37e71377b71fd82390e19d62bf628c798"
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * The mapper the library parser calls with a reader positioned at the response data; it hands
     * that reader to Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GooglePayQuery.Data> = ResponseFieldMapper { Data(it) }
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    /**
     * Same flags as the no-argument version, but uses the caller's scalar adapters when writing
     * the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes all three flags straight to the composer. With withQueryDocument false, the body
     * depends on operationId to identify the query.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Prints both inputs through their own toString. Anything those inputs print ends up in logs
     * that use this string.
     */
    override fun toString(): String {
        return """GooglePayQuery(pushProvisioningObjectInput=${pushProvisioningObjectInput}, scaConfirmation=${scaConfirmation})"""
    }
    override fun equals(o: Any?): Boolean =  when {
        this === o -> true
        o is GooglePayQuery && this.pushProvisioningObjectInput == o.pushProvisioningObjectInput && this.scaConfirmation == o.scaConfirmation -> true
        else -> false
    }
    /**
     * Combines the two input hashes as a*31+b in Int arithmetic, so large values wrap silently.
     * For example, hashes 2 and 5 give 67.
     */
    override fun hashCode(): Int {
        return this.pushProvisioningObjectInput.hashCode() * 31 + this.scaConfirmation.hashCode()
    }

    /**
     * Middle level of the response. It only wraps the argument-bearing pushProvisioningObjects
     * field, plus __typename.
     */
    @Suppress("PropertyName")
    class GooglePayView(
        val __typename: String,
        val pushProvisioningObjects: PushProvisioningObjects?,
    ) {
        /**
         * Writes __typename first and then the nested object, in FIELDS order. A null child is
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            it.writeObject(FIELDS[1], pushProvisioningObjects?.marshaller())
        }
        companion object {
            /**
             * __typename is marked non-optional (false) and the child object optional (true). The
             * child's arguments map refers to the operation variables by name, so renaming a
             * variable means updating valueMap, the marshaller and QUERY_DOCUMENT together.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pushProvisioningObjects", "pushProvisioningObjects", kotlin.collections.mapOf<String,
                    kotlin.collections.Map<String, String>>(
                    "pushProvisioningObjectInput" to kotlin.collections.mapOf("kind" to "Variable", "variableName" to "pushProvisioningObjectInput"),
                    "scaConfirmation" to kotlin.collections.mapOf("kind" to "Variable", "variableName" to "scaConfirmation")), true,
                    null)
            )

            operator fun invoke(reader: ResponseReader): GooglePayView {
                // The !! throws a NullPointerException if the response lacks __typename or sets it
                // to null. This matches the field being declared non-optional.
                val __typename: String = reader.readString(FIELDS[0])!!


                return GooglePayView(__typename, reader.readObject<PushProvisioningObjects>(FIELDS[1]) { PushProvisioningObjects(it) })
            }
        }
        override fun toString(): String {
            return """GooglePayView(__typename=${__typename}, pushProvisioningObjects=${pushProvisioningObjects})"""
        }
        override fun equals(o: Any?): Boolean =  when {
            this === o -> true
            o is GooglePayView && this.__typename == o.__typename && this.pushProvisioningObjects == o.pushProvisioningObjects -> true
            else -> false
        }
        /**
         * Standard 31-multiplier fold over the fields in declaration order. For example, a
         * __typename with hash 65 and a null child gives 31*65+0 = 2015.
         */
        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = 31 * h + (this.pushProvisioningObjects?.hashCode() ?: 0)
            return h
        }
    }

    /**
     * Holds two independent optional results. Either one, or both, may be null without failing the
     * parse.
     */
    @Suppress("PropertyName")
    class PushProvisioningObjects(
        val __typename: String,
        val pushProvisioningObjects: PushProvisioningObjects1?,
        val operationResult: OperationResult?
    ) {
        /**
         * Write order follows FIELDS: __typename, then the nested objects at indices 1 and 2.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            it.writeObject(FIELDS[1], pushProvisioningObjects?.marshaller())
            it.writeObject(FIELDS[2], operationResult?.marshaller())
        }
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pushProvisioningObjects", "pushProvisioningObjects", null, true, null),
                ResponseField.forObject("operationResult", "operationResult", null, true, null)
            )

            /**
             * Reads __typename first with a non-null assertion. It then reads each optional child,
             * and each child's constructor runs only when its JSON value is an object.
             */
            operator fun invoke(reader: ResponseReader): PushProvisioningObjects {
                val __typename: String = reader.readString(FIELDS[0])!!


                // The arguments are evaluated left to right, so the children are read in FIELDS
                // order.
                return PushProvisioningObjects(__typename, reader.readObject<PushProvisioningObjects1>(FIELDS[1]) { PushProvisioningObjects1(it) },
                    reader.readObject<OperationResult>(FIELDS[2]) { OperationResult(it) })
            }
        }
        override fun toString(): String {
            return """PushProvisioningObjects(__typename=${__typename}, pushProvisioningObjects=${pushProvisioningObjects}, operationResult=${operationResult})"""
        }
        override fun equals(o: Any?): Boolean =  when {
            this === o -> true
            o is PushProvisioningObjects && this.__typename == o.__typename && this.pushProvisioningObjects == o.pushProvisioningObjects && this.operationResult == o.operationResult
                -> true
            else -> false
        }
        /**
         * Nulls contribute 0 at their position, so objects that differ only in which child is null
         * can still hash differently. For example, (t, X, null) and (t, null, X) fold X in at
         * different multipliers.
         */
        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = 31 * h + (this.pushProvisioningObjects?.hashCode() ?: 0)
            h = 31 * h + (this.operationResult?.hashCode() ?: 0)
            return h
        }
    }

    /**
     * Innermost provisioning payload. opc is a nullable string, and userAddress is an optional
     * nested object.
     */
    @Suppress("PropertyName")
    class PushProvisioningObjects1(
        val __typename: String,
        val opc: String?,
        val userAddress: UserAddress?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            // writeString accepts null here, so a missing opc is written back as null rather than
            // skipped.
            it.writeString(FIELDS[1], opc)
            it.writeObject(FIELDS[2], userAddress?.marshaller())
        }
companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("opc", "opc", null, true, null),
                ResponseField.forObject("userAddress", "userAddress", null, true, null)
            )

            /**
             * Only __typename is asserted non-null. opc is returned as read, and userAddress is
             * built only when the field holds an object.
             */
            operator fun invoke(reader: ResponseReader): PushProvisioningObjects1 {
                val __typename: String = reader.readString(FIELDS[0])!!


                return PushProvisioningObjects1(__typename, reader.readString(FIELDS[1]), reader.readObject<UserAddress>(FIELDS[2]) { UserAddress(it) })
            }
        }
        override fun toString(): String {
            return """PushProvisioningObjects1(__typename=${__typename}, opc=${opc}, userAddress=${userAddress})"""
        }
        override fun equals(o: Any?): Boolean =  when {
            this === o -> true
            o is PushProvisioningObjects1 && this.__typename == o.__typename && this.opc == o.opc && this.userAddress == o.userAddress
                -> true
            else -> false
        }
        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = 31 * h + (this.opc?.hashCode() ?: 0)
            h = 31 * h + (this.userAddress?.hashCode() ?: 0)
            return h
        }
    }

    /**
     * Flat address record in which every field except __typename may be null. The nine FIELDS
     * entries line up one to one with the constructor parameters.
     */
    @Suppress("PropertyName")
    class UserAddress(
        val __typename: String,
        val address1: String?,
        val address2: String?,
        val administrativeArea: String?,
        val countryCode: String?,
        val locality: String?,
        val name: String?,
        val phoneNumber: String?,
        val postalCode: String?
    ) {
        /**
         * Writes all nine fields in index order. Reordering FIELDS without also changing this list
         * and the reader would swap values between properties.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            it.writeString(FIELDS[1], address1)
            it.writeString(FIELDS[2], address2)
            it.writeString(FIELDS[3], administrativeArea)
            it.writeString(FIELDS[4], countryCode)
            it.writeString(FIELDS[5], locality)
            it.writeString(FIELDS[6], name)
            it.writeString(FIELDS[7], phoneNumber)
            it.writeString(FIELDS[8], postalCode)
        }
companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("address1", "address1", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forString("administrativeArea", "administrativeArea", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("locality", "locality", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("postalCode", "postalCode", null, true, null)
            )

            /**
             * The arguments are passed positionally, FIELDS[0] through FIELDS[8], in constructor
             * order. Only index 0 is asserted non-null.
             */
            operator fun invoke(reader: ResponseReader): UserAddress {
                return UserAddress(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readString(FIELDS[4]), reader.readString(FIELDS[5]), reader.readString(FIELDS[6]), reader.readString(FIELDS[7]), reader.readString(FIELDS[8]))
            }
        }
        override fun toString(): String {
            return """UserAddress(__typename=${__typename}, address1=${address1}, address2=${address2}, administrativeArea=${administrativeArea}, countryCode=${countryCode}, locality=${locality}, name=${name}, phoneNumber=${phoneNumber}, postalCode=${postalCode})"""
        }
        override fun equals(o: Any?): Boolean =  when {
            this === o -> true
            o is UserAddress && this.__typename == o.__typename && this.address1 == o.address1 && this.address2 == o.address2 && this.administrativeArea == o.administrativeArea && this.countryCode == o.countryCode && this.locality == o.locality && this.name == o.name && this.phoneNumber == o.phoneNumber && this.postalCode == o.postalCode
                -> true
            else -> false
        }
        /**
         * Folds all nine fields in the same order that equals compares them. Each null adds 0
         * before the next multiply by 31.
         */
        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = 31 * h + (this.address1?.hashCode() ?: 0)
            h = 31 * h + (this.address2?.hashCode() ?: 0)
            h = 31 * h + (this.administrativeArea?.hashCode() ?: 0)
            h = 31 * h + (this.countryCode?.hashCode() ?: 0)
            h = 31 * h + (this.locality?.hashCode() ?: 0)
            h = 31 * h + (this.name?.hashCode() ?: 0)
            h = 31 * h + (this.phoneNumber?.hashCode() ?: 0)
            h = 31 * h + (this.postalCode?.hashCode() ?: 0)
            return h
        }
    }

    /**
     * Status block returned beside the provisioning data. Every value except __typename may be
     * null, including isSuccess and resultCode.
     */
    @Suppress("PropertyName")
    class OperationResult(
        val __typename: String,
        val isSuccess: Boolean?,
        val message: String?,
        val resultCode: Int?,
        val resultStatus: ResultStatus?,
        val status: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            it.writeBoolean(FIELDS[1], isSuccess)
            it.writeString(FIELDS[2], message)
            it.writeInt(FIELDS[3], resultCode)
            // The enum is written as its raw string. A null resultStatus is written as null.
            it.writeString(FIELDS[4], resultStatus?.rawValue)
            it.writeString(FIELDS[5], status)
        }
companion object {
            /**
             * resultStatus is declared as an enum field, but it is read and written as a string
             * and converted through ResultStatus.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isSuccess", "isSuccess", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forInt("resultCode", "resultCode", null, true, null),
                ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
                ResponseField.forString("status", "status", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OperationResult {
                val __typename: String = reader.readString(FIELDS[0])!!


                // A null resultStatus string stays null and skips fromRawValue. A non-null one is
                // mapped by ResultStatus.fromRawValue.
                return OperationResult(__typename, reader.readBoolean(FIELDS[1]), reader.readString(FIELDS[2]), reader.readInt(FIELDS[3]), reader.readString(FIELDS[4])?.let {
                    ResultStatus.fromRawValue(it)
                }, reader.readString(FIELDS[5]))
            }
        }
        override fun toString(): String {
            return """OperationResult(__typename=${__typename}, isSuccess=${isSuccess}, message=${message}, resultCode=${resultCode}, resultStatus=${resultStatus}, status=${status})"""
        }
        override fun equals(o: Any?): Boolean =  when {
            this === o -> true
            o is OperationResult && this.__typename == o.__typename && this.isSuccess == o.isSuccess && this.message == o.message && this.resultCode == o.resultCode && this.resultStatus == o.resultStatus && this.status == o.status
                -> true
            else -> false
        }
        /**
         * Boolean and Int hashes are used as they are. For example, an isSuccess of null and one
         * of false contribute different values, 0 and false.hashCode().
         */
        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = 31 * h + (this.isSuccess?.hashCode() ?: 0)
            h = 31 * h + (this.message?.hashCode() ?: 0)
            h = 31 * h + (this.resultCode?.hashCode() ?: 0)
            h = 31 * h + (this.resultStatus?.hashCode() ?: 0)
            h = 31 * h + (this.status?.hashCode() ?: 0)
            return h
        }
    }

    /**
     * QUERY_DOCUMENT is minified once, when the class is first initialised. Its selection set must
     * list the same fields as the FIELDS arrays of every nested class, or the reader will look for
     * fields the server never sent.
     */
    companion object {
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query googlePayQuery(\$pushProvisioningObjectInput: PushProvisioningObjectInput!, \$scaConfirmation: SCAConfirmationModel!) {\n  googlePayView {\n    __typename\n    pushProvisioningObjects(pushProvisioningObjectInput: \$pushProvisioningObjectInput, scaConfirmation: \$scaConfirmation) {\n      __typename\n      pushProvisioningObjects {\n        __typename\n        opc\n        userAddress {\n          __typename\n          address1\n          address2\n          administrativeArea\n          countryCode\n          locality\n          name\n          phoneNumber\n          postalCode\n        }\n      }\n      operationResult {\n        __typename\n        isSuccess\n        message\n        resultCode\n        resultStatus\n        status\n      }\n    }\n  }\n}"
        )
    }
}
