/*
 * Maps type-name strings to enum constants; fromTypeName returns null for any unknown name.
 */
package app.model.operation

enum class OperationType(val typeName: String) {
    OPERATIONS_SEARCH("OPERATIONS_SEARCH");

    companion object {
        fun fromTypeName(typeName: String): OperationType? {
            return values().find { it.typeName == typeName }
        }
    }
}
