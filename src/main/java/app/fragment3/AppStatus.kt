/*
 * Carries a status result of four string fields; only __typename is required. The companion map
 * reads it from a ResponseReader and marshaller writes it back, and both walk FIELDS by index in
 * the same order.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField

/**
 * Equality and hashing are overridden below and cover all four properties, nulls included.
 */
data class AppStatus(
    val typename: String,
    val color: String?,
    val descriptionKey: String?,
    val status: String?
) {
    /**
     * Checks every property in turn, so two statuses with the same typename and all other fields
     * null compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppStatus) {
            return false
        }
        if (typename != other.typename) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (descriptionKey != other.descriptionKey) {
            return false
        }
        if (status != other.status) {
            return false
        }
        return true
    }

    /**
     * With color, descriptionKey and status all null each step adds 0, so the result is typename's
     * hash times 31^3; for typename "A" (hash 65) that is 65*29791 = 1936415.
     */
    override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "AppStatus(__typename=" + typename + ", color=" + color + ", descriptionKey=" +
                    descriptionKey + ", status=" + status + ")"

    /**
     * Writes each property in FIELDS order and passes optional values to writeString as they are,
     * null included.
     */
    fun marshaller(): ResponseFieldMarshaller {
        val marshallerCompanion = ResponseFieldMarshaller.Companion
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                    FIELDS[0], typename)
                    writer.writeString(
                    FIELDS[1], color)
                    writer.writeString(
                    FIELDS[2], descriptionKey)
                    writer.writeString(
                    FIELDS[3], status)
            }
        }
    }

    companion object {
        /**
         * Index positions are shared with map and marshaller; only __typename is marked
         * non-optional, which matches the !! in map.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "color",
                fieldName = "color",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "descriptionKey",
                fieldName = "descriptionKey",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "status",
                fieldName = "status",
                arguments = null,
                optional = true,
                conditions = null
            )
        )

        /**
         * GraphQL fragment on ApplicationStatus whose selections line up one for one with FIELDS.
         */
        private val QUERY_DOCUMENT: String = "fragment appStatus on ApplicationStatus {\n" +
                "  __typename\n" +
                "  color\n" +
                "  descriptionKey\n" +
                "  status\n" +
                "}"

            /**
             * A missing __typename makes !! throw; the other three fields are simply left null.
             */
            fun map(_reader: ResponseReader): AppStatus {
            val typename = _reader.readString(FIELDS[0])!!
            val color = _reader.readString(FIELDS[1])
            val descriptionKey = _reader.readString(FIELDS[2])
            val status = _reader.readString(FIELDS[3])

                return AppStatus(
                typename = typename,
                color = color,
                descriptionKey = descriptionKey,
                status = status
                )
            }
    }
}
