/*
 * Three badge sizes; fromOrdinal returns null for out-of-range ordinals, e.g. 3.
 */
package badge

enum class SizeType {
    SMALL, BIG, EXTRA_LARGE;

    companion object SizeTypeFactory {
        fun fromOrdinal(ordinal: Int): SizeType? = values().find { it.ordinal == ordinal }
    }

}
