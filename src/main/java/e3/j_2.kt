/*
 * Collects Apollo input fields into an in-memory map instead of writing them to a stream. Each
 * write stores its value under the field name, so writing a name twice keeps the last value, and
 * null values stay as entries. Nested objects are marshalled into a fresh j_2 and stored as that
 * writer's sorted map. Lists go through the inner ListWriter, which skips null items. h returns
 * the entries ordered by field name, so the result does not depend on the order in which the
 * fields were written.
 */
package e3

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarType

class j_2 : InputFieldWriter {
    private val values: MutableMap<String, Any?> = mutableMapOf()
    override fun writeString(fieldName: String, value: String?) {
        values[fieldName] = value
    }

    override fun writeInt(fieldName: String, value: Int?) {
        values[fieldName] = value
    }

    override fun writeCustom(fieldName: String, scalarType: ScalarType, value: Any?) {
        values[fieldName] = value
    }

    override fun writeList(fieldName: String, block: (InputFieldWriter.ListItemWriter) -> Unit) {
        // Passes straight to the interface's default implementation.
        super.writeList(fieldName, block)
    }

    override fun writeList(fieldName: String, listWriter: InputFieldWriter.ListWriter?) {
        // A null listWriter is stored as a null entry rather than an empty list.
        if (listWriter == null) {
            values[fieldName] = null
        } else {
            val writer = ListWriter()
            listWriter.write(writer)
            values[fieldName] = writer.values
        }
    }

    override fun writeObject(fieldName: String, marshaller: InputFieldMarshaller?) {
        if (marshaller == null) {
            values[fieldName] = null
        } else {
            val writter = j_2()
            marshaller.marshal(writter)
            // The nested object is stored already key-sorted.
            values[fieldName] = writter.h()
        }
    }

    override fun writeBoolean(fieldName: String, value: Boolean?) {
        values[fieldName] = value
    }

    /**
     * Copies the entries, sorts them by key, and rebuilds the map, whose order follows the sorted
     * list. For example, writes of "b" and then "a" come back as a, b.
     */
    fun h(): Map<String, Any?> {
        return values
            .toList()
            .sortedBy { it.first }
            .toMap()
    }

    private class ListWriter : InputFieldWriter.ListItemWriter {
        /**
         * Holds only non-null items, so a list written as [x, null, y] is stored as [x, y].
         */
        val values = arrayListOf<Any>()
        override fun writeString(value: String?) {
            value?.let { values.add(it) }
        }

        override fun writeCustom(scalarType: ScalarType, value: Any?) {
            value?.let { values.add(it) }
        }

        override fun writeObject(marshaller: InputFieldMarshaller?) {
            if (marshaller != null) {
                val writer = j_2()
                marshaller.marshal(writer)
                values.add(writer.h())
            }
        }
    }
}
