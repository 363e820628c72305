package e3

import a3.f_2
import a3.g_2
import y2.t_2

class j_2 : g_2 {
    private val values: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Writing the same field name again replaces the earlier value.
     */
    override fun a(fieldName: String, value: String?) {
        values[fieldName] = value
    }

    override fun b(fieldName: String, value: Int?) {
        values[fieldName] = value
    }

    override fun c(fieldName: String, scalarType: t_2, value: Any?) {
        values[fieldName] = value
    }

    /**
     * Defers to the interface default and records nothing in this map.
     */
    override fun d(fieldName: String, block: (g_2.b_2) -> Unit) {
        super.d(fieldName, block)
    }

    /**
     * A null list writer stores an explicit null for the field instead of leaving the key out.
     */
    override fun e(fieldName: String, listWriter: g_2.c_2?) {
        if (listWriter == null) {
            values[fieldName] = null
        } else {
            val writer = ListWriter()
            listWriter.write(writer)
            values[fieldName] = writer.values
        }
    }

    override fun f(fieldName: String, marshaller: f_2?) {
        if (marshaller == null) {
            values[fieldName] = null
        } else {
            val writter = j_2()
            marshaller.marshal(writter)
            // The nested writer is flattened to its sorted map here, so nested objects come out as
            // plain maps too.
            values[fieldName] = writter.h()
        }
    }

    override fun g(fieldName: String, value: Boolean?) {
        values[fieldName] = value
    }

    /**
     * Returns a fresh map whose keys are in sorted order, so the output does not depend on the
     * order fields were written in.
     */
    fun h(): Map<String, Any?> {
        return values
            .toList()
            .sortedBy { it.first }
            .toMap()
    }

    private class ListWriter : g_2.b_2 {
        val values = arrayListOf<Any>()
        /**
         * Null elements are dropped, so the list can be shorter than the number of writes.
         */
        override fun a(value: String?) {
            value?.let { values.add(it) }
        }

        override fun b(scalarType: t_2, value: Any?) {
            value?.let { values.add(it) }
        }

        /**
         * A null marshaller adds nothing; it does not add a null entry.
         */
        override fun c(marshaller: f_2?) {
            if (marshaller != null) {
                val writer = j_2()
                marshaller.marshal(writer)
                values.add(writer.h())
            }
        }
    }
}
