/*
 * Stores each row as a deferred text producer and evaluates it only when build runs, so rows come
 * out in the order they were added. Both add methods return the builder for chaining and skip null
 * input without adding anything.
 */
package app.sollabex

import androidx.annotation.ColorInt
import app.ui.ext.orDash
import currency.CurrencyFormatter

/** Collects debt info fields and renders them as HTML lines joined by <br>. */
class SollaBexBuilder {
    private fun interface Row {
        fun text(): String
    }

    private val rows = mutableListOf<Row>()

    fun addField(field: SollaBexField?, @ColorInt color: Int, ccy: String) = apply {
        field?.let {
            rows.add(Row { formatFieldRow(it, color, ccy) })
        }
    }

    fun addFields(fields: List<SollaBexField>?) = apply {
        fields?.let { rows.addAll(it.map { f -> Row { f.formatFieldValue() } }) }
    }

    /**
     * With no rows added, this returns an empty string.
     */
    fun build(): String {
        return rows.joinToString("<br>") { it.text() }
    }

    companion object {
        private fun formatFieldRow(
            field: SollaBexField,
            @ColorInt color: Int,
            ccy: String,
        ): String = String.format(
            "%s: <font color='%s'>%s %s</font>",
            field.name,
            color,
            field.value,
            CurrencyFormatter.format(ccy),
        )

        private fun SollaBexField.formatFieldValue(): String {
            // An empty or blank name drops the label and outputs only the value, or an empty
            // string when the value is null. Otherwise the name prefixes value.orDash().
            return if (name.isNullOrEmpty() || name.isBlank()) {
                value.orEmpty()
            } else {
                String.format("%s: %s", name, value.orDash())
            }
        }
    }
}
