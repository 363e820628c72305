/*
 * Defines an Apollo GraphQL query with no variables that fetches commonView and its optional
 * authUser record, and turns the JSON reply into typed Kotlin objects. A request body is built
 * from the minified query text, operation id and name held in the companion. A reply goes through
 * one of the parse overloads, which all funnel into the BufferedSource version. The response field
 * mapper then builds Data, which reads CommonView, which reads AuthUser, each through its own
 * FIELDS table. The marshallers walk the same tables in the same order to write an object back
 * out, so table index, read order and write order must stay aligned in every class.
 */
package app.auth.serviceparams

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
import java.math.BigDecimal
import java.util.Date

/**
 * Both the data and the wrapped type parameters are Data, so no wrapping layer sits between the
 * parsed reply and callers.
 */
class ClientDataQuery : Query<ClientDataQuery.Data, ClientDataQuery.Data, Operation.Variables> {
    /**
     * Uses the default scalar adapters, sends no automatic persisted-query extension (false) and
     * includes the full query document (true); the overload taking adapters does the same with
     * caller-supplied ones.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)




    /**
     * Reads the whole JSON reply from the stream and builds Data through responseFieldMapper, with
     * custom scalars decoded by the given adapters; the other three parse overloads end here.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ClientDataQuery.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ClientDataQuery.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are supplied; the next overload
     * does the same for byte input.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ClientDataQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ClientDataQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Since both type parameters are Data, the parsed value is handed back unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query declares no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Entry point of parsing: the mapper gets a reader on the reply's data object and delegates to
     * Data.fromResponse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.fromResponse(responseReader) }
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes both switches straight to the composer, unlike the shorter overloads, which fix them
     * to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Holds the commonView selection: a __typename that FIELDS marks as non-null, and an authUser
     * that is null when the server returns none.
     */
    class CommonView(
            val __typename: String,
            val authUser: AuthUser?
    ) {

        fun marshaller(): ResponseFieldMarshaller? {
            // Writes fields in FIELDS order; a missing authUser is written as an explicit null
            // object rather than skipped.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], if (authUser != null) authUser!!.marshaller() else null)
            }
        }

        /**
         * Compares both properties with ==, so two views whose AuthUser objects hold equal values
         * are equal even if they are distinct instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ClientDataQuery.CommonView) {
                return false
            }
            val that = other as CommonView
            if (__typename != that.__typename) {
                return false
            }
            if (authUser != that.authUser) {
                return false
            }
            return true
        }

        /**
         * Combines property hashes with the factor 31, a null contributing 0; for __typename hash
         * h and no authUser the result is 31 * (31 * 0 + h) + 0 = 31h.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + __typename.hashCode()
            result = 31 * result + (authUser?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return StringBuilder()
                    .append("CommonView(")
                    .append("__typename=").append(__typename).append(", ")
                    .append("authUser=").append(authUser)
                    .append(")")
                    .toString()
        }

        companion object CommonViewCompanion {

            /**
             * Index 0 is the non-nullable __typename string, index 1 the optional authUser object;
             * marshaller and fromResponse both address fields by these indexes.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("authUser", "authUser", null, true, null))

            fun fromResponse(reader: ResponseReader): CommonView {
                // The !! turns a missing __typename into a NullPointerException; authUser is
                // parsed by a nested reader only when the object is present, otherwise it stays
                // null.
                return CommonView(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { reader1 -> ClientDataQuery.AuthUser.fromResponse(reader1) })
            }
        }
    }

    /**
     * Root of the reply: the query's single top-level field, commonView, which may be null.
     */
    class Data(val commonView: CommonView?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Emits commonView as a nested object or as null, the inverse of fromResponse below.
            return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], if (commonView != null) commonView!!.marshaller() else null) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ClientDataQuery.Data) {
                return false
            }
            val that = other as Data
            if (commonView != that.commonView) {
                return false
            }
            return true
        }

        /**
         * With one property, a Data with null commonView hashes to 0, and one with a view hashes
         * to 31 * 0 + that view's hash, which is the view's hash.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (commonView?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return StringBuilder()
                    .append("Data(")
                    .append("commonView=").append(commonView)
                    .append(")")
                    .toString()
        }

        companion object DataCompanion {

            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("commonView", "commonView", null, true, null))

            fun fromResponse(reader: ResponseReader): Data {
                // The lambda runs only for a non-null commonView, receiving a reader scoped to
                // that object.
                return Data(reader.readObject(FIELDS[0]) { reader1 -> ClientDataQuery.CommonView.fromResponse(reader1) })
            }
        }
    }

    /**
     * Flat record of the authUser selection; every property except __typename is nullable, and
     * birthDate, userId and clientKey are custom scalars decoded through the scalar adapters used
     * in parsing.
     */
    class AuthUser(
            val __typename: String,
            val firstName: String?,
            val firstNameInt: String?,
            val lastName: String?,
            val lastNameInt: String?,
            val phone: String?,
            val pin: String?,
            val birthDate: Date?,
            val userId: Long?,
            val clientKey: BigDecimal?
    ) {

        /**
         * Writes all ten fields in table order; the last three go through writeCustom so the
         * adapter for each GraphType converts the Kotlin value.
         */
        fun marshaller(): ResponseFieldMarshaller? {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], firstName)
                writer.writeString(FIELDS[2], firstNameInt)
                writer.writeString(FIELDS[3], lastName)
                writer.writeString(FIELDS[4], lastNameInt)
                writer.writeString(FIELDS[5], phone)
                writer.writeString(FIELDS[6], pin)
                // forCustomType builds a CustomTypeField, so this cast holds for indexes 7 to 9;
                // pointing it at a string entry would throw ClassCastException.
                writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, birthDate)
                writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, userId)
                writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, clientKey)
            }
        }

        /**
         * Compares all ten properties in order and stops at the first difference; clientKey uses
         * BigDecimal equality, where scale counts, so 1.0 and 1.00 differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ClientDataQuery.AuthUser) {
                return false
            }
            val that = other as AuthUser
            if (__typename != that.__typename) {
                return false
            }
            if (firstName != that.firstName) {
                return false
            }
            if (firstNameInt != that.firstNameInt) {
                return false
            }
            if (lastName != that.lastName) {
                return false
            }
            if (lastNameInt != that.lastNameInt) {
                return false
            }
            if (phone != that.phone) {
                return false
            }
            if (pin != that.pin) {
                return false
            }
            if (birthDate != that.birthDate) {
                return false
            }
            if (userId != that.userId) {
                return false
            }
            if (clientKey != that.clientKey) {
                return false
            }
            return true
        }

        /**
         * Same 31-based scheme as CommonView over ten properties, nulls adding 0, so equal objects
         * produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + __typename.hashCode()
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (firstNameInt?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (lastNameInt?.hashCode() ?: 0)
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (pin?.hashCode() ?: 0)
            result = 31 * result + (birthDate?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (clientKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return StringBuilder()
                    .append("AuthUser(")
                    .append("__typename=").append(__typename).append(", ")
                    .append("firstName=").append(firstName).append(", ")
                    .append("firstNameInt=").append(firstNameInt).append(", ")
                    .append("lastName=").append(lastName).append(", ")
                    .append("lastNameInt=").append(lastNameInt).append(", ")
                    .append("phone=").append(phone).append(", ")
                    .append("pin=").append(pin).append(", ")
                    .append("birthDate=").append(birthDate).append(", ")
                    .append("userId=").append(userId).append(", ")
                    .append("clientKey=").append(clientKey)
                    .append(")")
                    .toString()
        }

        companion object AuthUserCompanion {

            /**
             * The inline indexes are what marshaller and fromResponse use; entries 1 to 9 are
             * nullable, and 7 to 9 name the GraphType scalar whose adapter converts the value.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    /*0*/ ResponseField.forString("__typename", "__typename", null, false, null),
                    /*1*/ ResponseField.forString("firstName", "firstName", null, true, null),
                    /*2*/ ResponseField.forString("firstNameInt", "firstNameInt", null, true, null),
                    /*3*/ ResponseField.forString("lastName", "lastName", null, true, null),
                    /*4*/ ResponseField.forString("lastNameInt", "lastNameInt", null, true, null),
                    /*5*/ ResponseField.forString("phone", "phone", null, true, null),
                    /*6*/ ResponseField.forString("pin", "pin", null, true, null),
                    /*7*/ ResponseField.forCustomType("birthDate", "birthDate", null, true, GraphType.DATETIMEOFFSET, null),
                    /*8*/ ResponseField.forCustomType("userId", "userId", null, true, GraphType.LONGGRAPHTYPE, null),
                    /*9*/ ResponseField.forCustomType("clientKey", "clientKey", null, true, GraphType.DECIMAL, null))

            /**
             * Reads each field by index into the constructor argument of the same position; each
             * readCustomType type argument must match what the adapter for that scalar produces.
             */
            fun fromResponse(reader: ResponseReader): AuthUser {
                return AuthUser(
                        reader.readString(FIELDS[0])!!,
                        reader.readString(FIELDS[1]),
                        reader.readString(FIELDS[2]),
                        reader.readString(FIELDS[3]),
                        reader.readString(FIELDS[4]),
                        reader.readString(FIELDS[5]),
                        reader.readString(FIELDS[6]),
                        reader.readCustomType<Date>(FIELDS[7] as ResponseField.CustomTypeField),
                        reader.readCustomType<Long>(FIELDS[8] as ResponseField.CustomTypeField),
                        reader.readCustomType<BigDecimal>(FIELDS[9] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    companion object Companion {

        /**
         * Minified once at class load; the text names the same fields, in the same nesting, as the
         * FIELDS tables of Data, CommonView and AuthUser, so changing one requires changing the
         * others.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query clientData {\n  commonView {\n    __typename\n    authUser {\n      __typename\n      firstName\n      firstNameInt\n      lastName\n      lastNameInt\n      phone\n      pin\n      birthDate\n      userId\n      clientKey\n    }\n  }\n}")

        /**
         * Opaque fixed id returned by operationId; nothing here derives it from QUERY_DOCUMENT, so
         * editing the query text leaves it unchanged.
         */
        private val OPERATION_ID: String = "b99c7b57ac61b9cc44923fd86f6a56dd220cb2fdcc3467525544dc3d82a0c7a5"

        /**
         * The name clientData matches the one declared in QUERY_DOCUMENT and is what name()
         * reports for this operation.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {

            override fun name(): String {
                return "clientData"
            }
        }
    }
}
