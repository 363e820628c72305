/*
 * Maps integer attribute values to selection modes; unmatched values return null.
 */
package app.selection

enum class SelectionType(val value: Int) {
    SINGLE(0),
    MULTIPLE(1);

    companion object {
        fun fromValue(attrValue: Int): SelectionType? = values().firstOrNull { it.value == attrValue }
    }
}
