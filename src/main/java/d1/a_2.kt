/*
 * Base for typed-key lookups over an insertion-ordered map; a_3 answers null for every key.
 */
package d1

abstract class a_2 {

    private val a: MutableMap<b_2<*>, Any?> = LinkedHashMap()

    interface b_2<T>

    abstract fun <T> a(key: b_2<T>): T?
    fun b(): MutableMap<b_2<*>, Any?> = a


    object a_3 : a_2() {
        override fun <T> a(key: b_2<T>): T? = null
    }
}
