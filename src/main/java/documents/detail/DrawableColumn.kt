/*
 * Models one accordion entry on the details screen: either a single DocumentColumn or a titled
 * group of them. collectFields must run before rendering. It replaces each column's fields with
 * the filtered list, so the change stays in the shared DocumentColumn objects.
 */
package documents.detail

import app.signing.SigningDocument.DocumentColumn

sealed class DrawableColumn {
    data class SingleDrawableColumn(val column: DocumentColumn) : DrawableColumn() {
        override fun collectFields() = addFilteredFields(column)

        override fun getTitle(): String? = column.title

        /**
         * This checks the raw list before filtering, so a column whose fields are all blank still
         * counts as non-empty.
         */
        override fun isEmpty(): Boolean = column.fields.isEmpty()
    }

    data class NestedDrawableColumn(
        val columns: List<DocumentColumn>,
        val mainTitle: String?
    ) : DrawableColumn() {
        override fun collectFields() = columns.forEach { addFilteredFields(it) }

        override fun getTitle(): String? = mainTitle

        override fun isEmpty(): Boolean = columns.isEmpty()
    }

    abstract fun collectFields()
    abstract fun getTitle(): String?
    abstract fun isEmpty(): Boolean

    // Keeps only the fields that have both a title and a value
    fun addFilteredFields(column: DocumentColumn) {
        column.fields = column.fields.filterNot { it.fieldTitle.isNullOrBlank() }.filterNot {
            it.fieldValue.isNullOrBlank()
        }
    }
}
