/*
 * Holds a result code made of a required __typename, a nullable success flag and a nullable
 * description key. map reads it from a ResponseReader and marshaller writes it back, and both
 * address the fields by position in FIELDS.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField

data class ResultCodes(
    val typename: String,
    val isSuccessfulCode: Boolean?,
    val resultDescriptionKey: String?
) {
    /**
     * Compares the nullable flag directly, so null, true and false are three distinct values here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResultCodes) {
            return false
        }
        if (typename != other.typename) {
            return false
        }
        if (isSuccessfulCode != other.isSuccessfulCode) {
            return false
        }
        if (resultDescriptionKey != other.resultDescriptionKey) {
            return false
        }
        return true
    }

    /**
     * isSuccessfulCode.hashCode() calls Kotlin's nullable hashCode extension, which gives 0 for
     * null; true hashes to 1231 and false to 1237.
     */
    override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + isSuccessfulCode.hashCode()
            result = 31 * result + (resultDescriptionKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ResultCodes(__typename=" + typename + ", isSuccessfulCode=" + isSuccessfulCode +
                    ", resultDescriptionKey=" + resultDescriptionKey + ")"

    /**
     * Uses writeBoolean for the flag and writeString for the other two, matching the forBoolean
     * and forString descriptors in FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
        val marshallerCompanion = ResponseFieldMarshaller.Companion
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                    FIELDS[0], typename)
                    writer.writeBoolean(
                    FIELDS[1], isSuccessfulCode)
                    writer.writeString(
                    FIELDS[2], resultDescriptionKey)
            }
        }
    }

    companion object {
        /**
         * Entry types must match the reader and writer calls: index 1 is the forBoolean entry that
         * readBoolean and writeBoolean use.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
            ResponseField.forBoolean(
                responseName = "isSuccessfulCode",
                fieldName = "isSuccessfulCode",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "resultDescriptionKey",
                fieldName = "resultDescriptionKey",
                arguments = null,
                optional = true,
                conditions = null
            )
        )

        /**
         * GraphQL fragment on OperationResultCode whose three selections line up with FIELDS.
         */
        private val QUERY_DOCUMENT: String = "fragment resultCodes on OperationResultCode {\n" +
                "  __typename\n" +
                "  isSuccessfulCode\n" +
                "  resultDescriptionKey\n" +
                "}"

            /**
             * Only __typename is forced non-null with !!; a null or absent isSuccessfulCode stays
             * null rather than defaulting to false.
             */
            fun map(_reader: ResponseReader): ResultCodes {
            val typename = _reader.readString(FIELDS[0])!!
            val isSuccessfulCode = _reader.readBoolean(FIELDS[1])
            val resultDescriptionKey = _reader.readString(FIELDS[2])

                return ResultCodes(
                typename = typename,
                isSuccessfulCode = isSuccessfulCode,
                resultDescriptionKey = resultDescriptionKey
                )
            }
    }
}
