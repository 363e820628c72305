/*
 * Holds DecimalFormat patterns: up to two decimals, exactly two, exactly three.
 */
package ge.bog.shared

enum class DecimalFormatPattern(private val pattern: String) {
    OPTIONAL_DECIMAL("###,###.##"),

    FORCE_DECIMAL("###,##0.00"),

    CURRENCY_RATE("###,##0.000")
    ;

    fun getPattern(): String = pattern
}
